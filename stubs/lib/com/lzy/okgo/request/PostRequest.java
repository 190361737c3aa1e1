// Stand-in for the OkGo 2.x HTTP library (com.lzy.okgo): POST request; a given body, else the parameters as a multipart form (an empty body when none).
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the given body, else an empty body, else all parameters as a multipart form even without
 * files, where OkGo would send a url-encoded form.
 */
public class PostRequest extends BaseRequest<PostRequest> {
    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest requestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public PostRequest params(String key, File file) {
        return put(key, file, true);
    }

    @Override
    protected Request.Builder build(HttpUrl url) {
        RequestBody b = body;
        if (b == null && params.isEmpty()) {
            b = RequestBody.create(null, new byte[0]);
        } else if (b == null) {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Object[] p : params) {
                if (p[1] instanceof File) {
                    File f = (File) p[1];
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    m.addFormDataPart((String) p[0], f.getName(),
                            RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f));
                } else {
                    m.addFormDataPart((String) p[0], (String) p[1]);
                }
            }
            b = m.build();
        }
        return new Request.Builder().url(url).post(b);
    }
}
