// Replacement of Novate's AbsRequestInterceptor, written from the sylavio.retrofit library's calls: an OkHttp interceptor with the way it changes headers.
package com.tamic.novate;

import okhttp3.Interceptor;

public abstract class AbsRequestInterceptor implements Interceptor {
    public enum Type { ADD, UPDATE, REMOVE }

    public Type control;
}
