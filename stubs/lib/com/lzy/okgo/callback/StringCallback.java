// Stand-in for the OkGo 2.x HTTP library (com.lzy.okgo): callback that receives a reply body as text on the main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    /** A 2xx reply; s is the whole body. */
    public abstract void onSuccess(String s, Call call, Response response);

    /** A network failure or a non-2xx reply (response is null when none arrived). */
    public void onError(Call call, Response response, Exception e) {
        Log.w("OkGo", "request failed: " + (call == null ? "" : call.request().url()), e);
    }
}
