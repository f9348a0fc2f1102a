/*
 * Wraps every call: a request that reaches the network passes through untouched, and only a failed
 * GET gets a second try from the cache.
 */
package com.mirevex.tianmeiliveseller.http.interceptor;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When a GET cannot reach the server, answers it from the HTTP cache if it holds one.
 */
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            // Other methods fail just as before, because only GET answers are read from the cache.
            if (!"GET".equals(request.method())) {
                throw e;
            }
            // FORCE_CACHE makes OkHttp answer from the cache alone; with no stored entry it gives
            // a 504 instead of going to the network.
            Response cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build());
            if (!cached.isSuccessful()) {
                // The unused answer is closed, and then the original network error is rethrown, so
                // the caller sees that error and not the 504.
                cached.close();
                throw e;
            }
            return cached;
        }
    }
}
