/*
 * Binds a nested RecyclerView that lists a bonus's listBonus entries, one BonusListItemAdapterItem
 * each, with a new adapter on every bind. Any other entity type removes the adapter.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.ObdeniaAdapter

import eu.obdenia.app.databinding.ItemBonusListBinding

class BonusListHolder(view: View, private val fragment: Fragment) : BaseObdeniaHolder(view) {
    private val binding = ItemBonusListBinding.bind(view)
    private val list: RecyclerView = binding.rvBonus

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        when (entity) {
            is BonusListAdapterItem -> {
                // A null listBonus gives an empty list. The click callback returns true without
                // doing anything, so taps on inner rows have no effect.
                list.adapter = ObdeniaAdapter(fragment, entity.bonus.listBonus?.map {
                    BonusListItemAdapterItem().apply { init(it) }
                } ?: emptyList(), { _, _, _ ->
                    true
                })
            }
            else -> {
                list.adapter = null
            }
        }
    }
}
