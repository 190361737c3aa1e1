// Stand-in for the OkGo 2.x HTTP library (com.lzy.okgo): GET request; parameters go in the query string.
package com.lzy.okgo.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder build(HttpUrl url) {
        HttpUrl.Builder u = url.newBuilder();
        for (Object[] p : params) u.addQueryParameter((String) p[0], (String) p[1]);
        return new Request.Builder().url(u.build()).get();
    }
}
