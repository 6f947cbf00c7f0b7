/*
 * Declares the network contract used by the repository layer. initServer sets up the connection,
 * and every other member is a suspend function that sends a string-keyed parameter map and returns
 * a typed response. ApiImpl below implements it by handing each map unchanged to a Retrofit
 * service. Callers therefore assemble every request field themselves, and the interface only fixes
 * which response type comes back. The suspend members must be called from a coroutine. initServer
 * should be called again whenever the server address it reads has changed, because until then the
 * service built at construction stays in use.
 */
package com.bellenor.obdenia.repo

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

interface Api {
    /**
     * Rebuilds the connection. In ApiImpl this reads the server URL again, so later calls go to
     * the new address, while calls that have already started keep the old service.
     */
    fun initServer()

    suspend fun comments(parameters: MutableMap<String, String>): CommentsResponse
    suspend fun subscribe(parameters: MutableMap<String, String>): SubscribeResponse
    suspend fun ip(parameters: Map<String, String>): IpResponse
    suspend fun logout(parameters: Map<String, String>): LogoutResponse
    /**
     * auth, recovery, register and edit all return LoginResponse, and in ApiImpl they reach the
     * same service call, so only the parameter map decides which operation the server performs;
     * auth2 is the only one that returns AuthResponse.
     */
    suspend fun auth(parameters: Map<String, String>): LoginResponse
    suspend fun auth2(parameters: Map<String, String>): AuthResponse
    suspend fun recovery(parameters: Map<String, String>): LoginResponse
    suspend fun register(parameters: Map<String, String>): LoginResponse
    suspend fun edit(parameters: Map<String, String>): LoginResponse
    suspend fun routes(parameters: MutableMap<String, String>): GetRoutesResponse
    suspend fun baggage(parameters: Map<String, String>): LuggageResponse
    suspend fun allRoutes(parameters: MutableMap<String, String>): GetAllRoutesResponse
    suspend fun regTicket(parameters: Map<String, String>): RegTicketResponse
    suspend fun buyTicket(parameters: Map<String, String>): BuyTicketResponse
    suspend fun ticket(parameters: Map<String, String>): GetTicketResponse
    suspend fun plan(parameters: Map<String, String>): PlanResponse
    suspend fun order(parameters: Map<String, String>): OrderResponse
    suspend fun freeSeats(parameters: Map<String, String>): GetFreeSeatsResponse
    suspend fun freeTrainSeats(parameters: Map<String, String>): TrainSeatsResponse
    suspend fun freeWagonSeats(parameters: Map<String, String>): WagonSeatsResponse
    /**
     * num is not sent with the request; it comes back unchanged as the first element beside the
     * response, so a caller running several of these at once can match results to requests, e.g.
     * num 3 returns Pair(3, response).
     */
    suspend fun freeWagonSeatsNum(parameters: Map<String, String>, num: Int): Pair<Int, WagonSeatsResponse>
    suspend fun sendPush(parameters: MutableMap<String, String>): SendPushResponse
    suspend fun newOrder(parameters: Map<String, String>): NewOrderResponse
    suspend fun reserve(parameters: Map<String, String>): ReserveResponse
    suspend fun sms(parameters: Map<String, String>): ValidationResponse
    suspend fun reserveTicket(parameters: Map<String, String>): ReserveTicketResponse
    suspend fun checkPromo(parameters: Map<String, String>): CheckPromoResponse
    /**
     * discount and discounts share a response type and, in ApiImpl, the same service call.
     */
    suspend fun discount(parameters: MutableMap<String, String>): GetDiscountResponse
    suspend fun discounts(parameters: MutableMap<String, String>): GetDiscountResponse
    suspend fun points(parameters: MutableMap<String, String>): PointsResponse
    suspend fun cancelTickets(parameters: Map<String, String>): CancelTicketsResponse
    /**
     * The first element is the get_info value taken from the map, or an empty string when that key
     * is absent.
     */
    suspend fun client(parameters: MutableMap<String, String>): Pair<String, ClientResponse>
    suspend fun editClient(parameters: MutableMap<String, String>): ClientEditResponse
    suspend fun editOrder(parameters: MutableMap<String, String>): OrderEditResponse
    suspend fun editPassenger(parameters: MutableMap<String, String>): PassengerEditResponse
    suspend fun google(parameters: MutableMap<String, String>): GoogleResponse
    suspend fun currency(parameters: Map<String, String>): CurrencyResponse
}
