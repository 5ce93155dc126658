/*
 * Keeps one Retrofit ApiService and rebuilds it only when the api.url property differs from the
 * URL it was last built for. Tests can therefore point later activities at another server.
 */
package com.dravedex.viraltube.manager;

import android.os.Handler;
import android.os.Looper;

import com.dravedex.viraltube.manager.http.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The base URL is the system property api.url, this machine by default; callbacks run on the
 * main thread.
 */
public class HttpManager {
    private static HttpManager instance;

    private String baseUrl;
    private ApiService service;

    public static HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    private HttpManager() {
    }

    public ApiService getService() {
        // The property is read on every call, so a change takes effect at the next request. Both
        // URLs end in "/", which Retrofit requires of a base URL.
        String url = System.getProperty("api.url", "http://127.0.0.1:8080/");
        // On the first call baseUrl is null, so the service is always built once.
        if (!url.equals(baseUrl)) {
            baseUrl = url;
            // Gson turns JSON bodies into the DAO types. Posting to a main-looper Handler delivers
            // every callback on the UI thread.
            service = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(ApiService.class);
        }
        return service;
    }
}
