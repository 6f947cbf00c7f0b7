/*
 * Overwrites the map's sid_guest with getActualSidGuest(repo), then returns repo.plan for that
 * same map.
 */
package com.bellenor.obdenia.activity.seats

import com.bellenor.obdenia.api.PlanResponse

internal suspend fun SeatViewModel.getBusPlan2Inner(map: MutableMap<String, String>): PlanResponse {
    map.put("sid_guest", getActualSidGuest(repo))
    return repo.plan(map)
}
