package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.GetAllRoutesResponse
import com.bellenor.obdenia.common.GlobalContext

suspend fun allRoutesRequest(
    map: MutableMap<String, Any?>,
    model: BaseViewModel
): GetAllRoutesResponse {
    val fid = GlobalContext.get().sharedPrefDb.fid
    if (fid != null) {
        map["imei"] = fid
    }
    map["sid_guest"] = model.getActualSidGuest()

    return model.repo.allRoutes(map)
}
