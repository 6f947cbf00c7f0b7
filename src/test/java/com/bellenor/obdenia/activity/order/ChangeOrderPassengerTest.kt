package com.bellenor.obdenia.activity.order

import android.os.Looper
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiGetOrder
import com.bellenor.obdenia.api.PassengerEditResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.models.ResultEntity
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.net.URLEncoder

/** A booked passenger's corrected surname, sent by ChangeOrderViewModel with the app's guest session, is kept by the server. */
@RunWith(RobolectricTestRunner::class)
class ChangeOrderPassengerTest {

    private lateinit var repo: Repo

    @Before
    fun setUp() {
        stubs.server.Main.start(8080)
        repo = org.koin.core.context.GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        org.koin.core.context.GlobalContext.stopKoin()
        stubs.server.Main.stop()
        GlobalContext::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun correctedSurnameIsKeptInTheOrder() {
        val sid = runBlocking { object : ObdeniaViewModel() {}.getActualSidGuest(repo) }
        val date = LocalDate.now().plusDays(2).toString("yyyy-MM-dd")
        val interval = tag(call("getRoutes", "sid_guest" to sid, "id_from" to "1", "id_to" to "3", "date" to date), "interval_id")
        val booked = call("newOrder", "sid_guest" to sid, "interval_id[0]" to interval, "date[0]" to date,
                "name[0]" to "Jan", "surname[0]" to "Novk", "birth_date[0]" to "1990-05-01", "doc_expire_date[0]" to "2030-01-01",
                "phone" to "420777000222", "email" to "jan@example.com", "currency" to "EUR")
        val orderId = tag(booked, "order_id")
        val security = tag(booked, "security")
        val order = runBlocking { repo.getOrder(mutableMapOf("order_id" to orderId, "security" to security, "lang" to "en")) }
        val route = ApiGetOrder.ApiOrder(order).routes[0]
        val pax = route.passengers[0]

        val model = ChangeOrderViewModel(repo)
        model.init(route, null, 2, orderId)
        var result: ResultEntity<PassengerEditResponse>? = null
        model.changePaxResult.observeForever { result = it }
        model.changePassenger(pax, pax.clientName, "Novak", pax.clientMiddleName, "01.05.1990", pax.gender,
                pax.citizenship, pax.docType?.id?.toString(), pax.docNumber, "01.01.2030")
        val end = System.currentTimeMillis() + 15_000
        while (result !is ResultEntity.Success && result !is ResultEntity.Error && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val items = (result as ResultEntity.Success<PassengerEditResponse>).data.items
        // ChangeOrderEditPassengerFragment closes the screen only on this sentence
        assertTrue("$items", items?.contains("client with id: ${pax.clientId} was changed") == true)
        assertEquals("Novak", tag(call("getOrder", "sid_guest" to sid, "order_id" to orderId, "security" to security), "client_surname"))
    }

    private fun call(fn: String, vararg p: Pair<String, String>): String =
            URL("http://localhost:8080/api/$fn?" + p.joinToString("&") { "${enc(it.first)}=${enc(it.second)}" }).readText()

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun tag(xml: String, name: String): String =
            Regex("<$name>([^<]*)</$name>").find(xml)?.groupValues?.get(1) ?: throw AssertionError("no <$name> in $xml")
}
