/*
 * Implements Api by building a Retrofit service over OkHttp and forwarding each call's parameter
 * map to it. createServer runs once when the object is constructed and again on each initServer
 * call. It sets up a TLS socket factory, logging that depends on whether the app is debuggable,
 * timeouts, and a base URL joined from the global server URL and a string resource, and it decodes
 * responses as XML. Every override reads the current service at call time, so that one field is
 * the only state the methods share. Two overrides wrap the response in a Pair with a value the
 * caller supplied.
 */
package com.bellenor.obdenia.repo

import android.content.Context
import android.content.pm.ApplicationInfo
import com.bellenor.obdenia.api.APIClient
import com.bellenor.obdenia.api.AuthResponse
import com.bellenor.obdenia.api.BuyTicketResponse
import com.bellenor.obdenia.api.CancelTicketsResponse
import com.bellenor.obdenia.api.CheckPromoResponse
import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.api.ClientResponse
import com.bellenor.obdenia.api.CommentsResponse
import com.bellenor.obdenia.api.CurrencyResponse
import com.bellenor.obdenia.api.GetAllRoutesResponse
import com.bellenor.obdenia.api.GetDiscountResponse
import com.bellenor.obdenia.api.GetFreeSeatsResponse
import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.api.GetTicketResponse
import com.bellenor.obdenia.api.GoogleResponse
import com.bellenor.obdenia.api.IpResponse
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.api.LogoutResponse
import com.bellenor.obdenia.api.LuggageResponse
import com.bellenor.obdenia.api.NewOrderResponse
import com.bellenor.obdenia.api.OrderEditResponse
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.api.PassengerEditResponse
import com.bellenor.obdenia.api.PlanResponse
import com.bellenor.obdenia.api.PointsResponse
import com.bellenor.obdenia.api.RegTicketResponse
import com.bellenor.obdenia.api.ReserveResponse
import com.bellenor.obdenia.api.ReserveTicketResponse
import com.bellenor.obdenia.api.SendPushResponse
import com.bellenor.obdenia.api.SubscribeResponse
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.api.ValidationResponse
import com.bellenor.obdenia.api.WagonSeatsResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.lib.utils.CompositeX509TrustManager
import eu.obdenia.app.R
import java.security.KeyManagementException
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * The context is used only by createServer, to read the debuggable flag and the API prefix
 * resource.
 */
class ApiImpl(
    private val ctx: Context,
) : Api {
    /**
     * Built eagerly during construction, so whatever server URL GlobalContext holds at that moment
     * is used until initServer swaps in a fresh instance; a call that has already read the old
     * instance finishes against it.
     */
    private var service = this.createServer()

    private fun createServer(): ApiRestService {
        val client = OkHttpClient().newBuilder()

        // load(null, null) initializes an empty key store of the platform default type, and that
        // same store is passed to both trust-manager lookups below.
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)
        val sslContext = SSLContext.getInstance("TLS")

        try {
            val trustManagers = CompositeX509TrustManager.getTrustManagers(keyStore)
            sslContext.init(null, trustManagers, null)
        } catch (ignore: KeyManagementException) {
        }

        val log = HttpLoggingInterceptor()
        // BODY level logs full request and response bodies, including every parameter map sent,
        // so it is used only in debuggable builds.
        val debuggable = (ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        log.setLevel(if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        // It is added as an application interceptor, so each call is logged once, regardless of
        // redirects or retries.
        client.interceptors().add(log)

        // Read and connect timeouts share one constant given in seconds, and the write timeout is
        // left at the OkHttp default.
        client.readTimeout(APIClient.TIME_OUT_CONNECTION_SECONDS.toLong(), TimeUnit.SECONDS)
        client.connectTimeout(APIClient.TIME_OUT_CONNECTION_SECONDS.toLong(), TimeUnit.SECONDS)
        // OkHttp takes the trust manager explicitly alongside the socket factory; here it comes
        // from getTrustManager on the same key store, separately from the array that initialized
        // sslContext.
        client.sslSocketFactory(
            sslContext.socketFactory,
            CompositeX509TrustManager.getTrustManager(keyStore)
        )

        // Retrofit rejects a base URL whose path does not end in '/', so the joined string must
        // end with one; with a server URL S and a prefix resource of api/, the result is S/api/,
        // and the relative endpoint paths resolve under it.
        val serverURL: String = GlobalContext.get().SERVER_URL + "/" + ctx.getString(R.string.app_api_prefix)

        // SimpleXmlConverterFactory makes Retrofit parse each response body as XML into the
        // declared response class.
        return Retrofit
            .Builder()
            .baseUrl(serverURL)
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .client(client.build())
            .build()
            .create(ApiRestService::class.java)
    }

    /**
     * Re-reads GlobalContext and the prefix resource and builds a whole new OkHttp client and
     * Retrofit service, which makes it costly to call on every request.
     */
    override fun initServer() {
        service = this.createServer()
    }

    /**
     * The overrides below pass the map through unchanged, and several forward to service methods
     * with other names, e.g. ip goes to getIp and reserve goes to checkReserve.
     */
    override suspend fun comments(parameters: MutableMap<String, String>) =
        service.comments(parameters)

    override suspend fun subscribe(parameters: MutableMap<String, String>) =
        service.subscribe(parameters)

    override suspend fun ip(parameters: Map<String, String>) =
        service.getIp(parameters)

    override suspend fun logout(parameters: Map<String, String>) =
        service.logout(parameters)

    /**
     * auth, recovery, register and edit all call service.authentication, so the keys in the map
     * select the operation; only auth2 calls service.auth.
     */
    override suspend fun auth(parameters: Map<String, String>) =
        service.authentication(parameters)

    override suspend fun auth2(parameters: Map<String, String>) =
        service.auth(parameters)

    override suspend fun recovery(parameters: Map<String, String>) =
        service.authentication(parameters)

    override suspend fun register(parameters: Map<String, String>) =
        service.authentication(parameters)

    override suspend fun edit(parameters: Map<String, String>) =
        service.authentication(parameters)

    override suspend fun routes(parameters: MutableMap<String, String>) =
        service.getRoutes(parameters)

    override suspend fun baggage(parameters: Map<String, String>) =
        service.getBaggage(parameters)

    override suspend fun allRoutes(parameters: MutableMap<String, String>) =
        service.getAllRoutes(parameters)

    override suspend fun regTicket(parameters: Map<String, String>) =
        service.regTickets(parameters)

    override suspend fun buyTicket(parameters: Map<String, String>) =
        service.buyTicket(parameters)

    override suspend fun ticket(parameters: Map<String, String>) =
        service.getTicket(parameters)

    override suspend fun plan(parameters: Map<String, String>) =
        service.getPlan(parameters)

    override suspend fun order(parameters: Map<String, String>) =
        service.getOrder(parameters)

    override suspend fun freeSeats(parameters: Map<String, String>) =
        service.getFreeSeats(parameters)

    override suspend fun freeTrainSeats(parameters: Map<String, String>) =
        service.getFreeTrainSeats(parameters)

    override suspend fun freeWagonSeats(parameters: Map<String, String>) =
        service.getFreeWagonSeats(parameters)

    override suspend fun sendPush(parameters: MutableMap<String, String>) =
        service.sendPush(parameters)

    /**
     * num is not sent to the server; it is only echoed back as the first element, e.g. num 2 gives
     * Pair(2, response).
     */
    override suspend fun freeWagonSeatsNum(parameters: Map<String, String>,
                                           num: Int) = Pair(num, service.getFreeWagonSeats(parameters))

    override suspend fun newOrder(parameters: Map<String, String>) =
        service.newOrder(parameters)

    override suspend fun reserve(parameters: Map<String, String>) =
        service.checkReserve(parameters)

    override suspend fun sms(parameters: Map<String, String>) =
        service.checkSms(parameters)

    override suspend fun reserveTicket(parameters: Map<String, String>) =
        service.reserveTicket(parameters)

    override suspend fun checkPromo(parameters: Map<String, String>) =
        service.checkPromo(parameters)

    /**
     * discount and discounts are identical: both call getDiscounts with the same map.
     */
    override suspend fun discount(parameters: MutableMap<String, String>) =
        service.getDiscounts(parameters)

    override suspend fun discounts(parameters: MutableMap<String, String>) =
        service.getDiscounts(parameters)

    override suspend fun points(parameters: MutableMap<String, String>) =
        service.getPoints(parameters)

    override suspend fun cancelTickets(parameters: Map<String, String>) =
        service.cancelTickets(parameters)

    // Pairs the requested info kind with the response so callers can tell them apart
    override suspend fun client(parameters: MutableMap<String, String>) =
        Pair(parameters["get_info"] ?: "", service.client(parameters))

    override suspend fun editClient(parameters: MutableMap<String, String>) =
        service.editClient(parameters)

    override suspend fun editOrder(parameters: MutableMap<String, String>) =
        service.editOrder(parameters)

    override suspend fun editPassenger(parameters: MutableMap<String, String>) =
        service.editPassenger(parameters)

    override suspend fun google(parameters: MutableMap<String, String>) =
        service.google(parameters)

    /**
     * Like every override here, it catches nothing, so an exception from the request or from the
     * XML conversion propagates to the caller.
     */
    override suspend fun currency(parameters: Map<String, String>) =
        service.currency(parameters)
}
