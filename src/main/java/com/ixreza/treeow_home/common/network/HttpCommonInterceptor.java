/*
 * Adds a fixed set of headers to every request that passes through an OkHttp client. The Builder
 * fills a map held by the interceptor it creates, and intercept copies each entry onto a rebuilt
 * request before passing it on.
 */
package com.ixreza.treeow_home.common.network;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Notes: 公共请求头拦截器
 * Builder 里加入的请求头会设置到经过它的每一个请求上（同名的请求头被替换）。
 */
public class HttpCommonInterceptor implements Interceptor {

    /**
     * LinkedHashMap keeps insertion order, so headers are set in the order they were added; a
     * repeated key keeps its first position but takes the new value.
     */
    private final Map<String, String> mHeaderParamsMap = new LinkedHashMap<>();

    private HttpCommonInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : mHeaderParamsMap.entrySet()) {
            requestBuilder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(requestBuilder.build());
    }

    public static class Builder {

        private final HttpCommonInterceptor mHttpCommonInterceptor;

        public Builder() {
            mHttpCommonInterceptor = new HttpCommonInterceptor();
        }

        public Builder addHeaderParams(String key, String value) {
            mHttpCommonInterceptor.mHeaderParamsMap.put(key, value);
            return this;
        }

        public Builder deleteHeaderParams(String key) {
            mHttpCommonInterceptor.mHeaderParamsMap.remove(key);
            return this;
        }

        /**
         * Returns the same instance every time, so later add or delete calls on this builder also
         * change the headers of an interceptor already built.
         */
        public HttpCommonInterceptor build() {
            return mHttpCommonInterceptor;
        }
    }
}
