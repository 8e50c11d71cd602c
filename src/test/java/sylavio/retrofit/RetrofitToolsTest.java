/*
 * Exercises the library's downloads, uploads, request manager, callbacks, cookies, cache,
 * streaming, async tasks, JSON, TLS and network wrappers, reusing RetrofitTest's Server, Recorder,
 * map and waitFor. start() launches a new server for a test and builds a Retrofit on the
 * Recorder's BA, and stop() closes that server afterwards. Results are checked through the subs
 * each Recorder lists and through files in the Robolectric app's files directory.
 */
package sylavio.retrofit;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static sylavio.retrofit.RetrofitTest.map;
import static sylavio.retrofit.RetrofitTest.waitFor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Downloads and uploads, the request manager, callbacks, cookies, cache, streaming, async, JSON, TLS and network helpers. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitToolsTest {
    /**
     * Set by start(); it stays null in the JSON test, which starts no server.
     */
    RetrofitTest.Server srv;
    final Context app = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        if (srv != null) srv.http.stop(0);
    }

    /**
     * The cache flag turns on both the HTTP cache and the cookie store.
     */
    Retrofit start(RetrofitTest.Recorder r, boolean dispatcher, boolean cache) throws Exception {
        srv = new RetrofitTest.Server();
        return new Builder().Initialize(r.ba).baseUrl(srv.url()).Dispatcher(dispatcher).addCache(cache).addCookie(cache).Build(r.ba);
    }

    /**
     * Reads the first argument of an onnext-style event as text.
     */
    static String text(Object body) throws Exception {
        return ((Amir_ResponseBody) body).getString();
    }

    @Test
    public void downloadsWriteTheFileAndUploadsSendTheirParts() throws Exception {
        // dls_downloadsucess belongs to the DownloadSucessEvent("Dls") set for the second
        // download.
        RetrofitTest.Recorder r = new RetrofitTest.Recorder("dl_onstart", "dl_onprogress", "dl_onsucess", "dl_oncompleted",
                "dls_downloadsucess", "up_onnext");
        Retrofit rf = start(r, false, false);
        Amir_RetrofitRequest plain = rf.Download("Dl", "file.bin");
        // Right after Download returns, DownloadRequest() is expected to throw
        // NullPointerException; after completion it returns the details, as checked below.
        assertThrows(NullPointerException.class, plain::DownloadRequest);
        waitFor(() -> r.count("dl_oncompleted") == 1);
        // The default target is a download folder in the app's files directory, under the URL's
        // file name.
        File f = new File(app.getFilesDir(), "download/file.bin");
        assertArrayEquals(RetrofitTest.Server.FILE, Files.readAllBytes(f.toPath()));
        // onSucess arguments are the file name, the folder, the name again and the size as a long.
        assertEquals(Arrays.asList("file.bin", f.getParent(), "file.bin", 20000L), Arrays.asList(r.of("dl_onsucess").get(0)));
        // The last progress value equals the default maximum of 100; after SetMax(200) below it is
        // 200.
        assertEquals(100, r.arg("dl_onprogress", 1));
        assertEquals("file.bin", r.arg("dl_onstart", 0));
        assertEquals(20000L, plain.DownloadRequest().getFileSize());
        assertTrue(plain.getIsSuccess());

        File dir = new File(app.getFilesDir(), "dl"), copy = new File(app.getFilesDir(), "copy");
        // The copy folder exists before SaveTo points there.
        copy.mkdirs();
        // Download options persist on rf for later downloads: a target folder with the name a.bin,
        // a progress maximum of 200, a copy saved to copy, and a success event named Dls.
        rf.SetDownloadOptions().SetTarget(dir.getPath(), "a.bin").SetMax(200).SaveTo(copy.getPath(), "", false).DownloadSucessEvent("Dls");
        rf.Download("Dl", "file.bin");
        waitFor(() -> r.count("dl_oncompleted") == 2);
        assertEquals(200, r.arg("dl_onprogress", 1));
        // Second argument of dls_downloadsucess.
        assertEquals("download", r.arg("dls_downloadsucess", 1));
        assertTrue(new File(copy, "a.bin").length() == 20000 && new File(dir, "a.bin").length() == 20000);
        // The same options object, reached through rf.Download, now saves without streaming to
        // b.bin.
        rf.Download.SetStreaming(false).SetTarget(dir.getPath(), "b.bin");
        rf.Download("Dl", "file.bin");
        waitFor(() -> r.count("dl_oncompleted") == 3);
        assertEquals(20000, new File(dir, "b.bin").length());

        File up = new File(app.getFilesDir(), "u.txt");
        Files.write(up.toPath(), "file-content".getBytes(UTF_8));
        RequestBodyCreate rb = rf.getRB();
        // A part named doc built from the file and reused by two uploads.
        MultipartBody.Part part = rb.CreatePart("doc", "text/plain", app.getFilesDir().getPath(), "u.txt");
        rf.Upload("Up", "echo", rb.Create("text/plain", "raw-up"));
        rf.UploadFileWithPartMap("Up", "echo", java.util.Map.of("k", rb.Create("text/plain", "v1")), part);
        rf.PostMultipart("Up", "echo", List.of(rb.CreateTextPart("t", "v2")));
        rf.UploadFileWithDescription("Up", "echo", rb.Create("text/plain", "about"), part);
        // The map key carries the filename into the part's name, so its header reads name="f";
        // filename="u.txt", as asserted below.
        rf.UploadFiles("Up", "echo", java.util.Map.of("f\"; filename=\"u.txt", rb.CreateFromFile("text/plain", app.getFilesDir().getPath(), "u.txt")));
        rf.UploadImage("Up", "echo", app.getFilesDir().getPath(), "u.txt");
        // Six uploads, one onnext each.
        waitFor(() -> r.count("up_onnext") == 6);
        String all = "";
        // Uploads finish in any order, so all echoes are joined and each expected fragment is
        // searched for in the whole text.
        for (Object[] a : r.of("up_onnext")) all += text(a[0]);
        for (String s : new String[]{"POST null raw-up", "name=\"k\"", "v1", "name=\"doc\"; filename=\"u.txt\"", "name=\"t\"",
                "name=\"description\"", "about", "name=\"f\"; filename=\"u.txt\"", "name=\"image\"; filename=\"u.txt\"", "file-content"})
            assertTrue(s, all.contains(s));
    }

    @Test
    public void managerCancelsRequestsAndRequestsRunAgain() throws Exception {
        // Only S1 and S3 have cancel subs, so only those two events are expected.
        RetrofitTest.Recorder r = new RetrofitTest.Recorder("s1_oncancel", "s3_oncancel", "again_onnext");
        Retrofit rf = start(r, true, false);
        Amir_RetrofitRequest[] s = {rf.Get("S1", "slow/1", null), rf.Get("S2", "slow/2", null), rf.Post("S3", "slow/3", null),
                rf.Put("S4", "slow/4", null), rf.Delete("S5", "slow/5", null), rf.Patch("S6", "slow/6", null)};
        Amir_RetrofitManager m = rf.Dispatcher;
        // All six run at once, since the server's cached pool holds each for 3 s.
        assertEquals(6, m.getRunningRequestsSize());
        waitFor(() -> srv.seen.size() == 6); // cancelled while waiting for the reply (OkHttp 3.14 can loop on a call cancelled while connecting)
        m.CancelByUrl("slow/1", r.ba);
        m.CancelByFullUrl(srv.url() + "slow/2", r.ba);
        m.CancelByEventName("S3", r.ba);
        m.CancelBySender(s[3], r.ba);
        int pos = 0;
        while (!m.GetUrlFromPosition(pos).equals("slow/5")) pos++;
        m.CancelByPosition(pos, r.ba);
        // After five cancels only slow/6 remains, listed by its full URL.
        assertEquals(List.of(srv.url() + "slow/6"), m.getRunningUrls());
        m.CancelByUrls(new String[]{"slow/6"}, r.ba);
        assertEquals(0, m.getRunningRequestsSize());
        for (Amir_RetrofitRequest q : s) assertTrue(q.getIsCanceled() && q.getIsUnsubscribed());
        // The events come in cancel order; the other four cancels raise nothing because they have
        // no subs.
        assertEquals(List.of("s1_oncancel", "s3_oncancel"), r.log);

        Amir_RetrofitRequest first = rf.Get("Again", "echo", map("x", 1));
        waitFor(() -> r.count("again_onnext") == 1);
        // Start on a finished request is expected to return a new request that raises the same
        // event.
        Amir_RetrofitRequest again = first.Start();
        waitFor(() -> r.count("again_onnext") == 2);
        Retrofit other = new Builder().Initialize(r.ba).baseUrl(srv.url()).Build(r.ba);
        // Start2 runs the request again through another Retrofit, which the new request reports.
        Amir_RetrofitRequest third = first.Start2(other);
        waitFor(() -> r.count("again_onnext") == 3);
        assertNotSame(first, again);
        assertSame(other, third.getRetrofit());
        // The first call's echo shows the map went into the query and the body is empty.
        assertEquals("GET x=1 ", text(r.arg("again_onnext", 0)));
    }

    interface Api {
        @GET
        Call<ResponseBody> getEcho(@Url String url);
    }

    @Test
    public void callbacksCookiesCacheStreamingAndAsync() throws Exception {
        RetrofitTest.Recorder r = new RetrofitTest.Recorder("cb_onresponse", "ck_onnext", "st_onnext", "st_onsucess", "as_onnext");
        // The cache is on, which also turns cookies on.
        Retrofit rf = start(r, false, true);
        // The service method is chosen by name and called with the relative URL.
        Amir_CallBack cb = rf.RequestWithCallback(rf.CreateService(Api.class), "getEcho", "echo?c=1");
        // The Cb prefix gives cb_onresponse, whose third argument is the body.
        cb.Enqueue(r.ba, "Cb", null);
        waitFor(() -> r.count("cb_onresponse") == 1);
        assertEquals("GET c=1 ", text(r.arg("cb_onresponse", 2)));
        // A Retrofit Call may run only once and this one was enqueued above; the test expects
        // Execute to succeed after Clone.
        cb.Clone();
        assertEquals("GET c=1 ", cb.Execute().BodyResponse().getString());

        rf.Get("Ck", "cookie", null);
        waitFor(() -> r.count("ck_onnext") == 1);
        Retrofit.CookieManager cm = rf.CookieManager();
        // Both cookies from /cookie are stored.
        assertEquals(2, cm.LoadAll().size());
        rf.Get("Ck", "echo", map("again", 1));
        waitFor(() -> r.count("ck_onnext") == 2);
        // Both cookies are sent back, in either order.
        assertTrue(srv.seen.get(srv.seen.size() - 1).matches(".*Cookie=(p=1; s=2|s=2; p=1)"));
        // s has no expiry and is dropped as a session cookie, while p stays.
        cm.ClearSession();
        assertEquals("p", cm.LoadAll().get(0).name());
        cm.Clear();
        assertTrue(cm.LoadForRequest(srv.url()).isEmpty());
        Retrofit.CacheManager cache = rf.Cache();
        // The GET with a query was cached under its full URL.
        assertTrue(cache.getUrlsList().contains(srv.url() + "echo?again=1"));
        cache.EvictAll();
        assertTrue(cache.getUrlsList().isEmpty());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The body is streamed into out.
        rf.GetStreaming("St", "file.bin", out);
        waitFor(() -> r.count("st_onsucess") == 1 && r.count("st_onnext") == 1);
        // onSucess gets the byte count as a long.
        assertEquals(20000L, r.arg("st_onsucess", 0));
        assertArrayEquals(RetrofitTest.Server.FILE, out.toByteArray());
        // The body text equals the same bytes decoded as UTF-8.
        assertEquals(new String(RetrofitTest.Server.FILE, UTF_8), text(r.arg("st_onnext", 0)));

        // slow/a answers after 3 s, well within waitFor's 15 s.
        Amir_RetrofitRequest slow = rf.Get("As", "slow/a", null);
        Async task = rf.DoInBackground(slow);
        waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        // With a null argument the state reads false before UnsubscribeAsync, the call itself
        // returns false, and afterwards the state reads true while the task's last request reports
        // it is unsubscribed.
        assertFalse(rf.isUnsubscribedAsync(null));
        assertFalse(rf.UnsubscribeAsync(null, true, false));
        assertTrue(rf.isUnsubscribedAsync(null));
        assertTrue(task.LastAsycnRequest.getIsUnsubscribed());
        assertEquals("slow/a", task.LastAsycnRequest.getUrl());
    }

    /**
     * With SerializeNulls and the upper camel case policy this gives
     * {"UserName":"amir","None":null}.
     */
    static class Pojo {
        String userName = "amir";
        Object none = null;
    }

    @Test
    public void jsonTlsAndNetworkHelpers() throws Exception {
        Amir_JsonBuilder jb = new Amir_JsonBuilder().Initialize();
        Amir_Gson g = jb.SerializeNulls().setFieldNamingPolicy(jb.UPPER_CAMEL_CASE).Build();
        assertEquals("{\"UserName\":\"amir\",\"None\":null}", g.ToJson(new Pojo()));
        Amir_Json j = g.FromJsonMap("{\"a\":{\"b\":2}}");
        // Gson reads numbers inside maps as Double, so 2 comes back as 2.0.
        assertEquals(2.0, ((Amir_Json) j.Get("a")).Get("b"));
        assertFalse(g.isJSONValid("{bad"));
        // A bare number is not accepted by isJSONValid2.
        assertFalse(g.isJSONValid2("3"));
        assertEquals(5, g.ToJsonTree2(5, "Int"));
        assertEquals(2, ((com.google.gson.JsonObject) g.fromJsonTree("{\"a\":2}", "JsonObject")).get("a").getAsInt());

        // The Ssl prefix gives ssl_getsslsocket, raised when the factory creates a socket.
        RetrofitTest.Recorder r = new RetrofitTest.Recorder("ssl_getsslsocket");
        Amir_TrustManagerFactory tmf = new Amir_TrustManagerFactory();
        tmf.Initializer().Default();
        tmf.InitKeyStore(null);
        // The first trust manager is an X509TrustManager.
        assertTrue(Amir_TrustManagerFactory.IsX509TrustManager(tmf.getTrustManagers()[0]));
        Amir_SSLContext ctx = new Amir_SSLContext();
        ctx.Initializer().NewInstance("TLS");
        // No key managers and no random source are given, only the trust managers above.
        ctx.InitContext(null, tmf.getTrustManagers(), null);
        assertEquals("TLS", ctx.getProtocol());
        Socket sock = new Amir_SSLSocket().InitializeSSLSocketFactory(r.ba, "Ssl", ctx.getSocketFactory()).createSocket();
        // The event carries a wrapper around the very socket that was returned.
        assertSame(sock, ((Amir_SSLSocket) r.arg("ssl_getsslsocket", 0)).getObject());
        Amir_ConnectionSpec spec = new Amir_ConnectionSpec();
        // The modern TLS spec is narrowed to TLS 1.2.
        spec.Initializer(Amir_ConnectionSpec.MODERN_TLS).TlsVersions(Amir_ConnectionSpec.TLS_1_2_JAVANAME).Build();
        assertEquals(List.of(TlsVersion.TLS_1_2), spec.getTlsVersions());
        // Checked against the unconnected socket created above.
        assertTrue(spec.IsCompatible((SSLSocket) sock));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's ConnectivityManager reports a connected active network by default, which
        // the asserts below rely on.
        Amir_NetworkInfo ni = new Amir_NetworkInfo(cm.getActiveNetworkInfo());
        assertTrue(ni.getIsConnected());
        assertEquals(ni.STATE_CONNECTED, ni.getState());
    }
}
