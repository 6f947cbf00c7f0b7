/*
 * Binds a titled block: a title and optional subtitle from string resources, plus a nested
 * RecyclerView whose adapter is rebuilt on every bind. Each ClickItemWrapper becomes a
 * BlockItemAdapterItem. The same click callback is passed down, so clicks on inner rows reach the
 * outer handler.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter

import eu.obdenia.app.databinding.ItemBlockTitledBinding

class BlockTitledHolder(
    view: View,
    private val fragment: Fragment,
    private val click: (IAdapterItem, FieldClick, Any?) -> Boolean
) : BaseObdeniaHolder(view) {
    private val binding = ItemBlockTitledBinding.bind(view)
    private val title: TextView = binding.tvTitle
    private val subtitle: TextView = binding.tvSubtitle
    private val list: RecyclerView = binding.rvBlock

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        when (entity) {
            is BlockTitledAdapterItem -> {
                title.setText(entity.title)
                // 0 is not a valid resource id, so setText is skipped in that case. The stale text
                // remains, but the line below makes the view GONE.
                if (entity.subtitle != 0) subtitle.setText(entity.subtitle)
                subtitle.visibility = when (entity.subtitle != 0) {
                    false -> View.GONE
                    true -> View.VISIBLE
                }
                list.adapter = ObdeniaAdapter(fragment, entity.items.map {
                    BlockItemAdapterItem().apply { init(it.item, it.comment, it.icon) }
                }, click)
            }
            else -> {
                title.text = ""
                subtitle.text = ""
                // Dropping the adapter means a recycled holder shows no rows from the previous
                // block.
                list.adapter = null
            }
        }
    }
}
