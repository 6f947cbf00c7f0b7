/*
 * Refreshes the signed-in client's orders and saved passengers, and returns any server error text.
 * It adds the stored fid and the guest session to the map, calls repo.client, and stores the
 * mapped bookings from the second element of the result. Each returned passenger is converted to
 * CommonDb.UserInfo and added to myPassengersDb. Stored passengers whose ids were not returned are
 * then removed, and the view model is told to refresh its passenger list. It does not switch
 * dispatcher itself, so the caller chooses the thread.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import com.bellenor.obdenia.activity.account.AccountActivityInsideOffice
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.common.CommonDb
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.CountryUtils
import com.bellenor.obdenia.utils.TimeConverterUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime

class ProfileViewModelUpdateOrdersAndPaxInlinedDoRequestDefaultClosure1x1(
        private val map: MutableMap<String, String>,
        private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        GlobalContext.get().sharedPrefDb.fid?.let { map["imei"] = it }
        map["sid_guest"] = viewModel.getActualSidGuest(viewModel.repo)

        val result = viewModel.repo.client(map)
        viewModel.repo.saveClientOrders(result.second.getMappedBookingsData())

        result.second.passenger?.passengers?.forEach { passenger ->
            val info = CommonDb.UserInfo(
                    passenger.clientId ?: "",
                    passenger.userId ?: "",
                    passenger.clientName ?: "",
                    passenger.clientSurname ?: "",
                    passenger.clientMiddleName ?: "",
                    passenger.birthDate?.let { toDateTime(it) },
                    passenger.docType?.let { AccountActivityInsideOffice.documentsEnum[maxOf(0, it.toInt()-1)] },
                    passenger.docNumber,
                    passenger.docExpireDate?.let { toDateTime(it) },
                    passenger.citizenship?.let { CountryUtils.Country(it, CountryUtils.getCountryName(it)) },
                    when (passenger.gender) {
                        "F" -> ApiEnums.ApiGender.FEMALE
                        "M" -> ApiEnums.ApiGender.MALE
                        else -> ApiEnums.ApiGender.UNDEFINED
                    },
                    null,
                    null,
                    null,
                    null
            )

            GlobalContext.get().myPassengersDb.addNewPassenger(info, false, false)
        }
        // This runs after all additions, so every returned id is in the keep list. A null
        // passenger list passes an empty list.
        GlobalContext.get().myPassengersDb.removeObsoletes(result.second.passenger?.passengers?.map { it.clientId } ?: emptyList())

        viewModel.updatePassengers()

        // A null or empty error list returns "". Non-empty errors with a null description also
        // return "".
        if (result.second.errors?.isNotEmpty() == true) {
            return result.second.getErrorDesc() ?: ""
        }
        return ""
    }
}

// An unparsable date falls back to the current time.
private fun toDateTime(string: String) = (TimeConverterUtils.getFormattedDateFromStr_yyyy_mm_dd(string, true) ?: Date())
        .let { Calendar.getInstance().apply { timeInMillis = it.time } }
        .let { DateTime(it.get(Calendar.YEAR), it.get(Calendar.MONTH)+1, it.get(Calendar.DAY_OF_MONTH), it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) }
