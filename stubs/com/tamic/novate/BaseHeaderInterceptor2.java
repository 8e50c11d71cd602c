// Replacement of Novate's runtime header interceptor, written from the sylavio.retrofit library's calls: applies the Retrofit's SetHeaders to each request when it is sent.
package com.tamic.novate;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import sylavio.retrofit.Retrofit;

public class BaseHeaderInterceptor2 extends AbsRequestInterceptor {
    private final Retrofit owner;

    public BaseHeaderInterceptor2(Retrofit owner, Type type) {
        this.owner = owner;
        this.control = type;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Map<String, Object> headers = owner.SetHeaders;
        if (headers == null) return chain.proceed(chain.request());
        Request.Builder b = chain.request().newBuilder();
        for (Map.Entry<String, Object> e : headers.entrySet()) {
            if (control == Type.REMOVE) b.removeHeader(e.getKey());
            else if (control == Type.UPDATE) b.header(e.getKey(), String.valueOf(e.getValue()));
            else b.addHeader(e.getKey(), String.valueOf(e.getValue()));
        }
        return chain.proceed(b.build());
    }
}
