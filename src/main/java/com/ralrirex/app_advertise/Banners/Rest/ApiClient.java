/*
 * Builds a new Retrofit client on each call, based at Utils.base_url, with no converter factory
 * added.
 */
package com.ralrirex.app_advertise.Banners.Rest;

import com.ralrirex.app_advertise.Intertial.constant.Utils;

import retrofit2.Retrofit;

public class ApiClient {

    public static Retrofit getClient() {
        return new Retrofit.Builder().baseUrl(Utils.base_url).build();
    }
}
