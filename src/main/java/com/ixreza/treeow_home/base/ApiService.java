/*
 * Declares the Retrofit interface for HTTP calls. Each method takes the target URL at call time
 * and returns an RxJava Observable that emits the response as a String. The methods differ in HTTP
 * verb and in how parameters travel: none, a query map, form fields, a request body, or one
 * multipart part.
 */
package com.ixreza.treeow_home.base;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    //Get请求
    @GET
    Observable<String> getGetRequest(@Url String url);
    //Post请求
    @POST
    Observable<String> getPostRequest(@Url String url);

    @GET
    Observable<String> getGetParamRequest(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<String> getPostParamRequest(@Url String url, @FieldMap Map<String, Object> params);

    @POST
    Observable<String> getPostBodyRequest(@Url String url, @Body RequestBody body);

    @PUT
    Observable<String> getPutRequest(@Url String url, @Body RequestBody body);

    @Multipart
    @POST
    Observable<String> fileUploadMultipartBodyParts(@Url String url, @Part MultipartBody.Part file);

}
