/*
 * Builds one OkHttpClient that caches responses on disk under the app cache directory's http
 * folder, up to 100 MiB, and adds the cache-control interceptor before the client is built.
 */
package com.brarilix.app.net

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File

class CustomOkHttpClient(context: Context) {

    private val cacheSize = 100 * 1024 * 1024
    val okHttpClient: OkHttpClient

    init {

        val cache = Cache(File(context.cacheDir, "http"), cacheSize.toLong())
        val builder = OkHttpClient.Builder().cache(cache)
        builder.interceptors().add(OkHttpInterceptors.CacheControlNoStoreHeaderInterceptor())
        okHttpClient = builder.build()

    }

    companion object {
        private const val TAG = "CustomOkHttpClient"
    }
}
