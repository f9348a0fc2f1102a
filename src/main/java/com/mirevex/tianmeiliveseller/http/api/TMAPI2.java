/*
 * Declares the Retrofit endpoints of the main API. GET calls turn each entry of the caller's map
 * into a query parameter. POST calls send a RequestBody the caller has already built, so the
 * caller chooses its content type and serialization. Every method except JpushwithNotification
 * takes the Authorization header per call rather than from an interceptor. None of these requests
 * carry a tm_url_name header, so BaseUrlInterceptor passes them through with their URL unchanged.
 */
package com.mirevex.tianmeiliveseller.http.api;

import com.mirevex.tianmeiliveseller.bean.MultiResult;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.bean.shortvideo.ShortVideoDetail;
import com.mirevex.tianmeiliveseller.bean.store.MainItemShopBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface TMAPI2 {

    String HOST = "https://api-main.example/";

    /**
     * 获取商品视频数据
     *
     * @param authorization
     * @param fields
     * @return
     */
    @GET("api/videopool/index")
    Observable<CommonResponse<List<ShortVideoDetail>>> videopool(
            @Header("Authorization") String authorization,
            @QueryMap Map<String, Object> fields);

    /**
     * The recommended shop list comes back nested twice, as a MultiResult of MainItemShopBean list
     * inside CommonResponse, so callers unwrap two levels to reach it.
     */
    @GET("api/userbasedspu/push")
    Observable<CommonResponse<MultiResult<List<MainItemShopBean>>>> getRecommedShop(
            @Header("Authorization") String authorization,
            @QueryMap Map<String, Object> fields);

    /**
     * This method and the POST methods below declare a raw CommonResponse, so any data in the
     * reply reaches the caller untyped.
     */
    @POST("api/uservideohistory/addorupdate")
    Observable<CommonResponse> addorupdate(
            @Header("Authorization") String authorization,
            @Body RequestBody body);

    @POST("api/videopool/mergedocument")
    Observable<CommonResponse> mergedocument(
            @Header("Authorization") String authorization,
            @Body RequestBody body);


    /**
     * Both this endpoint and the video history one above are named addorupdate on the server, so
     * one call either creates or updates a record.
     */
    @POST("api/spuhistory/addorupdate")
    Observable<CommonResponse> spuAddupdate(
            @Header("Authorization") String authorization,
            @Body RequestBody body);


    /**
     * 商品停留数据考擦U
     *
     * @param authorization
     * @param body
     * @return
     */
    @POST("api/spuinformation/mergedocument")
    Observable<CommonResponse> spuinformationMergedocument(
            @Header("Authorization") String authorization,
            @Body RequestBody body);

    /**
     * @param authorization
     * @param body
     * @return
     */
    @POST("api/serverpush/InChatCache")
    Observable<CommonResponse> InChatCache(
            @Header("Authorization") String authorization,
            @Body RequestBody body);


    /**
     * @param body
     * @return
     */
    @POST("api/serverpush/JpushwithNotification")
    Observable<CommonResponse> JpushwithNotification(
            @Body RequestBody body
    );
}
