/*
 * Network-level interceptor that forwards each request unchanged and returns the response as
 * received.
 */
package com.ixreza.treeow_home.common.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Notes: 网络拦截器（addNetworkInterceptor），请求和响应原样放行
 */
public class NetWorkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
