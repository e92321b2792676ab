/*
 * Declares one Retrofit GET to viewdata.php that sends view_id as a query and returns the raw
 * body.
 */
package com.ralrirex.app_advertise.Banners.Rest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("viewdata.php")
    Call<ResponseBody> getviewbyid(@Query("view_id") String view_id);

}
