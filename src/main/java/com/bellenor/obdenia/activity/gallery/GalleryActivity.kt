/*
 * A swipeable photo pager. getIntent packs a list of image addresses and a start index into an
 * intent. onCreate unpacks both, feeds the list to an inline PagerAdapter and moves the pager to
 * the index. Each page is a new ImageView that Glide fills; the pager gets it in instantiateItem
 * and loses it in destroyItem.
 */
package com.bellenor.obdenia.activity.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide

import eu.obdenia.app.databinding.ActivityGalleryBinding

/**
 * Full-screen photos of a vehicle, opened at the tapped one.
 */
class GalleryActivity : AppCompatActivity() {

    companion object {
        private const val PHOTOS = "photos"
        private const val POSITION = "position"

        /**
         * A null position becomes 0, so the first photo shows. The list is copied into an
         * ArrayList because putStringArrayListExtra takes that type.
         */
        fun getIntent(context: Context, photos: List<String>, position: Int?): Intent =
            Intent(context, GalleryActivity::class.java)
                .putStringArrayListExtra(PHOTOS, ArrayList(photos))
                .putExtra(POSITION, position ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val photos = intent.getStringArrayListExtra(PHOTOS) ?: arrayListOf()
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = photos.size

            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                Glide.with(image).load(photos[position]).fitCenter().into(image)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        // With an empty list the pager has no pages, and the index has nothing to select.
        binding.viewPager.currentItem = intent.getIntExtra(POSITION, 0)
        binding.backLeftButton.setOnClickListener { finish() }
    }
}
