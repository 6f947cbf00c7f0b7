/*
 * Adds the device fid and the current guest sid to the caller's map, then calls repo.client.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.ClientResponse
import com.bellenor.obdenia.common.GlobalContext

suspend fun BaseViewModel.requestClient(map: MutableMap<String, String>, bookings: Boolean): Pair<String, ClientResponse> {
    val imei = GlobalContext.get().sharedPrefDb.fid
    if (imei != null)
        // imei is added only when a fid is stored, but sid_guest is always put, which overwrites
        // any value the caller supplied.
        map.put("imei", imei)

    val sid = getActualSidGuest()
    map.put("sid_guest", sid)
    val result = repo.client(map)
    if (bookings) {
        // Only when bookings is true are the mapped bookings stored; the pair is returned either
        // way.
        repo.saveClientOrders(result.second.getMappedBookingsData())
    }
    return result
}
