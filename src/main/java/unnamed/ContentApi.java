/*
 * Declares the backend's content calls as Retrofit form posts. Every method takes a map of request
 * headers and a map of string form fields, sends them url-encoded, and returns an unexecuted Call
 * whose body is converted to QdResponse. All methods share this one shape, so only the endpoint
 * path decides what the server does. Nothing here checks which fields a given endpoint expects.
 */
package unnamed;

import java.util.Map;

import com.zzxy.httplibrary.QdResponse;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The backend's content endpoints, called the same way as ApiService's.
 */
public interface ContentApi {
    @FormUrlEncoded
    @POST("content/checkStatus")
    Call<QdResponse> checkStatus(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The paths have no leading slash, so they are appended to the base URL's own path rather than
     * replacing it.
     */
    @FormUrlEncoded
    @POST("content/deleteItem")
    Call<QdResponse> deleteItem(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadAlbums")
    Call<QdResponse> loadAlbums(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadArticle")
    Call<QdResponse> loadArticle(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadBalance")
    Call<QdResponse> loadBalance(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadBanners")
    Call<QdResponse> loadBanners(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadCategories")
    Call<QdResponse> loadCategories(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadComments")
    Call<QdResponse> loadComments(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadCourse")
    Call<QdResponse> loadCourse(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadDetail")
    Call<QdResponse> loadDetail(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadFeed")
    Call<QdResponse> loadFeed(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadGifts")
    Call<QdResponse> loadGifts(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadGroup")
    Call<QdResponse> loadGroup(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadHistory")
    Call<QdResponse> loadHistory(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadHome")
    Call<QdResponse> loadHome(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadLikes")
    Call<QdResponse> loadLikes(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadMessages")
    Call<QdResponse> loadMessages(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The count comes back inside the same QdResponse wrapper as every other call; how it is read
     * is up to the converter and the caller.
     */
    @FormUrlEncoded
    @POST("content/loadMessagesCount")
    Call<QdResponse> loadMessagesCount(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadPage")
    Call<QdResponse> loadPage(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadRelated")
    Call<QdResponse> loadRelated(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadReviews")
    Call<QdResponse> loadReviews(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadStats")
    Call<QdResponse> loadStats(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadTags")
    Call<QdResponse> loadTags(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/loadTopics")
    Call<QdResponse> loadTopics(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Search terms travel in the form body, not the query string, and are url-encoded along with
     * the other fields.
     */
    @FormUrlEncoded
    @POST("content/searchItems")
    Call<QdResponse> searchItems(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * As with the other submit calls, the number and names of the fields are whatever the caller
     * puts in params; the signature does not limit them.
     */
    @FormUrlEncoded
    @POST("content/submitForm")
    Call<QdResponse> submitForm(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("content/submitThreeFields")
    Call<QdResponse> submitThreeFields(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Only string fields are sent: no multipart part is declared, so any uploaded content must
     * already be a string value in params.
     */
    @FormUrlEncoded
    @POST("content/uploadItem")
    Call<QdResponse> uploadItem(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
