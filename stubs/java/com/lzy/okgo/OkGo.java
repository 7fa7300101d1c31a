/*
 * Stand-in for OkGo (com.lzy.okgo), the HTTP library the app calls. Only the members the app uses.
 * Requests go out for real through OkHttp; callbacks come on the main thread. The system property
 * "okgo.server" (e.g. http://127.0.0.1:8080), when set, replaces the scheme, host and port of
 * every URL, so the app talks to the shop API stand-in on this machine.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient = new OkHttpClient();
    private HttpHeaders commonHeaders = new HttpHeaders();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        return this;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Cancels the requests sent with this tag whose callbacks have not run yet; those are not called. */
    public void cancelTag(Object tag) {
        Request.cancel(tag);
    }

    /** Cancels every request in flight; their callbacks are not called. */
    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }
}
