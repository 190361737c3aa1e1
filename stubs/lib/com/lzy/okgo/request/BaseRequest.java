// Stand-in for the OkGo 2.x HTTP library (com.lzy.okgo): request builder shared by GET and POST; sends through OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    /** Parameters in order: {key, String or File}. */
    protected final List<Object[]> params = new ArrayList<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (value != null) headers.put(key, value);
        return (R) this;
    }

    /** A null value is dropped; the same key is replaced unless isReplace is given as false. */
    public R params(String key, String value, boolean... isReplace) {
        return put(key, value, isReplace.length == 0 || isReplace[0]);
    }

    @SuppressWarnings("unchecked")
    protected R put(String key, Object value, boolean replace) {
        if (value == null) return (R) this;
        if (replace) params.removeIf(p -> p[0].equals(key));
        params.add(new Object[]{key, value});
        return (R) this;
    }

    /** Builds the request for the (already redirected) URL. */
    protected abstract Request.Builder build(HttpUrl url);

    /** The URL as written, or with scheme, host and port taken from the system property shop.api. */
    static HttpUrl target(String url) {
        HttpUrl u = HttpUrl.get(url);
        String api = System.getProperty("shop.api");
        if (api == null || api.isEmpty()) return u;
        HttpUrl a = HttpUrl.get(api);
        return u.newBuilder().scheme(a.scheme()).host(a.host()).port(a.port()).build();
    }

    public void execute(final StringCallback callback) {
        Request.Builder b = build(target(url));
        for (Map.Entry<String, String> h : headers.entrySet()) b.header(h.getKey(), h.getValue());
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(b.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String body = response.body().string();
                if (response.isSuccessful()) {
                    main.post(() -> callback.onSuccess(body, call, response));
                } else {
                    final Exception e = new IOException("HTTP " + response.code() + " " + response.message());
                    main.post(() -> callback.onError(call, response, e));
                }
            }
        });
    }
}
