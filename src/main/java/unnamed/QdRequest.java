/*
 * Wraps a set of backend endpoints so that each screen gets exactly one asynchronous answer
 * through RequestCallback. Each public method builds a parameter map with ParamsBuilder and asks
 * HttpManager for a Retrofit service, either ApiService or ContentApi. It takes headers from
 * ParamsBuilder.getHeaders and passes the resulting Call to enqueue. enqueue stores the callback
 * against the call in a shared map, starts the request, and on completion removes that entry and
 * turns the outcome into onSuccess or onFailed. Callers tell the three failure kinds apart by the
 * fromServer flag and status: transport errors, HTTP or empty-body errors, and server replies
 * whose own success flag is false.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrilix.common.R;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.network.ApiService;
import com.garrilix.common.network.ParamsBuilder;
import com.zzxy.httplibrary.HttpManager;
import com.zzxy.httplibrary.QdResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pending map is an instance field, so a callback can be found only by the QdRequest object
 * whose enqueue stored it. Every request method returns before any network result exists, and the
 * caller learns the outcome only through RequestCallback.
 */
public class QdRequest  {
    // Pending calls and the callbacks waiting for their results
    private Map<Call<QdResponse>, RequestCallback> pendingCallbacks = new HashMap<>();
    /**
     * Removes and returns the callback stored for a call, or null when none is stored. It holds
     * the same lock as enqueue, so the HashMap is never read and written from two threads at once.
     * Because the entry is removed, a second lookup for the same call returns null, which keeps
     * each callback to a single delivery. A lookup succeeds only when the call passed in matches,
     * by equals and hashCode, the object that enqueue stored.
     */
    private RequestCallback takeCallback(Call<QdResponse> call) {
        synchronized (pendingCallbacks) {
            return pendingCallbacks.remove(call);
        }
    }
    /**
     * The user id is read from UserSession when this method runs, not when QdRequest is built. A
     * sign-in or sign-out between two calls therefore changes what is sent.
     */
    public void loadProfile(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.buildUserParams(UserSession.getInstance().getUserId());
        enqueue(HttpManager.getInstance().create(ApiService.class).loadProfile(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    /**
     * offset reaches loadItemParams as an int, whereas loadComments takes its offset as a String,
     * so callers must format the value themselves there.
     */
    public void loadItem(String categoryId, int offset, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.loadItemParams(categoryId, offset);
        enqueue(HttpManager.getInstance().create(ApiService.class).loadItem(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * Shares idTitleParams with loadGroup, so both endpoints receive the same parameter layout and
     * a change to that builder affects both requests.
     */
    public void submitForm(String parentId, String title, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.idTitleParams(parentId, title);
        // Every ContentApi request in this class passes true as the first getHeaders flag, and
        // every request passes false as the second. ApiService requests use either first value, so
        // the flag has to be chosen per endpoint.
        enqueue(HttpManager.getInstance().create(ContentApi.class).submitForm(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * The callback is registered before the call starts. If put came after call.enqueue, a
     * response delivered on another thread could reach takeCallback first, find nothing and be
     * dropped. A Retrofit Call can be enqueued only once, so each call given here must be new;
     * every method above and below creates one just before calling. The map keeps the callback,
     * and anything it references, reachable until the call completes.
     */
    protected void enqueue(Call<QdResponse> call, RequestCallback callback) {
        synchronized (pendingCallbacks) {
            pendingCallbacks.put(call, callback);
        }
        // Retrofit runs exactly one of onFailure or onResponse for each enqueued call, so each
        // callback receives one outcome.
        call.enqueue(new Callback<QdResponse>() {
            @Override
            public void onFailure(Call<QdResponse> call, Throwable t) {
                // onFailure covers transport problems such as no connection, a timeout or an
                // exception while converting the body; HTTP error codes arrive in onResponse
                // instead. The entry is removed before logging, so the map is cleared even when no
                // callback is waiting.
                RequestCallback callback = takeCallback(call);
                AppLogger.e("QdRequest", "onFailure: " + t.getLocalizedMessage());
                // A null here means no callback was stored for this call, for example a null that
                // slipped past the @NonNull annotation. In that case the failure ends at the log
                // line.
                if (callback == null) {
                    return;
                }
                // Transport failures report fromServer false and status -1, a value no HTTP code
                // can take, so callers can tell them apart from the HTTP branch below. The message
                // is a localized string resolved through AppConstants.appContext, which must
                // already be set when any request fails.
                callback.onFailed(false, -1, AppConstants.appContext.getString(R.string.network_error));
            }
            @Override
            public void onResponse(Call<QdResponse> call, Response<QdResponse> response) {
                // Removed the same way as in onFailure, so the two paths can never both deliver to
                // one callback.
                RequestCallback callback = takeCallback(call);
                if (callback == null) {
                    return;
                }
                // Retrofit counts codes 200 to 299 as successful. A successful code with no body,
                // such as 204, still falls to the else branch below and is reported as an HTTP
                // failure with that code.
                if (response.isSuccessful() && response.body() != null) {
                    QdResponse resp = response.body();
                    // isSuccess is the application-level flag inside the body and is independent
                    // of the HTTP code checked above.
                    if (resp.isSuccess()) {
                        // Prefers result and falls back to data. With result null and data holding
                        // a list, the list is delivered; with both set, result is delivered and
                        // data is ignored. RequestCallback is used raw, so no cast is checked
                        // here, and T must match the type the body actually holds or the caller's
                        // own assignment throws ClassCastException.
                        Object data = resp.getResult() == null
                                ? resp.getData()
                                : resp.getResult();
                        callback.onSuccess(data, resp.getStatus(), resp.getMsg());
                    } else {
                        // Uses the server message when it is non-empty and otherwise falls back to
                        // result as text. String.valueOf turns a null result into the four-letter
                        // string null.
                        String msg = !TextUtils.isEmpty(resp.getMsg())
                                ? resp.getMsg()
                                : String.valueOf(resp.getResult());
                        // fromServer true marks a reply that the backend produced but flagged as
                        // unsuccessful. It carries the body's own status, not the HTTP code.
                        callback.onFailed(true, resp.getStatus(), msg);
                    }
                } else {
                    // HTTP errors carry the raw HTTP code and status message with fromServer
                    // false, for example 404 with Not Found over HTTP/1.1; the error body is not
                    // read.
                    callback.onFailed(false, response.code(), response.message());
                }
            }
        });
    }
    /**
     * The feature pages' endpoint [name], for the signed-in user or the guest, with its params.
     */
    public void request(String name, Map<String, String> params, @NonNull RequestCallback callback) {
        // name selects the endpoint through the service's request method. The params map goes
        // through as given, with nothing added in this method, so the caller must supply the full
        // parameter set.
        enqueue(HttpManager.getInstance().create(ApiService.class).request(name,
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * The three values go to threeFieldParams by position, so swapping arguments at a call site
     * changes what is sent without any error.
     */
    public void submitThreeFields(String value1, String value2, String value3, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.threeFieldParams(value1, value2, value3);
        enqueue(HttpManager.getInstance().create(ContentApi.class).submitThreeFields(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * Takes no input of its own, so commonParams alone decides the parameters; the same holds for
     * every method below that calls only commonParams.
     */
    public void loadHome(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadHome(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * The call is created before the debug line. The log prints every parameter name and value
     * through Map.toString, in the form {key=value, key2=value2}.
     */
    public void loadOrders(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).loadOrders(
                ParamsBuilder.getHeaders(false, false), params);
        AppLogger.d("BBZRequest", "postData:" + params.toString());
        enqueue(call, callback);
    }
    public void loadSettings(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ApiService.class).loadSettings(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    public void loadList(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ApiService.class).loadList(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    public void loadCategories(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadCategories(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * userId comes from the caller rather than from UserSession, unlike loadProfile, so the caller
     * chooses which user id is sent.
     */
    public void updateInfo(String userId, String value, String field, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.updateInfoParams(userId, value, field);
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).updateInfo(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    /**
     * Uses the false first header flag and logs the full parameter map before sending, like
     * saveRecord.
     */
    public void saveEntry(String title, String content, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.entryParams(title, content);
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).saveEntry(
                ParamsBuilder.getHeaders(false, false), params);
        AppLogger.d("BBZRequest", "postData:" + params.toString());
        enqueue(call, callback);
    }
    /**
     * recordParams is positional and shared with postPayment and postRegister, each filling the
     * same five slots with different arguments. Here the first slot gets title, in postPayment it
     * gets content, and in postRegister it gets title again with categoryId second. Changing
     * recordParams therefore changes all three requests.
     */
    public void saveRecord(String title, String content, String title2, String type, String origin, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.recordParams(title, content, title2, type, origin);
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).saveRecord(
                ParamsBuilder.getHeaders(false, false), params);
        AppLogger.d("BBZRequest", "postData:" + params.toString());
        enqueue(call, callback);
    }
    /**
     * Takes an article id like loadArticle, but builds its map with detailParams, so the two
     * requests can send different parameters for the same id.
     */
    public void loadDetail(String articleId, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.detailParams(articleId);
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadDetail(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * titleUserParams is shared with loadBanner and loadShop, each reading the user id from
     * UserSession at call time. Its argument order is title first, then user id.
     */
    public void loadNotice(String title, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.titleUserParams(title, UserSession.getInstance().getUserId());
        enqueue(HttpManager.getInstance().create(ApiService.class).loadNotice(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    /**
     * Both strings pass to statusParams in this order, and the request goes to ContentApi with the
     * true first header flag.
     */
    public void checkStatus(String title, String key, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.statusParams(title, key);
        enqueue(HttpManager.getInstance().create(ContentApi.class).checkStatus(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * Five positional strings go to submitRecordParams. The argument order differs from
     * saveRecord, whose builder takes title, content, title2, type, origin.
     */
    public void submitRecord(String title, String title2, String type, String content, String value, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.submitRecordParams(title, title2, type, content, value);
        enqueue(HttpManager.getInstance().create(ApiService.class).submitRecord(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * Same parameter builder and header flags as loadNotice and loadShop; only the service method
     * differs.
     */
    public void loadBanner(String title, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.titleUserParams(title, UserSession.getInstance().getUserId());
        enqueue(HttpManager.getInstance().create(ApiService.class).loadBanner(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    public void loadFeed(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadFeed(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    public void loadTopics(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadTopics(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * keyword is passed unchanged to searchParams, so any trimming or empty-string handling has to
     * happen in the builder or at the call site.
     */
    public void searchItems(String keyword, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.searchParams(keyword);
        enqueue(HttpManager.getInstance().create(ContentApi.class).searchItems(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    public void loadRanking(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ApiService.class).loadRanking(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    /**
     * Seven positional strings feed uploadParams. Any reordering at a call site silently sends
     * values in the wrong slots.
     */
    public void uploadItem(String content, String content2, String type, String value, String originId, String title, String key, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.uploadParams(content, content2, type, value, originId, title, key);
        enqueue(HttpManager.getInstance().create(ContentApi.class).uploadItem(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    public void loadCoupons(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ApiService.class).loadCoupons(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    public void loadMessages(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadMessages(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * value comes before categoryId here, the reverse of the order loadPageOf uses for its
     * category argument.
     */
    public void loadPage(String value, String categoryId, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.pageParams(value, categoryId);
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadPage(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    public void loadAddresses(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ApiService.class).loadAddresses(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    public void loadFavorites(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ApiService.class).loadFavorites(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    public void loadHistory(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadHistory(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    public void loadBalance(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadBalance(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * Logs the whole parameter map before sending, as the other post methods that use commonParams
     * do.
     */
    public void postTokens(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).postTokens(
                ParamsBuilder.getHeaders(false, false), params);
        AppLogger.d("BBZRequest", "postData:" + params.toString());
        enqueue(call, callback);
    }
    public void loadRecommend(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ApiService.class).loadRecommend(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * cartParams takes no arguments, yet unlike commonParams it is a separate builder, so cart
     * requests can carry a different fixed parameter set.
     */
    public void loadCart(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.cartParams();
        enqueue(HttpManager.getInstance().create(ApiService.class).loadCart(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    public void loadAlbums(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadAlbums(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * Builds the same user parameter map as loadProfile, with the id read from UserSession at call
     * time.
     */
    public void loadAccount(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.buildUserParams(UserSession.getInstance().getUserId());
        enqueue(HttpManager.getInstance().create(ApiService.class).loadAccount(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    /**
     * Deletes the signed-in user, or the guest, on the backend.
     */
    public void deleteUser(@NonNull RequestCallback callback) {
        // Uses the same buildUserParams map and header flags as loadProfile and loadAccount.
        // Reading and deleting the account differ only in the service method called.
        Map<String, String> params = ParamsBuilder.buildUserParams(UserSession.getInstance().getUserId());
        enqueue(HttpManager.getInstance().create(ApiService.class).deleteUser(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }

    public void loadCategoryTree(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ApiService.class).loadCategoryTree(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * String concatenation calls params.toString implicitly, so this log line prints the same text
     * as the explicit toString calls elsewhere.
     */
    public void saveProfile(String value, String value2, String userId, String gender, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.profileParams(value, value2, userId, gender);
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).saveProfile(
                ParamsBuilder.getHeaders(false, false), params);
        AppLogger.d("BBZRequest", "postData:" + params);
        enqueue(call, callback);
    }
    /**
     * offset arrives as a String here, unlike the int offset of loadItem, and is passed through to
     * commentListParams as given.
     */
    public void loadComments(String categoryId, String offset, String title, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commentListParams(categoryId, offset, title);
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadComments(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    public void deleteItem(String itemId, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.deleteParams(itemId);
        enqueue(HttpManager.getInstance().create(ContentApi.class).deleteItem(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * page stays an int and the current user id is added from UserSession, so results can differ
     * between signed-in sessions for the same category and page.
     */
    public void loadPageOf(String categoryId, int page, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.categoryPageParams(categoryId, page, UserSession.getInstance().getUserId());
        enqueue(HttpManager.getInstance().create(ApiService.class).loadPageOf(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    public void loadLikes(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadLikes(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * postSign, postLogin, postRefund and postCheckin all send only commonParams with the false
     * first header flag. They differ only in the service method called.
     */
    public void postSign(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).postSign(
                ParamsBuilder.getHeaders(false, false), params);
        AppLogger.d("BBZRequest", "postData:" + params.toString());
        enqueue(call, callback);
    }
    public void postLogin(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).postLogin(
                ParamsBuilder.getHeaders(false, false), params);
        AppLogger.d("BBZRequest", "postData:" + params.toString());
        enqueue(call, callback);
    }
    public void loadTag(String tagId, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.tagParams(tagId);
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).loadTag(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    public void loadGifts(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadGifts(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    public void loadCollection(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ApiService.class).loadCollection(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    /**
     * userId is supplied by the caller rather than read from UserSession.
     */
    public void loadCourse(String userId, String referral, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.courseParams(userId, referral);
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadCourse(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    public void loadVideos(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ApiService.class).loadVideos(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    /**
     * items is a single string handed to orderParams as is, so any joining of several items must
     * already have been done by the caller.
     */
    public void postOrder(String content, String userId, String categoryId, String items, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.orderParams(content, userId, categoryId, items);
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).postOrder(
                ParamsBuilder.getHeaders(false, false), params);
        AppLogger.d("BBZRequest", "postData:" + params.toString());
        enqueue(call, callback);
    }
    /**
     * keyParams takes the caller's items string unchanged.
     */
    public void loadByKey(String items, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.keyParams(items);
        enqueue(HttpManager.getInstance().create(ApiService.class).loadByKey(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    public void loadFollowers(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ApiService.class).loadFollowers(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    public void loadWallet(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        enqueue(HttpManager.getInstance().create(ApiService.class).loadWallet(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    /**
     * keywordParams is shared with loadSubscriptions, so both endpoints receive the same parameter
     * layout for the same keyword and key.
     */
    public void loadSearchPage(String keyword, String key, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.keywordParams(keyword, key);
        enqueue(HttpManager.getInstance().create(ApiService.class).loadSearchPage(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    public void loadShop(String title, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.titleUserParams(title, UserSession.getInstance().getUserId());
        enqueue(HttpManager.getInstance().create(ApiService.class).loadShop(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    public void loadTopic(String content, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.topicParams(content);
        enqueue(HttpManager.getInstance().create(ApiService.class).loadTopic(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    public void loadSubscriptions(String keyword, String key, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.keywordParams(keyword, key);
        enqueue(HttpManager.getInstance().create(ApiService.class).loadSubscriptions(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    /**
     * helpParams takes the user id first and the title second, the reverse of titleUserParams used
     * by loadNotice, loadBanner and loadShop.
     */
    public void loadHelp(String title, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.helpParams(UserSession.getInstance().getUserId(), title);
        enqueue(HttpManager.getInstance().create(ApiService.class).loadHelp(
                ParamsBuilder.getHeaders(false, false), params), callback);
    }
    public void loadReviews(String categoryId, String title, String content, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.reviewParams(categoryId, title, content);
        enqueue(HttpManager.getInstance().create(ContentApi.class).loadReviews(
                ParamsBuilder.getHeaders(true, false), params), callback);
    }
    /**
     * Calls recordParams with content in its first slot, whereas saveRecord puts title there.
     */
    public void postPayment(String content, String title2, String type, String origin, String value, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.recordParams(content, title2, type, origin, value);
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).postPayment(
                ParamsBuilder.getHeaders(false, false), params);
        AppLogger.d("BBZRequest", "postData:" + params);
        enqueue(call, callback);
    }
    public void loadMessagesCount(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ContentApi.class).loadMessagesCount(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    public void loadHistoryList(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).loadHistoryList(
                ParamsBuilder.getHeaders(false, false), params);
        enqueue(call, callback);
    }
    public void loadArticle(String articleId, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.articleParams(articleId);
        Call<QdResponse> call = HttpManager.getInstance().create(ContentApi.class).loadArticle(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    /**
     * Reuses recordParams with title, categoryId, id, password and type in its five slots. The
     * debug line logs only keySet, so parameter names appear in the log but not their values.
     */
    public void postRegister(String title, String categoryId, String id, String password, String type, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.recordParams(title, categoryId, id, password, type);
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).postRegister(
                ParamsBuilder.getHeaders(false, false), params);
        AppLogger.d("BBZRequest", "postData:" + params.keySet());
        enqueue(call, callback);
    }
    public void loadLatest(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).loadLatest(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    public void loadRelated(String title, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.relatedParams(title);
        Call<QdResponse> call = HttpManager.getInstance().create(ContentApi.class).loadRelated(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    public void loadFavs(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).loadFavs(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    public void loadOffers(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).loadOffers(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    public void postRefund(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).postRefund(
                ParamsBuilder.getHeaders(false, false), params);
        AppLogger.d("BBZRequest", "postData:" + params.toString());
        enqueue(call, callback);
    }
    public void loadStats(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ContentApi.class).loadStats(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    /**
     * loadSettingsList, loadProgress and loadRewards send the buildUserParams map with the false
     * first header flag, taking the id from UserSession when each is called.
     */
    public void loadSettingsList(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.buildUserParams(UserSession.getInstance().getUserId());
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).loadSettingsList(
                ParamsBuilder.getHeaders(false, false), params);
        enqueue(call, callback);
    }
    public void loadProgress(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.buildUserParams(UserSession.getInstance().getUserId());
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).loadProgress(
                ParamsBuilder.getHeaders(false, false), params);
        enqueue(call, callback);
    }
    /**
     * Five positional strings go to addressParams in the order referral, categoryId, channel,
     * value, content.
     */
    public void saveAddress(String referral, String categoryId, String channel, String value, String content, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.addressParams(referral, categoryId, channel, value, content);
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).saveAddress(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    public void loadBanners(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ContentApi.class).loadBanners(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    /**
     * value comes before title and value2 before categoryId; commentParams receives them in
     * exactly this order.
     */
    public void postComment(String value, String title, String value2, String categoryId, String content, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commentParams(value, title, value2, categoryId, content);
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).postComment(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    public void loadRewards(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.buildUserParams(UserSession.getInstance().getUserId());
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).loadRewards(
                ParamsBuilder.getHeaders(false, false), params);
        enqueue(call, callback);
    }
    public void loadTasks(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).loadTasks(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    public void loadGroup(String id, String title, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.idTitleParams(id, title);
        Call<QdResponse> call = HttpManager.getInstance().create(ContentApi.class).loadGroup(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    /**
     * levelParams takes no arguments, so the parameter set is fixed by that builder alone.
     */
    public void loadLevels(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.levelParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).loadLevels(
                ParamsBuilder.getHeaders(false, false), params);
        enqueue(call, callback);
    }
    /**
     * authorId and value2 go to detailPageParams, and the request uses ApiService with the true
     * first header flag.
     */
    public void loadDetailPage(String authorId, String value2, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.detailPageParams(authorId, value2);
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).loadDetailPage(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    public void postCheckin(@NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.commonParams();
        Call<QdResponse> call = HttpManager.getInstance().create(ApiService.class).postCheckin(
                ParamsBuilder.getHeaders(false, false), params);
        AppLogger.d("BBZRequest", "postData:" + params.toString());
        enqueue(call, callback);
    }
    /**
     * Uses ContentApi with the true first header flag, like every ContentApi request in this
     * class.
     */
    public void loadTags(String authorId, String content, @NonNull RequestCallback callback) {
        Map<String, String> params = ParamsBuilder.tagsParams(authorId, content);
        Call<QdResponse> call = HttpManager.getInstance().create(ContentApi.class).loadTags(
                ParamsBuilder.getHeaders(true, false), params);
        enqueue(call, callback);
    }
    /**
     * Generic callback that enqueue handles as a raw type, so T is not checked at runtime.
     * onFailed's fromServer is true only when the body's success flag is false. Its status is then
     * the body's status; otherwise it is the HTTP code, or -1 for a transport failure.
     */
    public interface RequestCallback<T> {
        void onSuccess(T result, int status, String msg);
        void onFailed(boolean fromServer, int status, String msg);
    }
}
