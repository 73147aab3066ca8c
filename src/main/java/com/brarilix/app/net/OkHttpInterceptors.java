/*
 * Three OkHttp interceptors, each passing the request down the chain and then reading or changing
 * the response. One only checks where the answer came from. One gives responses that lack a
 * Cache-Control header a no-store header. The third returns a pure cache hit at once while
 * refreshing it with a background network call, and evicts cached URLs when that refresh fails or
 * forbids storing.
 */
package com.brarilix.app.net;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.exception.ExceptionUtils;

import app.sqlutil.TextHelper;

public class OkHttpInterceptors {

    public static class CacheCheckLoggingInterceptor implements Interceptor {
        private static final String TAG = "CacheCheckLoggingInterceptor";
        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());

            // OkHttp sets cacheResponse when the cache was used and networkResponse when the
            // network was; both set means a cached entry was checked with a conditional request.
            boolean responseCacheHit = response.cacheResponse() != null;


            boolean responseWasCachedWithPrevious = response.networkResponse() != null;

            // the request URL is only resolved here, nothing is logged
            if (responseCacheHit)
                chain.request().url().toString();

            if (responseWasCachedWithPrevious)
                chain.request().url().toString();

            return response;
        }
    }

    public static class CacheControlNoStoreHeaderInterceptor implements Interceptor {
        private static final String TAG = "CacheControlNoStoreHeaderInterceptor";

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());

            String cacheControl = response.header("Cache-Control", null);
            response.header("Cache-Control", null);
            // Any header the server sent, even an empty one, is kept; only a missing one becomes
            // no-store, applied through newBuilder because Response is immutable.
            if (cacheControl == null) {
                response = response.newBuilder()
                    .header("Cache-Control", "no-store")
                    .build();
            }

            return response;
        }
    }

    public static class BlbPagesInterceptor implements Interceptor {

        private static final String TAG = BlbPagesInterceptor.class.getSimpleName();

        /**
         * Used for the refresh calls and by deleteRequestCache, which throws NullPointerException
         * if this client has no cache.
         */
        public OkHttpClient okHttpClient;

        public BlbPagesInterceptor(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
        }

        public void deleteRequestCache(Request request) throws IOException{
            Cache cache = okHttpClient.cache();
            Objects.requireNonNull(cache);
            Iterator<String> urls = cache.urls();
            while (urls.hasNext()) {
                String next = urls.next();
                if (next.startsWith(request.url().toString())) urls.remove();
            }
        }

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            // Only a successful answer taken wholly from the cache, with no network response and
            // so no conditional check, starts a refresh; the caller gets that cached response
            // without waiting for it.
            if (response.isSuccessful() && response.cacheResponse() != null && response.networkResponse() == null) {
                // refresh the cached entry with a background request
                Request cacheRequest = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();

                // Sent through okHttpClient rather than the chain; RetrofitCallService passes a
                // client built before this interceptor was added, so a refresh cannot start
                // another refresh.
                Call updateCall = okHttpClient.newCall(cacheRequest);
                Callback updateCacheCallback = new Callback() {
                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response updateResponse) throws IOException {
                        try {
                            if (updateResponse.isSuccessful()) {
                                String cacheControl = updateResponse.header("Cache-Control", null);
                                // An answer with no Cache-Control header or exactly "no-store"
                                // drops the entries, as does a non-2xx answer below, so later
                                // requests for that URL go to the network.
                                if (cacheControl == null || cacheControl.equals("no-store")) {
                                    deleteRequestCache(cacheRequest);
                                }
                            } else {
                                Log.e(TAG, "Error while updating cache for url : " + cacheRequest.url() + " , response code : " + updateResponse.code());
                                deleteRequestCache(cacheRequest);
                            }

                        } finally {
                            // Closing in finally releases the body even when deleteRequestCache
                            // throws.
                            updateResponse.close();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        Log.e(TAG, TextHelper.newBuilderString("Error while updating cache for url : ").append(cacheRequest.url().toString()).append(" , Error : ").append(ExceptionUtils.getStackTrace(e)).toString());
                        try {
                            // The prefix here comes from the failed call's own request rather
                            // than from cacheRequest. An IOException while deleting is logged, not
                            // rethrown.
                            deleteRequestCache(call.request());
                        } catch (IOException ioError) {
                            Log.e(TAG, "error while deleting cache", ioError);
                        }
                    }
                };
                updateCall.enqueue(updateCacheCallback);
            }
            return response;
        }
    }
}
