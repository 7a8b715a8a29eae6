/*
 * Declares the Retrofit endpoints. Each is a POST whose JsonObject body the Gson converter
 * serializes and whose reply is parsed into the declared type. Paths resolve against the base URL
 * set in APIClientSwag.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SwUserService {

    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("getallcategory.php")
    Call<CategoryResponse> get_all_Category(@Body JsonObject data);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("getdatacategorywise.php")
    Call<VideoResponce> getCat_Video(@Body JsonObject data);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("ooption.php")
    Call<SwOptions_Response> getCat_Video_ooptions(@Body JsonObject data);

    /**
     * Unlike the other endpoints, it declares no Accept or Content-Type headers and returns the
     * raw JsonObject.
     */
    @POST("download.php")
    Call<JsonObject> updateDownloads(@Body JsonObject data);

}
