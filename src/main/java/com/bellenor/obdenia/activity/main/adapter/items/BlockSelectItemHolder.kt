/*
 * Binds one selectable row of a block list. The row shows a title and either a drawable icon or a
 * flag emoji built from the item's id. It also shows a check mark when the row is selected, a
 * divider, and a card whose corner rounding depends on the row's position in the block. A click on
 * the root goes to the shared callback as a general click with no payload. Any other entity type
 * clears the row so a recycled view keeps nothing stale.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bellenor.obdenia.activity.comments.dpToPxInFloat
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.common.CheckableTextView
import com.bellenor.obdenia.utils.CommonUtils
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily

import eu.obdenia.app.databinding.ItemSelectBlockItemBinding

class BlockSelectItemHolder(view: View, private val click: (IAdapterItem, FieldClick, Any?) -> Boolean) : BaseObdeniaHolder(view) {
    private val binding = ItemSelectBlockItemBinding.bind(view)
    private val card: MaterialCardView = binding.vCard
    private val root: ConstraintLayout = binding.vRoot
    private val icon: AppCompatImageView = binding.ivStartIcon
    private val endIcon: AppCompatImageView = binding.ivEndIcon
    private val textIcon: CheckableTextView = binding.tvStartIcon
    private val title: CheckableTextView = binding.tvTitle
    private val divider: View = binding.vDivider

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        when (entity) {
            is BlockSelectItemAdapterItem -> {
                title.text = entity.item.title
                // An icon of 0 means there is no drawable. The icon is then made INVISIBLE rather
                // than GONE, so it keeps its space in the layout while the flag text shows
                // instead.
                if (entity.item.icon != 0) {
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(entity.item.icon)
                    textIcon.visibility = View.GONE
                    textIcon.text = ""
                } else {
                    icon.visibility = View.INVISIBLE
                    icon.setImageResource(0)
                    textIcon.visibility = View.VISIBLE
                    textIcon.text = CommonUtils.countryCodeToEmojiFlag(entity.item.id)
                }
                title.setChecked(entity.selected)
                endIcon.visibility = if (entity.selected) View.VISIBLE else View.GONE
                // The divider is hidden when the block turns dividers off, on the last row, or at
                // position 2, which is also the bottom-rounded position below. For example, pos 0
                // with hasDividers set on a row that is not last shows it.
                divider.visibility = when {
                    !entity.hasDividers || isLast || entity.pos == 2 -> View.INVISIBLE
                    else -> View.VISIBLE
                }
                root.setOnClickListener { click(entity, FieldClick.GENERAL, null) }

                // Round the card corners depending on the item's position in the block
                card.shapeAppearanceModel = when (entity.pos) {
                    -1 -> card.shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED, dpToPxInFloat(8)).build()

                    // Each case starts from all corners at 0, which clears any rounding left by a
                    // previously bound item. It then rounds only the needed corners by 8dp: pos 0
                    // gets the top two, 2 gets the bottom two, -1 gets all four, and any other
                    // value gets none.
                    0 -> card.shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED, 0f)
                        .setTopLeftCorner(CornerFamily.ROUNDED, dpToPxInFloat(8))
                        .setTopRightCorner(CornerFamily.ROUNDED, dpToPxInFloat(8)).build()

                    2 -> card.shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED, 0f)
                        .setBottomLeftCorner(CornerFamily.ROUNDED, dpToPxInFloat(8))
                        .setBottomRightCorner(CornerFamily.ROUNDED, dpToPxInFloat(8)).build()

                    else -> card.shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED, 0f).build()
                }
            }
            else -> {
                // Setting card.radius to 0 squares the corners. Removing the listener stops a
                // recycled row from firing the old entity's click.
                card.radius = 0f
                title.text = ""
                textIcon.text = ""
                icon.setImageResource(0)
                divider.visibility = View.INVISIBLE
                endIcon.visibility = View.INVISIBLE
                root.setOnClickListener(null)
            }
        }
    }
}
