package com.nornebex.developkit.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit services with Gson; subclasses add their cache and interceptors to the client.
 */
abstract class BaseRetrofitClient {

    abstract fun configOkHttpBuilder(builder: OkHttpClient.Builder)

    fun <S> getRetrofit(serviceClass: Class<S>, baseUrl: String): S {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        configOkHttpBuilder(builder)
        return Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }
}
