/*
 * Builds a Retrofit instance whose OkHttpClient adds common request headers, fixed timeouts, a TLS
 * context backed by SafeCertificateValidator, a host-redirecting interceptor and logging, and that
 * hands back string bodies through RxJava2 observables. Each getInstance call runs the constructor
 * again, so the header set, the token read from SpUtil and the base URL all reflect the moment of
 * that call. The static field only holds the most recent engine. Callers such as RetrofitUtil use
 * getRetrofit() or createInterface() to get an API proxy. Any failure during setup surfaces as an
 * IllegalStateException.
 */
package com.ixreza.treeow_home.common.network;

import android.text.TextUtils;

import com.ixreza.treeow_home.AppContext;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Notes: 网络请求引擎
 * 封装retrofit2
 */

public class NetworkEngine {
    /**
     * Read only inside the constructor and used for read, write and connect, so changing it
     * affects engines built afterwards and leaves clients that already exist alone.
     */
    public static int DEFAULT_TIMEOUT = 30;  // 单位秒
    private static volatile NetworkEngine apiEngine;
    private Retrofit mRetrofit;


    private NetworkEngine(HashMap<String, String> hashMap, String url, boolean isGetToken) {
        try {
            HttpCommonInterceptor.Builder builderInterceptor = new HttpCommonInterceptor.Builder();
            // When the base URL is exactly the showapi host, no header is added and the blank-URL
            // default is skipped. Any other value goes through the header rules and the blank-URL
            // default.
            if (!TextUtils.equals(url, "https://route.showapi.com")) {
                // With isGetToken false no header is added at all, not even clientType, and the
                // caller's map is ignored.
                if (isGetToken) {
                    builderInterceptor.addHeaderParams("clientType", "3");
                    builderInterceptor.addHeaderParams("Content-Type", "application/json");
                    // The token is read on every construction, so a token saved after login takes
                    // effect on the next request. A blank token leaves Authorization out.
                    String token = SpUtil.getInstance().getString("token");
                    if (!StringUtil.isBlank(token)){
                        builderInterceptor.addHeaderParams("Authorization", "Bearer " + token);
                    }
                    if (hashMap!=null){
                        //设置头信息
                        if (!StringUtil.isBlank(hashMap.get("type"))){
                            // A non-blank "type" entry calls deleteHeaderParams for Authorization
                            // and is itself removed from the caller's map, so it is not looped
                            // over as a header. For example {type:"1", X-Id:"7"} leaves only X-Id
                            // to be added below.
                            builderInterceptor.deleteHeaderParams("Authorization");
                            hashMap.remove("type");
                        }
                        // The remaining map entries are passed to the builder after the default
                        // headers.
                        for (String s : hashMap.keySet()) {
                            builderInterceptor.addHeaderParams(s, hashMap.get(s));
                        }
                    }
                }
                // A blank base URL falls back to the default host whatever isGetToken is.
                if (StringUtil.isBlank(url)){
                    url = "https://iot.homeapp.example";
                }
            }
            HttpCommonInterceptor headerInterceptor = builderInterceptor.build();
            //设置 请求的缓存的大小跟位置
            File cacheFile = new File(AppContext.getInstance().getApplicationContext().getCacheDir(), "okHttpCache");
            //设置缓存 100M
            new Cache(cacheFile, 1024 * 1024 * 100);
            // 检查系统默认的证书验证器
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificate
            // store.
            trustManagerFactory.init((KeyStore) null);
            // The first manager from the default factory is wrapped, so every server check still
            // runs through the platform's own validation.
            X509TrustManager defaultTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SafeCertificateValidator certificateValidator = new SafeCertificateValidator(defaultTrustManager);
            // 配置安全的SSL上下文
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The same validator instance goes both to the SSL context and to sslSocketFactory
            // below, because OkHttp expects the trust manager that matches the socket factory.
            sslContext.init(null, new TrustManager[]{certificateValidator}, new SecureRandom());
            //配置网络OkHttpClient
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    // 使用安全的SSL配置
                    .sslSocketFactory(sslContext.getSocketFactory(), certificateValidator)
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    // JVM property app.server (e.g. http://127.0.0.1:8765): every request keeps its path and query
                    // and goes to that scheme, host and port instead; unset, requests go where the code says.
                    .addInterceptor(chain -> {
                        HttpUrl server = HttpUrl.parse(System.getProperty("app.server", ""));
                        return chain.proceed(server == null ? chain.request() : chain.request().newBuilder().url(chain.request().url()
                                .newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()).build());
                    })
                    .addNetworkInterceptor(new NetWorkInterceptor())
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(new HttpLoggingInterceptor())
                    .build();
            //创建Retrofit实例
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e) {
            // Checked setup exceptions such as a missing algorithm are wrapped, so callers get an
            // unchecked exception that keeps the cause.
            throw new IllegalStateException("NetworkEngine init failed", e);
        }
    }

    public static NetworkEngine getInstance(HashMap<String, String> hashMap, String url, boolean isGetToken) {
        // This makes a new engine and client on every call rather than reusing apiEngine.
        apiEngine = new NetworkEngine(hashMap, url, isGetToken);
        return apiEngine;
    }

    /**
     * This only drops the stored reference; the next getInstance call builds a new engine anyway.
     */
    public static void onDestroy() {
        if (apiEngine != null) {
            apiEngine = null;
        }
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public <T> T createInterface(Class<T> service) {
        return mRetrofit.create(service);
    }
}
