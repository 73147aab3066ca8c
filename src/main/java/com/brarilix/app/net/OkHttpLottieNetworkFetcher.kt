/*
 * Gives Lottie a network fetcher that downloads animation files through OkHttp. A lazily created
 * singleton gets the injected CustomOkHttpClient from the application component and derives its
 * own client from it with newBuilder, so it keeps that client's cache and interceptors. fetchSync
 * runs each request synchronously on the calling thread. It returns either the open response body
 * stream with its Content-Type, or an error message built from the status or the IOException.
 */
package com.brarilix.app.net

import com.airbnb.lottie.network.LottieFetchResult
import com.airbnb.lottie.network.LottieNetworkFetcher
import `in`.rebase.app.BaseApplication
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class OkHttpLottieNetworkFetcher private constructor() : LottieNetworkFetcher {

    private val okHttpClient: OkHttpClient

    @Inject
    lateinit var customOkHttpClient: CustomOkHttpClient


    init {
        // Injection has to run first, because the next line reads the lateinit customOkHttpClient,
        // which throws if it is still unset.
        BaseApplication.instance.applicationComponent.inject(this)
        val builder = customOkHttpClient.okHttpClient.newBuilder()
        okHttpClient = builder.build()
    }

    override fun fetchSync(url: String): LottieFetchResult {
        val request: Request = Request.Builder()
                .url(url)
        .build()
        val call: Call = okHttpClient.newCall(request)
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                // On success the response is not closed here. The returned stream reads straight
                // from the body, so whoever consumes the result owns it.
                val inputStream: InputStream = response.body!!.source().inputStream()
                val contentType: String? = response.header("Content-Type", null)
                return OkHttpLottieFetchResult(inputStream, contentType)
            }
            // A non-2xx status becomes text such as "Error: 404 Not Found", and the response is
            // closed because no body is passed on.
            val error = "Error: ${response.code} ${response.message}"
            response.close()
            return OkHttpLottieFetchResult(error)
        } catch (e: IOException) {
            return OkHttpLottieFetchResult(e.message)
        }
    }

    companion object {
        private const val TAG = "OkHttpLottieNetworkFetcher"
        private var instance: OkHttpLottieNetworkFetcher? = null

        @JvmStatic
        fun getInstance(): OkHttpLottieNetworkFetcher? {
            // The outer check skips the lock once the instance exists. The inner check stops two
            // threads that both passed the first check from each constructing one.
            if (instance == null) {
                synchronized(OkHttpLottieNetworkFetcher::class.java) {
                    if (instance == null) {
                        instance = OkHttpLottieNetworkFetcher()
                    }
                }
            }
            return instance
        }
    }

}
