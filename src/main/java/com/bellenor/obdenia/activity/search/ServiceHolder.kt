/*
 * Shows one amenity icon per row. The service key is mapped through a fixed table to a drawable
 * name, and that name is passed with the row's context to CommonUtils to get the drawable that is
 * shown.
 */
package com.bellenor.obdenia.activity.search

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.activity.base.BaseActivityNew
import com.bellenor.obdenia.utils.CommonUtils

import eu.obdenia.app.databinding.ItemBusServiceBinding

class ServiceHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ItemBusServiceBinding.bind(view)
    private val icon = binding.ivService

    fun bind(entity: String){
        // The lookup is given the raw key, the name "default_empty_drawable" and the table below.
        // For example, "wc" maps to "services_wc_new".
        val service = BaseActivityNew.getValueFromDictionaryOrDefault(entity, "default_empty_drawable", servicesImagesDictionary)
        icon.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(itemView.context, service))
    }

    /**
     * Each holder builds its own copy of this table while it is being constructed. bind can only
     * run on a finished object, so the table is already filled when bind uses it, even though it
     * is declared below bind.
     */
    private val servicesImagesDictionary = HashMap<String, String>().apply {
        put("wifi", "services_wifi_new")
        put("220v", "services_220v_new")
        put("conditioner","services_aircon")
        put("coffee","services_coffee")
        put("food","services_food")
        put("music","services_music")
        put("sms_ticket","services_eticket")
        put("wc","services_wc_new")
        put("animals", "services_animals")
        put("1_baggage_free","services_free_baggage_new")
        put("tv","services_tv")
    }
}
