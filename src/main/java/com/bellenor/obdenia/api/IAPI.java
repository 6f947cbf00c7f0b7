package com.bellenor.obdenia.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The session calls that GlobalContext makes through APIClient's Retrofit instance.
 */
public interface IAPI {

    /**
     * The map's entries go as form fields, and Retrofit URL-encodes each key and value.
     */
    @FormUrlEncoded
    @POST("auth")
    Call<AuthResponse> auth(@FieldMap Map<String, String> parameters);

    /**
     * Sent with the same form encoding; the XML reply is bound to LoginResponse.
     */
    @FormUrlEncoded
    @POST("authentication")
    Call<LoginResponse> authentication(@FieldMap Map<String, String> parameters);
}
