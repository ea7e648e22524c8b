/*
 * Produces the string maps sent with backend calls. getHeaders builds the header map from
 * UserSession at the moment it is called. Every named builder hands its names and values, in
 * pairs, to the private of, which copies them into a new HashMap. Each call returns its own
 * mutable map, so a caller may add entries without affecting any other call. A null value is
 * stored as an empty string, so every name a builder lists is always present.
 */
package com.garrilix.common.network;

import java.util.HashMap;
import java.util.Map;

import unnamed.UserSession;

/**
 * Builds the headers and the form params of the backend calls. Each builder puts its arguments
 * under their own names; the user id, where a builder takes one, goes under {@link #KEY_USER_ID}.
 */
public class ParamsBuilder {

    /**
     * Every builder that takes a user id sends it under this name, so changing it changes all of
     * them at once.
     */
    public static final String KEY_USER_ID = "userId";

    public static final String HEADER_GUEST_ID = "guest_id";
    public static final String HEADER_USER_ID = "user_id";
    /**
     * A standard HTTP header; the no-cache value set below asks any cache to check with the server
     * before answering.
     */
    public static final String HEADER_NO_CACHE = "Cache-Control";

    /**
     * Every call names the device's guest; withUser adds the signed-in user for calls
     * whose params do not carry one, noCache asks that no cache answers.
     */
    public static Map<String, String> getHeaders(boolean withUser, boolean noCache) {
        // A new map on every call, so headers added by one caller never reach another request.
        Map<String, String> headers = new HashMap<>();
        // The guest id goes in on every call, signed in or not; both ids are read from the session
        // now, so a later sign-in shows up on the next call.
        headers.put(HEADER_GUEST_ID, UserSession.getInstance().getGuestId());
        if (withUser) {
            headers.put(HEADER_USER_ID, UserSession.getInstance().getUserId());
        }
        if (noCache) {
            headers.put(HEADER_NO_CACHE, "no-cache");
        }
        return headers;
    }

    /** The params as alternating names and values. */
    private static Map<String, String> of(String... namesAndValues) {
        // The result keeps no argument order, since HashMap keeps none.
        Map<String, String> params = new HashMap<>();
        // Steps two at a time, so the arguments must come in name and value pairs; with an odd
        // count the last name reads past the array and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // A later pair with the same name replaces an earlier one; for example of("a", "1",
            // "a", null) gives a single entry a mapped to the empty string.
            params.put(namesAndValues[i], namesAndValues[i + 1] == null ? "" : namesAndValues[i + 1]);
        }
        return params;
    }

    public static Map<String, String> commonParams() {
        // With no pairs the loop never runs, so this returns an empty new map the caller can fill;
        // cartParams and levelParams do the same.
        return of();
    }

    public static Map<String, String> cartParams() {
        return of();
    }

    public static Map<String, String> levelParams() {
        return of();
    }

    public static Map<String, String> buildUserParams(String userId) {
        return of(KEY_USER_ID, userId);
    }

    public static Map<String, String> loadItemParams(String categoryId, int offset) {
        // The int offset becomes its decimal text, 20 giving "20"; categoryPageParams turns page
        // into text the same way.
        return of("categoryId", categoryId, "offset", String.valueOf(offset));
    }

    public static Map<String, String> categoryPageParams(String categoryId, int page, String userId) {
        return of("categoryId", categoryId, "page", String.valueOf(page), KEY_USER_ID, userId);
    }

    public static Map<String, String> idTitleParams(String id, String title) {
        return of("id", id, "title", title);
    }

    public static Map<String, String> threeFieldParams(String value1, String value2, String value3) {
        return of("value1", value1, "value2", value2, "value3", value3);
    }

    public static Map<String, String> updateInfoParams(String userId, String value, String field) {
        return of(KEY_USER_ID, userId, "value", value, "field", field);
    }

    public static Map<String, String> entryParams(String title, String content) {
        return of("title", title, "content", content);
    }

    public static Map<String, String> recordParams(String title, String content, String title2, String type, String origin) {
        return of("title", title, "content", content, "title2", title2, "type", type, "origin", origin);
    }

    /**
     * Builds the same single-entry map as articleParams.
     */
    public static Map<String, String> detailParams(String articleId) {
        return of("articleId", articleId);
    }

    public static Map<String, String> articleParams(String articleId) {
        return of("articleId", articleId);
    }

    public static Map<String, String> titleUserParams(String title, String userId) {
        return of("title", title, KEY_USER_ID, userId);
    }

    public static Map<String, String> statusParams(String title, String key) {
        return of("title", title, "key", key);
    }

    public static Map<String, String> submitRecordParams(String title, String title2, String type, String content, String value) {
        return of("title", title, "title2", title2, "type", type, "content", content, "value", value);
    }

    public static Map<String, String> searchParams(String keyword) {
        return of("keyword", keyword);
    }

    public static Map<String, String> uploadParams(String content, String content2, String type, String value,
            String originId, String title, String key) {
        return of("content", content, "content2", content2, "type", type, "value", value, "originId", originId,
                "title", title, "key", key);
    }

    public static Map<String, String> pageParams(String value, String categoryId) {
        return of("value", value, "categoryId", categoryId);
    }

    public static Map<String, String> profileParams(String value, String value2, String userId, String gender) {
        return of("value", value, "value2", value2, KEY_USER_ID, userId, "gender", gender);
    }

    /**
     * Here offset arrives as a string, unlike in loadItemParams, so a null offset is sent as empty
     * text rather than as a number.
     */
    public static Map<String, String> commentListParams(String categoryId, String offset, String title) {
        return of("categoryId", categoryId, "offset", offset, "title", title);
    }

    public static Map<String, String> deleteParams(String itemId) {
        return of("itemId", itemId);
    }

    public static Map<String, String> tagParams(String tagId) {
        return of("tagId", tagId);
    }

    public static Map<String, String> courseParams(String userId, String referral) {
        return of(KEY_USER_ID, userId, "referral", referral);
    }

    public static Map<String, String> orderParams(String content, String userId, String categoryId, String items) {
        return of("content", content, KEY_USER_ID, userId, "categoryId", categoryId, "items", items);
    }

    public static Map<String, String> keyParams(String items) {
        return of("items", items);
    }

    public static Map<String, String> keywordParams(String keyword, String key) {
        return of("keyword", keyword, "key", key);
    }

    public static Map<String, String> topicParams(String content) {
        return of("content", content);
    }

    public static Map<String, String> helpParams(String userId, String title) {
        return of(KEY_USER_ID, userId, "title", title);
    }

    public static Map<String, String> reviewParams(String categoryId, String title, String content) {
        return of("categoryId", categoryId, "title", title, "content", content);
    }

    public static Map<String, String> relatedParams(String title) {
        return of("title", title);
    }

    public static Map<String, String> addressParams(String referral, String categoryId, String channel, String value,
            String content) {
        return of("referral", referral, "categoryId", categoryId, "channel", channel, "value", value,
                "content", content);
    }

    public static Map<String, String> commentParams(String value, String title, String value2, String categoryId,
            String content) {
        return of("value", value, "title", title, "value2", value2, "categoryId", categoryId, "content", content);
    }

    public static Map<String, String> detailPageParams(String authorId, String value2) {
        return of("authorId", authorId, "value2", value2);
    }

    public static Map<String, String> tagsParams(String authorId, String content) {
        return of("authorId", authorId, "content", content);
    }
}
