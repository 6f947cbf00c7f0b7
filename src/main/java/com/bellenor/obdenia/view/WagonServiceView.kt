package com.bellenor.obdenia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.view.ViewGroup
import com.bellenor.obdenia.api.WagonService
import com.bumptech.glide.Glide
import eu.obdenia.app.databinding.ViewWagonServiceBinding
import eu.obdenia.app.databinding.ViewWagonServicePopupBinding

/**
 * One optional wagon service (bed linen, meals, ...) as a check box; the info icon shows its
 * description and picture.
 */
class WagonServiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = ViewWagonServiceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows the service; onToggle gets it each time the box is checked or unchecked.
     */
    fun setData(service: WagonService, onToggle: (WagonService) -> Unit) {
        binding.box.text = service.name
        // Fires on both check and uncheck, and also when the box is set from code. The callback
        // gets only the service, so the caller must keep track of its state.
        binding.box.setOnCheckedChangeListener { _, _ -> onToggle(service) }
        binding.info.setOnClickListener { showInfo(service) }
    }

    private fun showInfo(service: WagonService) {
        // Inflated without a parent; the PopupWindow sizes the root to wrap its content.
        val popup = ViewWagonServicePopupBinding.inflate(LayoutInflater.from(context))
        popup.tvDesc.text = service.desc
        // With no image URL nothing is loaded, and the picture view keeps its layout default.
        if (!service.image.isNullOrEmpty()) Glide.with(popup.ivPic).load(service.image).into(popup.ivPic)
        // Focusable (last argument true), so a touch outside or Back dismisses it. Each tap builds
        // a new popup.
        PopupWindow(popup.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .showAsDropDown(binding.info)
    }
}
