// Replacement of the Novate HTTP client (com.tamic.novate), written from the sylavio.retrofit library's calls: OkHttp, Retrofit and RxJava do the work.
package com.tamic.novate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tamic.novate.download.DownLoadCallBack;
import com.tamic.novate.util.FileUtil;
import com.tamic.novate.util.NetworkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Novate {
    /** The calls behind every request; NewRequest reaches them by name. */
    public interface BaseApiService {
        @GET Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, Object> query);
        @FormUrlEncoded @POST Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, Object> fields);
        @FormUrlEncoded @PUT Observable<ResponseBody> put(@Url String url, @FieldMap Map<String, Object> fields);
        @DELETE Observable<ResponseBody> delete(@Url String url, @QueryMap Map<String, Object> query);
        @FormUrlEncoded @PATCH Observable<ResponseBody> patch(@Url String url, @FieldMap Map<String, Object> fields);
        @HEAD Observable<Response<Void>> head(@Url String url, @QueryMap Map<String, Object> query);
        @HTTP(method = "OPTIONS") Observable<ResponseBody> options(@Url String url, @QueryMap Map<String, Object> query);
        @POST Observable<ResponseBody> body(@Url String url, @Body Object body);
        @POST Observable<ResponseBody> raw(@Url String url, @Body RequestBody body);
        @Multipart @POST Observable<ResponseBody> parts(@Url String url, @PartMap Map<String, RequestBody> parts);
        @Multipart @POST Observable<ResponseBody> partsAndFile(@Url String url, @PartMap Map<String, RequestBody> parts, @Part MultipartBody.Part file);
        @Multipart @POST Observable<ResponseBody> partList(@Url String url, @Part List<MultipartBody.Part> parts);
        @Multipart @POST Observable<ResponseBody> describedFile(@Url String url, @Part("description") RequestBody description, @Part MultipartBody.Part file);
        @Streaming @GET Observable<ResponseBody> download(@Url String url);
        @GET Observable<ResponseBody> downloadSmall(@Url String url);
    }

    /** Cookies kept in memory for the client's life. */
    public static final class CookieManager implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie c : list) {
                cookies.removeIf(o -> o.name().equals(c.name()) && o.domain().equals(c.domain()) && o.path().equals(c.path()));
                if (c.expiresAt() > System.currentTimeMillis()) cookies.add(c);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            long now = System.currentTimeMillis();
            cookies.removeIf(c -> c.expiresAt() <= now);
            List<Cookie> out = new ArrayList<>();
            for (Cookie c : cookies) if (c.matches(url)) out.add(c);
            return out;
        }

        public synchronized List<Cookie> LoadAll() {
            return new ArrayList<>(cookies);
        }

        public synchronized void clear() {
            cookies.clear();
        }

        public synchronized void clearSession() {
            cookies.removeIf(c -> !c.persistent());
        }
    }

    public static final class Builder {
        public String ComE2, SucE2, ErrE2;
        public boolean ComEb2, ErrEb2, SucEb2, SingleEvent, CallAdapterE;
        public sylavio.retrofit.CallAdapter CallAdapter;
        final Context context;
        String baseUrl;
        boolean cache, cookie;
        final Map<String, String> headers = new LinkedHashMap<>();
        final List<Interceptor> networkInterceptors = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder baseUrl(String url) {
            baseUrl = url;
            return this;
        }

        public Builder addHeader(Map<String, String> h) {
            headers.putAll(h);
            return this;
        }

        public Builder addCache(boolean b) {
            cache = b;
            return this;
        }

        public Builder addCookie(boolean b) {
            cookie = b;
            return this;
        }

        public Builder addNetworkInterceptor(Interceptor i) {
            networkInterceptors.add(i);
            return this;
        }

        public Novate build() {
            return new Novate(this);
        }
    }

    public final OkHttpClient okHttpClient;
    public final retrofit2.Retrofit retrofit;
    public final BaseApiService apiManager;
    public final Cache mcache;
    public final CookieManager mcookieManager = new CookieManager();
    /** Online: responses may be cached for a minute. Offline: requests are answered from the cache. */
    public final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR1 = chain -> chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma").header("Cache-Control", "public, max-age=60").build();
    public final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR_OFFLINE1;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Scheduler mainThread = Schedulers.from(main::post);
    /** Runs the call on an I/O thread and delivers on the main thread. */
    public final Observable.Transformer schedulersTransformer = o -> ((Observable) o).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io()).observeOn(mainThread);
    /** Runs and delivers on I/O threads (for writing downloads). */
    public final Observable.Transformer schedulersTransformerDown = o -> ((Observable) o).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    public final Observable.Transformer onDdoTransformer = o -> ((Observable) o).compose(schedulersTransformer).compose(handleErrTransformer());
    private final Context context;

    private Novate(Builder b) {
        context = b.context;
        mcache = new Cache(new File(context.getCacheDir(), "novate_cache"), 10 * 1024 * 1024);
        REWRITE_CACHE_CONTROL_INTERCEPTOR_OFFLINE1 = chain -> {
            Request r = chain.request();
            if (!NetworkUtil.isNetworkAvailable(context)) r = r.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            return chain.proceed(r);
        };
        Map<String, String> headers = new LinkedHashMap<>(b.headers);
        OkHttpClient.Builder ok = new OkHttpClient.Builder();
        if (!headers.isEmpty()) ok.addInterceptor(chain -> {
            Request.Builder r = chain.request().newBuilder();
            for (Map.Entry<String, String> e : headers.entrySet()) r.header(e.getKey(), e.getValue());
            return chain.proceed(r.build());
        });
        if (b.cache) ok.cache(mcache).addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR_OFFLINE1).addNetworkInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR1);
        if (b.cookie) ok.cookieJar(mcookieManager);
        for (Interceptor i : b.networkInterceptors) ok.addNetworkInterceptor(i);
        okHttpClient = ok.build();
        retrofit = new retrofit2.Retrofit.Builder().baseUrl(b.baseUrl).client(okHttpClient).callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        apiManager = retrofit.create(BaseApiService.class);
    }

    /** Turns every failure into a com.tamic.novate.Throwable carrying a code. */
    public Observable.Transformer handleErrTransformer() {
        return o -> ((Observable<?>) o).onErrorResumeNext((java.lang.Throwable t) -> Observable.error(Throwable.of(t)));
    }

    private Subscription go(Observable<ResponseBody> o, Subscriber<ResponseBody> s) {
        return ((Observable<ResponseBody>) o.compose(schedulersTransformer).compose(handleErrTransformer())).subscribe(s);
    }

    private static Map<String, Object> map(Object p) {
        return p instanceof Map ? (Map<String, Object>) p : new HashMap<>();
    }

    private static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
    }

    /** Any HTTP verb by name (lowercase); the parameters go in the query or the form. */
    public Subscription Start(String url, String method, Object params, Subscriber<ResponseBody> s) {
        Map<String, Object> m = map(params);
        Observable<ResponseBody> o;
        switch (method) {
            case "get": o = apiManager.get(url, m); break;
            case "post": o = apiManager.post(url, m); break;
            case "put": o = apiManager.put(url, m); break;
            case "delete": o = apiManager.delete(url, m); break;
            case "patch": o = apiManager.patch(url, m); break;
            case "head": o = head(url, m); break;
            case "options": o = apiManager.options(url, m); break;
            default: o = Observable.error(new IllegalArgumentException("Unknown method: " + method));
        }
        return go(o, s);
    }

    public Subscription get(String url, Map<String, Object> p, Subscriber<ResponseBody> s) { return go(apiManager.get(url, p), s); }
    public Subscription post(String url, Map<String, Object> p, Subscriber<ResponseBody> s) { return go(apiManager.post(url, p), s); }
    public Subscription put(String url, Map<String, Object> p, Subscriber<ResponseBody> s) { return go(apiManager.put(url, p), s); }
    public Subscription delete(String url, Map<String, Object> p, Subscriber<ResponseBody> s) { return go(apiManager.delete(url, p), s); }
    public Subscription PATCH(String url, Map<String, Object> p, Subscriber<ResponseBody> s) { return go(apiManager.patch(url, p), s); }
    public Subscription Options(String url, Map<String, Object> p, Subscriber<ResponseBody> s) { return go(apiManager.options(url, p), s); }
    public Subscription head(String url, Map<String, Object> p, Subscriber<ResponseBody> s) { return go(head(url, p), s); }

    /** A HEAD reply has no body: its headers are given as the body text. */
    private Observable<ResponseBody> head(String url, Map<String, Object> p) {
        return apiManager.head(url, p).flatMap(r -> r.isSuccessful()
                ? Observable.just(ResponseBody.create(MediaType.parse("text/plain"), r.headers().toString()))
                : Observable.<ResponseBody>error(new HttpException(r)));
    }

    /** The object is sent as JSON (Gson). */
    public Subscription body(String url, Object body, Subscriber<ResponseBody> s) { return go(apiManager.body(url, body), s); }
    public Subscription json(String url, String json, Subscriber<ResponseBody> s) { return go(apiManager.raw(url, json(json)), s); }
    public Subscription postRequestBody(String url, RequestBody body, Subscriber<ResponseBody> s) { return go(apiManager.raw(url, body), s); }
    public Subscription upload(String url, RequestBody body, Subscriber<ResponseBody> s) { return go(apiManager.raw(url, body), s); }

    /** Form url-encoded. */
    public Subscription form(String url, Map<String, Object> fields, Subscriber<ResponseBody> s) { return go(apiManager.post(url, fields), s); }

    /** Multipart form: each value becomes a text part. */
    public Subscription form2(String url, Map<String, Object> fields, Subscriber<ResponseBody> s) {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet())
            parts.put(e.getKey(), RequestBody.create(MediaType.parse("text/plain"), String.valueOf(e.getValue())));
        return go(apiManager.parts(url, parts), s);
    }

    public Subscription uploadFileWithPartMap(String url, Map<String, RequestBody> parts, MultipartBody.Part file, Subscriber<ResponseBody> s) { return go(apiManager.partsAndFile(url, parts, file), s); }
    public Subscription uploadFileWithPartList(String url, List<MultipartBody.Part> parts, Subscriber<ResponseBody> s) { return go(apiManager.partList(url, parts), s); }
    public Subscription uploadFlie(String url, RequestBody description, MultipartBody.Part file, Subscriber<ResponseBody> s) { return go(apiManager.describedFile(url, description, file), s); }
    public Subscription uploadFlies(String url, Map<String, RequestBody> files, Subscriber<ResponseBody> s) { return go(apiManager.parts(url, files), s); }

    /** The file goes as the multipart part "image". */
    public Subscription uploadImage(String url, File file, Subscriber<ResponseBody> s) {
        List<MultipartBody.Part> l = new ArrayList<>();
        l.add(MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        return go(apiManager.partList(url, l), s);
    }

    /** A body that can be read any number of times (the streaming request reads it twice). */
    private static ResponseBody again(ResponseBody b) {
        try {
            byte[] d = b.bytes();
            MediaType t = b.contentType();
            return new ResponseBody() {
                @Override public MediaType contentType() { return t; }
                @Override public long contentLength() { return d.length; }
                @Override public BufferedSource source() { return new Buffer().write(d); }
            };
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Subscription getStream(String url, Subscriber<ResponseBody> s) { return go(apiManager.downloadSmall(url).map(Novate::again), s); }

    /** Into the app's files folder, named after the url. */
    public Subscription download(String url, DownLoadCallBack cb) { return download(null, url, "", "", cb); }

    /** Streamed to the file as it arrives. */
    public Subscription download(String key, String url, String dir, String name, DownLoadCallBack cb) { return save(apiManager.download(url), key, url, dir, name, cb); }

    /** For small files: the whole body is received first, then written. */
    public Subscription downloadMin(String key, String url, String dir, String name, DownLoadCallBack cb) { return save(apiManager.downloadSmall(url), key, url, dir, name, cb); }

    private Subscription save(Observable<ResponseBody> o, String key, String url, String dir, String name, DownLoadCallBack cb) {
        String d = dir == null || dir.isEmpty() ? new File(context.getFilesDir(), "download").getPath() : dir;
        String n = name == null || name.isEmpty() ? FileUtil.getFileNameWithURL(url) : name;
        String msg = key == null ? n : key;
        boolean[] done = {false};
        main.post(() -> cb.onStart(msg));
        return ((Observable<File>) o.map(b -> write(b, new File(d, n), cb)).compose(handleErrTransformer()))
                .doOnUnsubscribe(() -> { if (!done[0]) main.post(cb::onCancel); })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<File>() {
                    @Override public void onNext(File f) { main.post(() -> cb.onSucess(msg, d, n, f.length())); }
                    @Override public void onCompleted() { done[0] = true; main.post(cb::onCompleted); }
                    @Override public void onError(java.lang.Throwable e) { done[0] = true; main.post(() -> cb.onError((Throwable) e)); }
                });
    }

    private File write(ResponseBody body, File f, DownLoadCallBack cb) {
        f.getParentFile().mkdirs();
        long total = body.contentLength(), current = 0;
        int last = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(f)) {
            byte[] buf = new byte[8192];
            for (int r; (r = in.read(buf)) != -1; ) {
                out.write(buf, 0, r);
                current += r;
                int p = total > 0 ? (int) (current * 100 / total) : 0;
                if (p != last) {
                    last = p;
                    long c = current;
                    main.post(() -> cb.onProgress(f.getName(), p, c, total));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return f;
    }
}
