/*
 * Logs every HTTP call that passes through the OkHttp chain and copies selected ones into named
 * in-app logs through ParameterConst.addLogMsg. For each call it builds a readable request line
 * from the method, URL, headers and parameters and logs it. It then proceeds, peeks the response
 * body and logs it with the elapsed time. Which logs get a copy depends on the ParameterConst
 * flags and on the URL text, except the login and token logs, which need no flag. On any exception
 * the response is closed, recordErrorLogs writes the failure to the enabled logs, and the error is
 * rethrown.
 */
package com.ixreza.treeow_home.common.network;

import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

public class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = StandardCharsets.UTF_8;
    private static final Charset GBK = Charset.forName("GBK");

    @Override
    public Response intercept(Chain chain) throws IOException {
        // requestUrl is later rewritten into the formatted log line, while url keeps the raw
        // address for recordErrorLogs. response sits outside the try so the catch can close it.
        String requestUrl = "";
        String url = "";
        Response response = null;

        try {
            //获取Request
            Request request = chain.request();
            String method = request.method();
            String strParams = "无参";
            String strBody = "";
            //开始时间
            long t1 = System.nanoTime();
            // Only POST and PUT bodies are read; every other method, DELETE included, takes the
            // else branch and is labelled GET in the log.
            if ("POST".equals(method) || "PUT".equals(method)){
                RequestBody body = request.body();
                String errorParams = "错误";
                if (body instanceof FormBody) {
                    FormBody formBody = (FormBody) body;
                    strBody = String.format("<type=\"%s\",subtype=\"%s\",charset=\"%s\">", formBody.contentType().type(), formBody.contentType().subtype(), formBody.contentType().charset());

                    JSONObject object = new JSONObject();
                    // Each form value is decoded after escaping: a % not followed by two hex
                    // digits becomes %25 and + becomes %2B, so URLDecoder neither throws nor turns
                    // + into a space. Example: 50%+off becomes 50%25%2Boff and decodes back to
                    // 50%+off.
                    for (int i = 0; i < formBody.size(); i++) {
                        try {
                            String value = formBody.encodedValue(i)
                                    .replaceAll("%(?![0-9a-fA-F]{2})", "%25")
                                    .replaceAll("\\+", "%2B");
                            object.put(formBody.encodedName(i), URLDecoder.decode(value, "utf-8"));
                        } catch (Exception e) {
                            //解析出错时保留已解析的参数
                            break;
                        }
                    }
                    strParams = object.toString();
                } else {
                    // Other bodies are copied into an okio Buffer and read as UTF-8; any failure,
                    // a null body included, leaves the params as errorParams.
                    try {
                        Buffer buffer = new Buffer();
                        body.writeTo(buffer);
                        strParams = buffer.readUtf8();
                    } catch (Exception e) {
                        strParams = errorParams;
                    }
                }

                requestUrl = request.url().toString();
                url = requestUrl;
                // PUT requests are labelled POST too; the params are left out of this line and
                // handed to printJson separately.
                requestUrl = String.format("POST-发送请求 [%s] %s%nRequestHeader:%sRequestParams:",
                        requestUrl,
                        strBody,
                        request.headers());
            }else {
                requestUrl = request.url().toString();
                url = requestUrl;
                // The query string is decoded with the same escaping so the logged URL is
                // readable, while url still holds the encoded form.
                requestUrl = URLDecoder.decode(requestUrl
                        .replaceAll("%(?![0-9a-fA-F]{2})", "%25")
                        .replaceAll("\\+", "%2B"),"utf-8");
                requestUrl = String.format("GET-发送请求 [%s]%n%s",
                        requestUrl,
                        request.headers());
            }

            //加入Log日志(发送请求头)
            if (ParameterConst.isSingApLogMsg){
                // Matching runs on the formatted line, which holds the headers as well as the URL.
                // The device-add address is checked under three flags, so one request can land in
                // up to three logs.
                if (requestUrl.contains("/AccessDevInfo") || requestUrl.contains("/PreNetwork/WifiConfig") || requestUrl.contains("https://cloud-api.example/api/resource/v3/device/add")) {
                    ParameterConst.addLogMsg("addDevice",ParameterConst.currentSingApLogName, requestUrl + "\n" + strParams, false);
                }
            }
            if (ParameterConst.isSingBleLogMsg){
                if (requestUrl.contains("https://cloud-api.example/api/resource/v3/device/add")) {
                    ParameterConst.addLogMsg("addDevice",ParameterConst.currentSingBleLogName, requestUrl + "\n" + strParams, false);
                }
            }
            if (ParameterConst.isMultiBleLogMsg){
                if (requestUrl.contains("https://cloud-api.example/api/resource/v3/device/add")){
                    ParameterConst.addLogMsg("addDevice",ParameterConst.currentMultiBleLogName, requestUrl + "\n" + strParams, false);
                }
            }
            if (ParameterConst.isWeatherLogMsg){
                if (requestUrl.contains("https://api.caiyunapp.com/v2.6")){
                    ParameterConst.addLogMsg("refreshWeatherData",ParameterConst.currentWeatherLogName, requestUrl + "\n" + strParams, false);
                }
            }
            // Token refresh and login requests are logged whatever the flags, under the log name
            // stored in SpUtil.
            if (requestUrl.contains("https://cloud-api.example/api/user/account/refresh/token")){
                String logName = SpUtil.getInstance().getString("currentLoginTokenLogName");
                ParameterConst.addLogMsg("loginTokenData",logName, "刷新一次Token\n" + requestUrl + "\n" + strParams, false);
            }
            if (requestUrl.contains("https://cloud-api.example/api/user/account/login")){
                String logName = SpUtil.getInstance().getString("currentLoginTokenLogName");
                ParameterConst.addLogMsg("loginTokenData",logName, "登录_\n" + requestUrl + "\n" + strParams, false);
            }

            LogUtils.printJson(LogUtils.Type.W, "Http->", strParams, requestUrl);

            // Failures from the rest of the chain, such as a lost connection, land in the catch
            // below.
            response = chain.proceed(request);

            //结束时间
            long t2 = System.nanoTime();

            // peekBody copies at most 1024*1024 bytes (1 MiB) without consuming the real body, so
            // the caller can still read the full response; longer bodies appear cut off in the
            // log.
            ResponseBody responseBody = response.peekBody(1024*1024);

            String responseUrl = response.request().url().toString();
            responseUrl = URLDecoder.decode(responseUrl
                    .replaceAll("%(?![0-9a-fA-F]{2})", "%25")
                    .replaceAll("\\+", "%2B"), "utf-8");

            String respBody = responseBody.string();

            // Elapsed time is nanoseconds divided by 1e6: 23,400,000 ns prints as 23.4ms.
            String responseMsg = String.format("接收响应: [%s] %.1fms %s%nRequestHeader:%sRequestParams:%s\n返回json:",
                    responseUrl,
                    (t2 - t1) / 1e6d,
                    strBody,
                    request.headers(),
                    strParams
            );
            LogUtils.printJson(LogUtils.Type.W, "Http-Response", respBody, responseMsg);

            //加入Log日志（收取响应）
            if (ParameterConst.isSingApLogMsg){
                // Response matching runs on responseMsg, which also contains the request headers
                // and params, so an address found only in those still matches.
                if (responseMsg.contains("/AccessDevInfo") || responseMsg.contains("/PreNetwork/WifiConfig") || responseMsg.contains("https://cloud-api.example/api/resource/v3/device/add")) {
                    ParameterConst.addLogMsg("addDevice",ParameterConst.currentSingApLogName, responseMsg + "\n" + respBody, false);
                }
            }
            if (ParameterConst.isSingBleLogMsg){
                if (responseMsg.contains("https://cloud-api.example/api/resource/v3/device/add")) {
                    ParameterConst.addLogMsg("addDevice",ParameterConst.currentSingBleLogName, responseMsg + "\n" + respBody, false);
                }
            }
            if (ParameterConst.isMultiBleLogMsg){
                if (responseMsg.contains("https://cloud-api.example/api/resource/v3/device/add")){
                    ParameterConst.addLogMsg("addDevice",ParameterConst.currentMultiBleLogName, responseMsg + "\n" + respBody, false);
                }
            }
            if (ParameterConst.isWeatherLogMsg){
                if (responseMsg.contains("https://api.caiyunapp.com/v2.6")){
                    ParameterConst.addLogMsg("refreshWeatherData",ParameterConst.currentWeatherLogName, responseMsg + "\n" + respBody, false);
                }
            }
            // The token log also takes any response whose body has 401 together with either expiry
            // message, whatever the URL.
            if ((respBody.contains("401") && (respBody.contains("Access token expired") || respBody.contains("refresh token expired"))) || responseMsg.contains("https://cloud-api.example/api/user/account/refresh/token") || responseMsg.contains("https://cloud-api.example/api/user/account/login")) {
                String logName = SpUtil.getInstance().getString("currentLoginTokenLogName");
                ParameterConst.addLogMsg("loginTokenData",logName, responseMsg + "\n" + respBody, false);
            }

            // The original response goes back unread, since only the peeked copy was consumed.
            return response;
        } catch (Exception e) {
            //记录错误日志
            if (response != null) {
                // response is non-null here only if the failure came after proceed; closing it
                // frees its connection, because it is not returned.
                response.close();
            }
            String errMsg = e.getMessage();
            LogUtils.log(LogUtils.Type.E, "Http->", "Intercept error: " + errMsg);
            // url is still empty when the failure came before the address was read, and
            // recordErrorLogs treats that as a blank URL.
            recordErrorLogs(e, url);
            // IOExceptions stay IOExceptions, so callers keep getting the exception type that
            // Interceptor.intercept declares; anything else is wrapped in a RuntimeException.
            if (e instanceof IOException) {
                throw new IOException("网络请求失败: " + errMsg, e);
            }
            throw new RuntimeException("网络请求异常", e);
        }
    }

    /**
     * Writes the failure message to each enabled log according to the URL. The AP and single-BLE
     * logs take a blank URL or a matching one. The multi-BLE, weather and login-token logs take
     * any non-blank URL, whether it matches or not, and nothing for a blank one.
     */
    private void recordErrorLogs(Exception e,String url){
        String responseUrl = url;
        //加入Log日志(响应失败)
        if (ParameterConst.isSingApLogMsg){
            if (!StringUtil.isBlank(responseUrl)){
                if (responseUrl.contains("/AccessDevInfo") || responseUrl.contains("/PreNetwork/WifiConfig") || responseUrl.contains("https://cloud-api.example/api/resource/v3/device/add")) {
                    ParameterConst.addLogMsg("addDevice",ParameterConst.currentSingApLogName, "响应失败：" + e.getLocalizedMessage(), false);
                }
            }else {
                ParameterConst.addLogMsg("addDevice",ParameterConst.currentSingApLogName, "响应失败：" + e.getLocalizedMessage(), false);
            }
        }
        if (ParameterConst.isSingBleLogMsg){
            if (!StringUtil.isBlank(responseUrl)){
                if (responseUrl.contains("https://cloud-api.example/api/resource/v3/device/add")) {
                    ParameterConst.addLogMsg("addDevice",ParameterConst.currentSingBleLogName, "响应失败：" + e.getLocalizedMessage(), false);
                }
            }else {
                ParameterConst.addLogMsg("addDevice",ParameterConst.currentSingBleLogName, "响应失败：" + e.getLocalizedMessage(), false);
            }
        }
        if (ParameterConst.isMultiBleLogMsg){
            if (!StringUtil.isBlank(responseUrl)){
                if (responseUrl.contains("https://cloud-api.example/api/resource/v3/device/add")){
                    ParameterConst.addLogMsg("addDevice",ParameterConst.currentMultiBleLogName, "响应失败：" + e.getLocalizedMessage(), false);
                }else {
                    ParameterConst.addLogMsg("addDevice",ParameterConst.currentMultiBleLogName, "响应失败：" + e.getLocalizedMessage(), false);
                }
            }
        }
        if (ParameterConst.isWeatherLogMsg){
            if (!StringUtil.isBlank(responseUrl)){
                if (responseUrl.contains("https://api.caiyunapp.com/v2.6")){
                    ParameterConst.addLogMsg("refreshWeatherData",ParameterConst.currentWeatherLogName, "响应失败：" + e.getLocalizedMessage(), false);
                }else {
                    ParameterConst.addLogMsg("refreshWeatherData",ParameterConst.currentWeatherLogName, "响应失败：" + e.getLocalizedMessage(), false);
                }
            }
        }
        if (!StringUtil.isBlank(responseUrl)){
            if (responseUrl.contains("https://cloud-api.example/api/user/account/login")){
                String logName = SpUtil.getInstance().getString("currentLoginTokenLogName");
                ParameterConst.addLogMsg("loginTokenData",logName, "响应失败：" + e.getLocalizedMessage(), false);
            }else {
                String logName = SpUtil.getInstance().getString("currentLoginTokenLogName");
                ParameterConst.addLogMsg("loginTokenData",logName, "响应失败：" + e.getLocalizedMessage(), false);
            }
        }
    }
}
