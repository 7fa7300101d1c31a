/*
 * Stand-in for OkGo's Request: collects params and files, then sends the request through
 * OkHttp and hands the answer to the callback on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    /** Calls sent whose callbacks have not run yet, so that OkGo.cancelTag reaches each of them. */
    private static final List<Call> WAITING = new CopyOnWriteArrayList<>();
    private final String url;
    private final HttpParams params = new HttpParams();
    private Object tag;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Cancels the waiting calls sent with this tag; their callbacks are not called. */
    public static void cancel(Object tag) {
        for (Call call : WAITING) {
            // Tags are matched by identity here, whereas OkGo compares them with equals, so an
            // equal but separate tag object cancels nothing.
            if (call.request().tag() == tag) call.cancel();
        }
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return (R) this;
    }

    public void execute(final StringCallback callback) {
        // onStart runs at once on whatever thread calls execute, where OkGo posts it to the main
        // thread.
        callback.onStart((Request<String, ? extends Request>) this);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(target()).post(body());
        for (Map.Entry<String, String> e : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if (tag != null) builder.tag(tag);
        Call call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        WAITING.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, new com.lzy.okgo.model.Response<String>(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String text = response.body().string();
                deliver(call, callback, new com.lzy.okgo.model.Response<>(text,
                        response.isSuccessful() ? null : new IOException("HTTP " + response.code())));
            }
        });
    }

    private static void deliver(Call call, StringCallback callback, com.lzy.okgo.model.Response<String> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            WAITING.remove(call);
            if (call.isCanceled()) return;
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }

    /** The URL, with scheme, host and port replaced by the okgo.server setting when it is set. */
    private HttpUrl target() {
        HttpUrl parsed = HttpUrl.get(url);
        String server = System.getProperty("okgo.server");
        if (server == null || server.isEmpty()) return parsed;
        HttpUrl base = HttpUrl.get(server);
        return parsed.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    private RequestBody body() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File file : e.getValue()) {
                // Every file is sent as application/octet-stream, while OkGo guesses a file's type
                // from its name.
                multipart.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        return multipart.build();
    }
}
