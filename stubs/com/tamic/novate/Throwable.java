// Replacement of Novate's error type (com.tamic.novate.Throwable), written from the sylavio.retrofit library's calls: an exception with a code.
package com.tamic.novate;

import java.io.UncheckedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

public class Throwable extends Exception {
    public static final int UNKNOWN = 1000, PARSE_ERROR = 1001, NETWORK_ERROR = 1002, SSL_ERROR = 1005, TIMEOUT_ERROR = 1006;
    private final int code;

    public Throwable(java.lang.Throwable cause, int code) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Wraps any failure: an HTTP error keeps its status code, the others get Novate's error codes. */
    public static Throwable of(java.lang.Throwable t) {
        if (t instanceof Throwable) return (Throwable) t;
        if (t instanceof UncheckedIOException) t = t.getCause();
        if (t instanceof HttpException) return new Throwable(t, ((HttpException) t).code());
        if (t instanceof SocketTimeoutException) return new Throwable(t, TIMEOUT_ERROR);
        if (t instanceof SSLException) return new Throwable(t, SSL_ERROR);
        if (t instanceof ConnectException || t instanceof UnknownHostException || t instanceof java.io.IOException) return new Throwable(t, NETWORK_ERROR);
        if (t instanceof com.google.gson.JsonParseException) return new Throwable(t, PARSE_ERROR);
        return new Throwable(t, UNKNOWN);
    }
}
