// Stand-in for the app's HTTP library (not served): hands on to Retrofit, OkHttp and Gson. Its
// answers arrive on the main thread, as Retrofit delivers them on Android.
package com.zzxy.httplibrary;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    private final Map<Class<?>, Object> services = new HashMap<>();
    private Retrofit retrofit;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /** Where every service's paths are resolved; the app sets it from its settings at start. */
    public synchronized void setBaseUrl(String baseUrl) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        services.clear();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T create(Class<T> service) {
        return (T) services.computeIfAbsent(service, retrofit::create);
    }
}
