/*
 * Declares Retrofit calls that share one shape, a form POST under api/ with the caller's headers.
 * request reaches an endpoint by name, while every other method fixes its own path, so
 * request("loadWallet", h, p) and loadWallet(h, p) send the same request. A method only builds a
 * Call: nothing goes out until execute() or enqueue() runs it, and each Call runs once.
 */
package com.garrilix.common.network;

import java.util.Map;

import com.zzxy.httplibrary.QdResponse;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The backend's user endpoints. Every call posts its params as a form, with the headers from
 * {@link ParamsBuilder#getHeaders}, and answers in a {@link QdResponse} envelope.
 */
public interface ApiService {
    /** The feature pages' endpoints (challenge, wallet, tasks, lotteries), each by its name. */
    @FormUrlEncoded
    @POST("api/{name}")
    Call<QdResponse> request(@Path("name") String name, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Unlike request(), this method fixes its path. request() percent-encodes its name, so a name
     * holding a slash stays one path segment rather than two.
     */
    @FormUrlEncoded
    @POST("api/deleteUser")
    Call<QdResponse> deleteUser(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The relative path is appended to the base URL's path, which Retrofit requires to end in a
     * slash.
     */
    @FormUrlEncoded
    @POST("api/loadAccount")
    Call<QdResponse> loadAccount(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A null map, or a null key or value in either map, makes Retrofit throw
     * IllegalArgumentException when the request is built.
     */
    @FormUrlEncoded
    @POST("api/loadAddresses")
    Call<QdResponse> loadAddresses(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Retrofit URL-encodes the param values into the form body, so callers pass them raw.
     */
    @FormUrlEncoded
    @POST("api/loadBanner")
    Call<QdResponse> loadBanner(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * An empty params map posts an empty form, and the headers still go out.
     */
    @FormUrlEncoded
    @POST("api/loadByKey")
    Call<QdResponse> loadByKey(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Running the same Call twice throws IllegalStateException; clone() gives a fresh Call for the
     * same request.
     */
    @FormUrlEncoded
    @POST("api/loadCart")
    Call<QdResponse> loadCart(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * execute() blocks, so on Android it belongs off the main thread; enqueue() hands its callback
     * to the main thread.
     */
    @FormUrlEncoded
    @POST("api/loadCategoryTree")
    Call<QdResponse> loadCategoryTree(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A non-2xx answer still arrives as a Response with isSuccessful() false, not as an exception;
     * body() is then null, and errorBody() holds the text.
     */
    @FormUrlEncoded
    @POST("api/loadCollection")
    Call<QdResponse> loadCollection(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A network failure comes back as an IOException from execute(), or through onFailure from
     * enqueue().
     */
    @FormUrlEncoded
    @POST("api/loadCoupons")
    Call<QdResponse> loadCoupons(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * cancel() stops the Call, and an enqueued call then reports onFailure.
     */
    @FormUrlEncoded
    @POST("api/loadDetailPage")
    Call<QdResponse> loadDetailPage(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Its path is separate from loadFavs, and nothing here makes the two aliases.
     */
    @FormUrlEncoded
    @POST("api/loadFavorites")
    Call<QdResponse> loadFavorites(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * See loadFavorites: only the path tells these two apart.
     */
    @FormUrlEncoded
    @POST("api/loadFavs")
    Call<QdResponse> loadFavs(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Each entry of the header map becomes one request header.
     */
    @FormUrlEncoded
    @POST("api/loadFollowers")
    Call<QdResponse> loadFollowers(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * OkHttp throws IllegalArgumentException for a header value with characters outside its
     * allowed set.
     */
    @FormUrlEncoded
    @POST("api/loadHelp")
    Call<QdResponse> loadHelp(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Its path is not loadList's, and nothing here shares results between the two.
     */
    @FormUrlEncoded
    @POST("api/loadHistoryList")
    Call<QdResponse> loadHistoryList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Call.request() gives the built request without sending it, so its URL and body can be
     * checked first.
     */
    @FormUrlEncoded
    @POST("api/loadItem")
    Call<QdResponse> loadItem(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The method adds no field of its own, so anything the backend needs must be in params.
     */
    @FormUrlEncoded
    @POST("api/loadLatest")
    Call<QdResponse> loadLatest(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Form fields follow the map's iteration order, so a LinkedHashMap keeps them in insertion
     * order.
     */
    @FormUrlEncoded
    @POST("api/loadLevels")
    Call<QdResponse> loadLevels(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A Map holds one value per key, so a field name cannot repeat in the form.
     */
    @FormUrlEncoded
    @POST("api/loadList")
    Call<QdResponse> loadList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadNotice")
    Call<QdResponse> loadNotice(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadOffers")
    Call<QdResponse> loadOffers(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadOrders")
    Call<QdResponse> loadOrders(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Any paging goes in params too; the path carries none.
     */
    @FormUrlEncoded
    @POST("api/loadPageOf")
    Call<QdResponse> loadPageOf(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadProfile")
    Call<QdResponse> loadProfile(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadProgress")
    Call<QdResponse> loadProgress(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadRanking")
    Call<QdResponse> loadRanking(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadRecommend")
    Call<QdResponse> loadRecommend(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadRewards")
    Call<QdResponse> loadRewards(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadSearchPage")
    Call<QdResponse> loadSearchPage(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Its path is separate from loadSettingsList below.
     */
    @FormUrlEncoded
    @POST("api/loadSettings")
    Call<QdResponse> loadSettings(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Only the path suffix tells this apart from loadSettings.
     */
    @FormUrlEncoded
    @POST("api/loadSettingsList")
    Call<QdResponse> loadSettingsList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadShop")
    Call<QdResponse> loadShop(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadSubscriptions")
    Call<QdResponse> loadSubscriptions(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadTag")
    Call<QdResponse> loadTag(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadTasks")
    Call<QdResponse> loadTasks(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadTopic")
    Call<QdResponse> loadTopic(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadVideos")
    Call<QdResponse> loadVideos(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/loadWallet")
    Call<QdResponse> loadWallet(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Its path is separate from postSign, and nothing here makes the two aliases.
     */
    @FormUrlEncoded
    @POST("api/postCheckin")
    Call<QdResponse> postCheckin(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postComment")
    Call<QdResponse> postComment(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postLogin")
    Call<QdResponse> postLogin(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postOrder")
    Call<QdResponse> postOrder(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The body goes out as application/x-www-form-urlencoded, built from params.
     */
    @FormUrlEncoded
    @POST("api/postPayment")
    Call<QdResponse> postPayment(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postRefund")
    Call<QdResponse> postRefund(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postRegister")
    Call<QdResponse> postRegister(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/postSign")
    Call<QdResponse> postSign(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The method adds no header of its own beyond the form's content type; only the passed map is
     * sent.
     */
    @FormUrlEncoded
    @POST("api/postTokens")
    Call<QdResponse> postTokens(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/saveAddress")
    Call<QdResponse> saveAddress(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/saveEntry")
    Call<QdResponse> saveEntry(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/saveProfile")
    Call<QdResponse> saveProfile(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Its path is separate from submitRecord below.
     */
    @FormUrlEncoded
    @POST("api/saveRecord")
    Call<QdResponse> saveRecord(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Only the path tells this apart from saveRecord.
     */
    @FormUrlEncoded
    @POST("api/submitRecord")
    Call<QdResponse> submitRecord(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * As for every method, turning the body into a QdResponse is left to the converter set on the
     * Retrofit instance.
     */
    @FormUrlEncoded
    @POST("api/updateInfo")
    Call<QdResponse> updateInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
