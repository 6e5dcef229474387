/*
 * Static helpers for GET, POST and PUT calls that return string bodies. Each overload asks a
 * getRequest variant for an ApiService proxy, which builds a new NetworkEngine with the chosen
 * headers, token flag and base URL. The call then runs on the io scheduler and its results are
 * delivered on the Android main thread. sendRequest subscribes at once, registers the subscription
 * in the caller's CompositeDisposable so the caller can cancel it, and turns each body into
 * onSuccess or onServerErrorMsg by rules picked from the url string. Network and HTTP failures
 * become short codes and messages for onError, an expired token triggers logout instead, and
 * onCompleted ends both paths.
 */
package com.ixreza.treeow_home.common.network;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixreza.treeow_home.MyApp;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.ApiService;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Notes: retrofit2 工具类
 */

public class RetrofitUtil {

    /**
     * The interface every getRequest variant proxies; assigning another class changes the proxy
     * type for all later requests.
     */
    public static Class<ApiService> apiServiceClass = ApiService.class;
    /**
     * Written only by three get overloads, each of which passes it straight to sendRequest; the
     * other overloads use locals.
     */
    private static Observable<String> observable;

    //--------------------------------------------------------Http请求部分----------------------------------------------------------------------

    /**
     * 请求方式：post 默认token,默认baseUrl，入参：url 和map
     */
    public static void post(final Context context, final String url, Map<String, Object> map, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        // url is used twice: as the path for ApiService and as the key that sendRequest matches to
        // decide how to judge the body.
        Observable<String> observable = getRequest().getPostParamRequest(url, map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：post 默认token，自定义baseUrl
     */
    public static void post(final Context context, final String baseUrl, final String url, Map<String, Object> map, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        // baseUrl goes to NetworkEngine, where a blank value falls back to the default host.
        Observable<String> observable = getRequest(baseUrl).getPostParamRequest(url, map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：post 自定义header和baseUrl
     */
    public static void post(final Context context, final HashMap<String, String> hashMap, final String baseUrl, final String url, Map<String, Object> map, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        // hashMap adds headers; a non-blank "type" entry drops Authorization and is removed from
        // the caller's map.
        Observable<String> observable = getRequest(hashMap, baseUrl).getPostParamRequest(url, map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：post 默认baseUrl，入参：url 和map,header是否添加JWT
     */
    public static void post(final Context context, final boolean isGetToken, final String url, Map<String, Object> map, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        // With isGetToken false the engine adds no headers at all, but the default host still
        // applies because the url passed down is blank.
        Observable<String> observable = getRequest(isGetToken).getPostParamRequest(url, map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：post 默认token,默认baseUrl，入参：url
     */
    public static void post(final Context context, final String url, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        // Body-less POST through getPostRequest with the default host and token.
        Observable<String> observable = getRequest().getPostRequest(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：post 自定义baseUrl，入参：url
     */
    public static void post(final Context context, final String baseUrl, final String url, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest(baseUrl).getPostRequest(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：post 自定义header和baseUrl，入参：url
     */
    public static void post(final Context context, final HashMap<String, String> hashMap, final String baseUrl, final String url, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest(hashMap, baseUrl).getPostRequest(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式:Post 默认token，自定义baseUrl，入参file文件
     */
    public static void post(final Context context, final String baseUrl, final String url, final MultipartBody.Part file, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        // Sends one multipart part through fileUploadMultipartBodyParts. NetworkEngine's default
        // header set, including its Content-Type entry, is still added.
        Observable<String> observable = getRequest(baseUrl).fileUploadMultipartBodyParts(url, file)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式:Post 入参：默认token和baseUrl，入参file文件
     */
    public static void post(final Context context, final String url, final MultipartBody.Part file, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest().fileUploadMultipartBodyParts(url, file)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式:Post 自定义header和baseUrl，入参file文件
     */
    public static void post(final Context context, final HashMap<String, String> hashMap, final String baseUrl, final String url, final MultipartBody.Part file, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest(hashMap, baseUrl).fileUploadMultipartBodyParts(url, file)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：post 默认token，自定义baseUrl，入参body
     */
    public static void post(final Context context, final String baseUrl, final String url, final RequestBody body, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        // The RequestBody is handed to getPostBodyRequest as is, so its content type is set by the
        // caller.
        Observable<String> observable = getRequest(baseUrl).getPostBodyRequest(url, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：post 默认token和baseUrl，入参body
     */
    public static void post(final Context context, final String url, final RequestBody body, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest().getPostBodyRequest(url, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：post 自定义header和baseUrl，入参body
     */
    public static void post(final Context context, final HashMap<String, String> hashMap, final String baseUrl, final String url, final RequestBody body, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest(hashMap, baseUrl).getPostBodyRequest(url, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    //--------------------------------------------------------Http请求部分----------------------------------------------------------------------

    /**
     * 请求方式：get 默认token和baseUrl，入参url和map
     */
    public static void get(final Context context, final String url, Map<String, Object> map, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        // Query parameters come from map through getGetParamRequest with the default host and
        // token.
        Observable<String> observable = getRequest().getGetParamRequest(url, map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：get 自定义baseUrl,入参url和map
     */
    public static void get(final Context context, final String baseUrl, final String url, Map<String, Object> map, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest(baseUrl).getGetParamRequest(url, map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：get 自定义header和baseUrl,入参url和map
     */
    public static void get(final Context context, final HashMap<String, String> hashMap, final String baseUrl, final String url, Map<String, Object> map, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest(hashMap, baseUrl).getGetParamRequest(url, map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：get 默认baseUrl，入参url和isGetToken和map
     */
    public static void get(final Context context, final boolean isGetToken, final String url, Map<String, Object> map, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        // Same flow as the other overloads, but the observable is kept in the static field before
        // it is subscribed.
        observable = getRequest(isGetToken).getGetParamRequest(url, map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：get 默认token和baseUrl，入参url
     */
    public static void get(final Context context, final String url, final String ur1, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        // url is the requested path, while ur1 goes to sendRequest, so the parsing rule and debug
        // logging follow ur1 rather than the path actually requested.
        observable = getRequest().getGetRequest(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, ur1);
    }

    /**
     * 请求方式：get 默认baseUrl，入参url和isGetToken
     */
    public static void get(final Context context, final boolean isGetToken, final String url, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        observable = getRequest(isGetToken).getGetRequest(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 请求方式：Put 自定义header，默认baseUrl，入参url和body
     */
    public static void put(final Context context, final HashMap<String, String> hashMap, final String url, final RequestBody body, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        // Passing "" as the base URL makes NetworkEngine use its default host while still applying
        // the hashMap headers and the token.
        Observable<String> observable = getRequest(hashMap, "").getPutRequest(url,body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    public static void put(final Context context, final String baseUrl, final String url, final RequestBody body, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        // PUT with the token on and a caller-chosen base URL; a blank one falls back to the
        // default host.
        Observable<String> observable = getRequest(baseUrl).getPutRequest(url,body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);

    }



    /**
     * 发起网络请求，并回调，生命周期绑定
     *
     * @param observable
     * @param callback
     */
    @SuppressWarnings("all")
    private static void sendRequest(final Context context, Observable<String> observable, final RetrofitCallback callback, final CompositeDisposable mCompositeDisposable, final String url) {
        // Debug trace for device removal only; the response body is logged for the same url in
        // onNext.
        if (url.contains("https://iot.homeapp.example/api/resource/device/remove")) {
            LogUtils.log(LogUtils.Type.D, "TestData->", "开始");
        }
        observable.subscribe(new Observer<String>() {
            private Disposable mDisposable;

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onComplete can check whether this subscription is already disposed.
                mDisposable = d;
                if (mCompositeDisposable != null) {
                    // Adding it to the caller's composite lets clearing that composite cancel the
                    // request, for example when a screen closes.
                    mCompositeDisposable.add(d);
                }
                if (callback != null && context != null) {
                    try {
                        // A Context that is not an Activity throws ClassCastException here, which
                        // is caught and logged, so onStart is skipped for it; onStart also runs
                        // only while the activity is not finishing.
                        Activity activity = (Activity) context;
                        if (activity != null && !activity.isFinishing()) {
                            callback.onStart();
                        }
                    } catch (Exception e) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onNext(String strJson) {
                if (callback != null) {
                    // "1" tags the result path and "2" the failure path, so one onHideLoading
                    // handler can tell them apart.
                    callback.onHideLoading("1");
                }
                try {
                    if (url.contains("https://iot.homeapp.example/api/resource/device/remove")) {
                        LogUtils.log(LogUtils.Type.D, "TestData->", strJson);
                    }
                    // Branches are tested in order and the first matching substring wins, so a url
                    // that fits several rules takes the earliest. This host alone treats code 100
                    // as success and reads the text from "message".
                    if (url.contains("http://appapi.homeapp.example/")) {
                        JSONObject jsonObject = new JSONObject(strJson);
                        int code = jsonObject.optInt("code");
                        if (code == 100) {
                            callSuccessJson(strJson);
                        } else {
                            callServerErrorMsg(code, jsonObject.optString("message"));
                        }
                    } else if (TextUtils.equals(url, "/9-5?appKey=YOUR_APP_KEY")) {
                        callSuccessJson(strJson);
                    } else if (url.contains("https://api.caiyunapp.com/v2.6")) {//天气服务-彩云天气
                        callSuccessJson(strJson);
                    } else if (url.contains("/api/user/account/")) {//用户账号管理
                        // Success needs meta.code 200. For example
                        // {"meta":{"code":403,"message":"x"}} leads to onServerErrorMsg(403, "x").
                        JSONObject jsonObject = new JSONObject(strJson);
                        JSONObject resultJson = jsonObject.optJSONObject("meta");
                        if (resultJson != null) {
                            int code = resultJson.optInt("code");
                            if (code == 200) {
                                callSuccessJson(strJson);
                            } else {
                                callServerErrorMsg(code, resultJson.optString("message"));
                            }
                        } else {
                            // With no meta object the error code is -1 with the generic error
                            // text; context must be non-null here because getString is called on
                            // it.
                            callServerErrorMsg(-1, context.getString(R.string.text_error));
                        }
                    } else if (url.contains("/api/route/ota/")) {//OTA
                        callSuccessJson(strJson);
                    } else if (url.contains("https://iot.homeapp.example/api/resource/v3/device/otap/prop") || url.contains("/api/v3/userdevices/v1/token")) {
                        JSONObject jsonObject = new JSONObject(strJson);
                        JSONObject resultJson = jsonObject.optJSONObject("meta");
                        if (resultJson != null) {
                            int code = resultJson.optInt("code");
                            if (code == 200) {
                                callSuccessJson(strJson);
                            } else {
                                callServerErrorMsg(code, resultJson.optString("message"));
                            }
                        } else {
                            // Without meta, a "result" object's msg and code are reported as a
                            // server error even if its code means success.
                            JSONObject result1Json = jsonObject.optJSONObject("result");
                            if (result1Json != null) {
                                String message = result1Json.optString("msg");
                                int code = result1Json.optInt("code");
                                callServerErrorMsg(code, message);
                            } else {
                                // With neither meta nor result the error code is -2.
                                callServerErrorMsg(-2, context.getString(R.string.text_error));
                            }
                        }
                    } else if (url.contains("/AccessDevInfo") || url.contains("/PreNetwork/WifiConfig")) {
                        callSuccessJson(strJson);
                    } else if (url.contains("https://iot.homeapp.example/api/resource/v3/device/list/page")) {
                        // Same check as the fallback below, tested before the substring rules that
                        // follow.
                        JSONObject jsonObject = new JSONObject(strJson);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            callSuccessJson(strJson);
                        } else {
                            callServerErrorMsg(code, jsonObject.optString("msg"));
                        }
                    } else {
                        JSONObject jsonObject = new JSONObject(strJson);
                        // optInt gives 0 when "code" is missing, so {"data":1} counts as an error.
                        // optString then gives "", which callServerErrorMsg drops, so the caller
                        // gets neither onSuccess nor onServerErrorMsg.
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            callSuccessJson(strJson);
                        } else {
                            callServerErrorMsg(code, jsonObject.optString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is reported as -3 with the url placed into the
                    // formatted message; context must be non-null here.
                    callServerErrorMsg(-3, String.format(context.getString(R.string.text_error2Value), url));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onHideLoading("2");
                }
                // These defaults stay only if no branch below sets them; every branch does.
                String err = "";
                String net = "";
                boolean isTokenExpired = false;
                // The message test also catches DNS failures wrapped in other exception types.
                if (e instanceof UnknownHostException || (e.getMessage() != null && e.getMessage().contains("Unable to resolve host"))) {
                    err = "网络连接失败，请检查网络设置";
                    net = "NETWORK_ERROR";
                } else if (e instanceof SocketTimeoutException) {
                    err = "网络请求超时，请重试";
                    net = "TIMEOUT_ERROR";
                } else if (e instanceof ConnectException) {
                    err = "无法连接到服务器，请检查网络";
                    net = "CONNECT_ERROR";
                } else if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    // The HTTP status becomes the error code. For example a 502 gives net "502"
                    // and err "服务器错误: 502" unless the body supplies a message.
                    net = String.valueOf(httpException.code());
                    err = "服务器错误: " + httpException.code();

                    // 处理HTTP错误响应
                    try {
                        if (httpException.response() != null && httpException.response().errorBody() != null) {
                            // An OkHttp response body can be read only once, so this read consumes
                            // it.
                            String errorBody = httpException.response().errorBody().string();
                            JSONObject errorJson = new JSONObject(errorBody);

                            // 检查是否包含meta字段
                            JSONObject metaJson = errorJson.optJSONObject("meta");
                            if (metaJson != null) {
                                // optString turns a numeric 401 into "401", so the expiry test
                                // matches the code whether the JSON sends it as a number or as a
                                // string.
                                String code = metaJson.optString("code");
                                String message = metaJson.optString("message");

                                // 使用服务器返回的错误消息
                                if (!TextUtils.isEmpty(message)) {
                                    // The server text replaces the default message, and the expiry
                                    // test below searches this text.
                                    err = message;
                                }

                                // 检查是否是token过期
                                if (TextUtils.equals(code, "401") &&
                                        (err.contains("Access token expired") || err.contains("refresh token expired"))) {

                                    // 不继续回调错误
                                    isTokenExpired = true;
                                    // 处理token过期 - 执行登出操作
                                    MyApp.logOut(true);
                                }
                            }
                        }
                    } catch (Exception parseException) {
                        // A body that cannot be parsed only logs, and the caller still gets the
                        // status-based message.
                        LogUtils.log(LogUtils.Type.E, "RetrofitUtil", "Error parsing error response: " + parseException.getMessage());
                    }
                } else {
                    err = "网络请求失败";
                    net = "UNKNOWN_ERROR";
                }

                // onError is left out after an expired token, but onCompleted below still runs.
                if (!isTokenExpired && callback != null) {
                    callback.onError(e, net, err);
                }
                // RxJava sends no onComplete after onError, so it is called here by hand to remove
                // the subscription and fire onCompleted on the failure path too.
                onComplete();
            }

            @Override
            public void onComplete() {
                // The subscription is removed only once disposed; otherwise it stays in the
                // composite until the caller clears it.
                if (mDisposable.isDisposed()) {
                    if (mCompositeDisposable != null) {
                        mCompositeDisposable.remove(mDisposable);
                    }
                }
                if (callback != null) {
                    callback.onCompleted();
                }
            }

            private String getReplaceMsg(String msg) {
                // Any message mentioning resourceCategory becomes blank and is therefore never
                // shown.
                if (msg.contains("resourceCategory")) {
                    return "";
                }
                return msg;
            }

            private void callServerErrorMsg(int errorCode, String msg) {
                String data = getReplaceMsg(msg);
                // Blank messages never reach the callback, so such a server error produces no
                // error callback at all.
                if (!StringUtil.isBlank(data)) {
                    if (callback != null) {
                        callback.onServerErrorMsg(errorCode, data);
                    }
                }
            }

            // The raw JSON string is passed on unchanged; callers parse it themselves.
            private void callSuccessJson(String strJson) {
                if (callback != null) {
                    callback.onSuccess(strJson);
                }
            }

            private void callError(Throwable e, String netErrorCode, String netErrorMsg) {
                if (callback != null) {
                    callback.onError(e, netErrorCode, netErrorMsg);
                }
            }
        });
    }

    private static ApiService getRequest() {
        // A blank url makes NetworkEngine use its default host, with the token on.
        return NetworkEngine.getInstance(null, "", true).getRetrofit().create(apiServiceClass);
    }

    private static ApiService getRequest(boolean isGetToken) {
        // The default host with the token flag chosen by the caller.
        return NetworkEngine.getInstance(null, "", isGetToken).getRetrofit().create(apiServiceClass);
    }

    private static ApiService getRequest(String url) {
        // A caller-chosen base URL with the token on.
        return NetworkEngine.getInstance(null, url, true).getRetrofit().create(apiServiceClass);
    }

    private static ApiService getRequest(HashMap<String, String> hashMap, String url) {
        // Custom headers plus a base URL, with the token on unless hashMap carries a non-blank
        // "type".
        return NetworkEngine.getInstance(hashMap, url, true).getRetrofit().create(apiServiceClass);
    }
}
