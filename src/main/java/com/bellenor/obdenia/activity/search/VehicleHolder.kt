/*
 * Fills one vehicle row from a VehicleEntity: route title, carrier, a transport-type icon sized by
 * type, a rating, and nested photo and service lists that are hidden when empty. The delegate
 * passed in goes to the photo list, so media taps reach whoever created the vehicles adapter.
 */
package com.bellenor.obdenia.activity.search

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.utils.handleIcon

import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemVehicleBinding

class VehicleHolder(view: View, private val delegate: (data: List<String>, position: Int) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val binding = ItemVehicleBinding.bind(view)
    private val title = binding.tvTitle
    private val carrier = binding.tvCarrier
    private val type = binding.ivType
    private val photos = binding.rvPhotos
    private val services = binding.rvServices
    private val ratingBar = binding.ratingBar
    private val divider = binding.vDivider

    /**
     * Every view is set on each bind because holders are reused, and values from a previous
     * vehicle would otherwise stay on screen.
     */
    fun bind(entity: VehicleEntity, isLast: Boolean) {
        divider.visibility = if (!isLast) View.VISIBLE else View.GONE
        // Route separators become arrows, so "Riga - Vilnius" turns into "Riga → Vilnius".
        title.text = entity.title?.replace(" - ", " → ")
        carrier.text = entity.carrier
        // The icon height is reset to 14dp first. Only a minibus or a ferry raises it to 32dp, so
        // a reused row never keeps an earlier enlarged height.
        type.layoutParams.height = 14.dpToPx()
        when (entity.type) {
            ApiEnums.ApiTrans.BUS -> {
                if (entity.subType == "minibus") {
                    type.setImageResource(R.drawable.ic_minibus_sideway_black)
                    type.layoutParams.height = 32.dpToPx()
                }
                else type.setImageResource(R.drawable.search_result_item_bus)
            }

            ApiEnums.ApiTrans.FERRY -> {
                type.setImageResource(R.drawable.ic_ferryship_sideway_black)
                type.layoutParams.height = 32.dpToPx()
            }
            ApiEnums.ApiTrans.BUS_TRAIN -> type.setImageResource(R.drawable.search_result_item_bus)
            ApiEnums.ApiTrans.TRAIN -> type.setImageResource(R.drawable.search_result_item_train)
            ApiEnums.ApiTrans.AIR -> type.setImageResource(R.drawable.search_result_item_plane)
            ApiEnums.ApiTrans.ALL -> type.setImageResource(R.drawable.search_result_item_bus)
        }
        handleIcon(type, itemView.context)
        // A missing or unparsable rating such as "n/a" gives 0; "4.5" gives 4.5.
        val rating = entity.rating?.toFloatOrNull()
        if (rating == null) ratingBar.rating = 0f
        else ratingBar.rating = rating

        // A new adapter is created on every bind. isNullOrEmpty lets the compiler treat photos as
        // non-null in the else branch.
        if (entity.photos.isNullOrEmpty()) photos.visibility = View.GONE
        else {
            photos.visibility = View.VISIBLE
            photos.adapter = PhotosAdapter(entity.photos, delegate)
        }
        if (entity.services.isNullOrEmpty()) services.visibility = View.GONE
        else {
            services.visibility = View.VISIBLE
            services.adapter = ServicesAdapter(entity.services)
        }

    }
}
