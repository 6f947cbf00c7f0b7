/*
 * Declares the server functions as suspending Retrofit calls that share one shape: a form-encoded
 * POST whose fields are exactly the entries of the given map, sent to a path resolved against the
 * Retrofit instance's base URL. Each call suspends without blocking its thread until the body has
 * been converted into the declared response type. A non-2xx status is thrown as an HttpException
 * and a transport failure as an IOException.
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
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit service behind ApiImpl: every call posts its map as form fields to one server function
 * under the API prefix, and the XML reply is read into the response class.
 */
interface ApiRestService {
    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path; a leading
     * slash would replace that path instead.
     */
    @FormUrlEncoded @POST("comments")
    suspend fun comments(@FieldMap parameters: Map<String, String>): CommentsResponse

    @FormUrlEncoded @POST("subscribe")
    suspend fun subscribe(@FieldMap parameters: Map<String, String>): SubscribeResponse

    @FormUrlEncoded @POST("getIp")
    suspend fun getIp(@FieldMap parameters: Map<String, String>): IpResponse

    @FormUrlEncoded @POST("logout")
    suspend fun logout(@FieldMap parameters: Map<String, String>): LogoutResponse

    /**
     * authentication and auth are separate paths with different reply types; the path string, not
     * the Kotlin name, selects the request.
     */
    @FormUrlEncoded @POST("authentication")
    suspend fun authentication(@FieldMap parameters: Map<String, String>): LoginResponse

    @FormUrlEncoded @POST("auth")
    suspend fun auth(@FieldMap parameters: Map<String, String>): AuthResponse

    /**
     * Path strings mix snake_case and camelCase and are sent exactly as written. Renaming a Kotlin
     * method leaves its request unchanged, while editing a string changes which server function is
     * called.
     */
    @FormUrlEncoded @POST("get_routes")
    suspend fun getRoutes(@FieldMap parameters: Map<String, String>): GetRoutesResponse

    /**
     * The path says baggage but the reply is parsed as LuggageResponse, because the converter goes
     * by the declared return type.
     */
    @FormUrlEncoded @POST("get_baggage")
    suspend fun getBaggage(@FieldMap parameters: Map<String, String>): LuggageResponse

    @FormUrlEncoded @POST("get_all_routes")
    suspend fun getAllRoutes(@FieldMap parameters: Map<String, String>): GetAllRoutesResponse

    @FormUrlEncoded @POST("regTickets")
    suspend fun regTickets(@FieldMap parameters: Map<String, String>): RegTicketResponse

    @FormUrlEncoded @POST("buy_ticket")
    suspend fun buyTicket(@FieldMap parameters: Map<String, String>): BuyTicketResponse

    @FormUrlEncoded @POST("get_ticket")
    suspend fun getTicket(@FieldMap parameters: Map<String, String>): GetTicketResponse

    @FormUrlEncoded @POST("get_plan")
    suspend fun getPlan(@FieldMap parameters: Map<String, String>): PlanResponse

    @FormUrlEncoded @POST("get_order")
    suspend fun getOrder(@FieldMap parameters: Map<String, String>): OrderResponse

    @FormUrlEncoded @POST("get_free_seats")
    suspend fun getFreeSeats(@FieldMap parameters: Map<String, String>): GetFreeSeatsResponse

    /**
     * The train and wagon seat calls each parse into their own type rather than the
     * GetFreeSeatsResponse of get_free_seats.
     */
    @FormUrlEncoded @POST("getFreeTrainSeats")
    suspend fun getFreeTrainSeats(@FieldMap parameters: Map<String, String>): TrainSeatsResponse

    @FormUrlEncoded @POST("getFreeWagonSeats")
    suspend fun getFreeWagonSeats(@FieldMap parameters: Map<String, String>): WagonSeatsResponse

    @FormUrlEncoded @POST("sendPush")
    suspend fun sendPush(@FieldMap parameters: Map<String, String>): SendPushResponse

    @FormUrlEncoded @POST("new_order")
    suspend fun newOrder(@FieldMap parameters: Map<String, String>): NewOrderResponse

    /**
     * The Kotlin name and the path differ here and in checkSms, getDiscounts and cancelTickets;
     * checkReserve, for example, posts to reserve_validation, so trace requests by the path
     * string.
     */
    @FormUrlEncoded @POST("reserve_validation")
    suspend fun checkReserve(@FieldMap parameters: Map<String, String>): ReserveResponse

    @FormUrlEncoded @POST("sms_validation")
    suspend fun checkSms(@FieldMap parameters: Map<String, String>): ValidationResponse

    @FormUrlEncoded @POST("reserve_ticket")
    suspend fun reserveTicket(@FieldMap parameters: Map<String, String>): ReserveTicketResponse

    @FormUrlEncoded @POST("checkPromo")
    suspend fun checkPromo(@FieldMap parameters: Map<String, String>): CheckPromoResponse

    @FormUrlEncoded @POST("get_discount")
    suspend fun getDiscounts(@FieldMap parameters: Map<String, String>): GetDiscountResponse

    @FormUrlEncoded @POST("get_points")
    suspend fun getPoints(@FieldMap parameters: Map<String, String>): PointsResponse

    @FormUrlEncoded @POST("cancel_ticket")
    suspend fun cancelTickets(@FieldMap parameters: Map<String, String>): CancelTicketsResponse

    /**
     * Each method is one independent request with no state shared here, so any order between
     * reading and editing the client is left to the caller.
     */
    @FormUrlEncoded @POST("client")
    suspend fun client(@FieldMap parameters: Map<String, String>): ClientResponse

    @FormUrlEncoded @POST("editClient")
    suspend fun editClient(@FieldMap parameters: Map<String, String>): ClientEditResponse

    @FormUrlEncoded @POST("editOrder")
    suspend fun editOrder(@FieldMap parameters: Map<String, String>): OrderEditResponse

    @FormUrlEncoded @POST("editPassenger")
    suspend fun editPassenger(@FieldMap parameters: Map<String, String>): PassengerEditResponse

    @FormUrlEncoded @POST("google")
    suspend fun google(@FieldMap parameters: Map<String, String>): GoogleResponse

    /**
     * As with every method here, a failure is thrown from the suspending call rather than
     * returned, so a caller that needs an error value must catch it.
     */
    @FormUrlEncoded @POST("currency")
    suspend fun currency(@FieldMap parameters: Map<String, String>): CurrencyResponse
}
