/*
 * Runs the library's requests against a loopback HTTP server under Robolectric and checks which
 * B4A events they raise, with what arguments and in what order. Server answers on its own threads
 * and records each request in seen. The library posts events to the main looper, so waitFor keeps
 * idling that looper until a condition holds. Recorder acts as a class instance whose listed subs
 * log every call, while the first test uses a module BA that finds the static underscore methods
 * below by name and writes to the shared got list. Each test starts its server through server() so
 * the @After method can stop it.
 */
package sylavio.retrofit;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import anywheresoftware.b4a.BA;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Requests and their events and the event branches the library rests on. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitTest {
    /** Loopback server: echoes "METHOD query body"; /fail answers 500, /slow/* after 3 s, /file.bin 20000 bytes, /cookie sets two cookies. */
    static final class Server {
        /**
         * Bound to port 0, so the system picks a free port; url() reads the real one back.
         */
        final HttpServer http;
        /**
         * One entry per request in arrival order: method, path, the Token header values as a list
         * (null when absent) and the first Cookie header, e.g. "POST /SetCoin.php Token=[tok-123]
         * Cookie=null". Handler threads add to it while the test thread reads it, hence the
         * copy-on-write list.
         */
        final List<String> seen = new CopyOnWriteArrayList<>();
        /**
         * Downloads and streams are compared byte for byte with this array; its values cycle 0 to
         * 250, so FILE[251] is 0 again.
         */
        static final byte[] FILE = new byte[20000];
        static { for (int i = 0; i < FILE.length; i++) FILE[i] = (byte) (i % 251); }

        Server() throws IOException {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // A cached pool gives each exchange its own thread; with the default executor one
            // sleeping /slow handler would hold back every other request, and the manager test
            // keeps six slow ones open at once.
            http.setExecutor(Executors.newCachedThreadPool());
            http.createContext("/", ex -> {
                String m = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
                // The body is read in full before any reply so the echo can include it.
                String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                seen.add(m + " " + path + " Token=" + ex.getRequestHeaders().get("Token") + " Cookie=" + ex.getRequestHeaders().getFirst("Cookie"));
                int code = 200;
                // Echo text is method, raw query and body joined by spaces, and a missing query
                // prints as null. A form POST gives "POST null PUID=p1&Coin=50", and a GET with
                // only a query gives "GET q=1 " with a trailing space.
                byte[] out = (m + " " + ex.getRequestURI().getRawQuery() + " " + body).getBytes(UTF_8);
                // The tests expect the error message built from the status line, "HTTP 500
                // Internal Server Error", not this body.
                if (path.equals("/fail")) { code = 500; out = "boom".getBytes(UTF_8); }
                if (path.equals("/file.bin")) out = FILE;
                // p carries Max-Age and so outlives the session, while s has no expiry and is a
                // session cookie; the cookie test relies on ClearSession keeping only p.
                if (path.equals("/cookie")) {
                    ex.getResponseHeaders().add("Set-Cookie", "p=1; Max-Age=600");
                    ex.getResponseHeaders().add("Set-Cookie", "s=2");
                }
                // The sleep comes after the request is recorded in seen, so the manager test can
                // wait for all six records and then cancel while the replies are still pending.
                if (path.startsWith("/slow")) try { Thread.sleep(3000); } catch (InterruptedException ignored) { }
                ex.getResponseHeaders().add("X-Test", "yes");
                try {
                    // For HEAD a length of -1 tells HttpServer that no body follows; other replies
                    // send a fixed length equal to out.
                    ex.sendResponseHeaders(code, m.equals("HEAD") ? -1 : out.length);
                    if (!m.equals("HEAD")) ex.getResponseBody().write(out);
                } catch (IOException ignored) { }
                ex.close();
            });
            http.start();
        }

        /**
         * Ends with a slash so relative paths such as "SetCoin.php" resolve directly beneath the
         * root.
         */
        String url() {
            return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        }
    }

    /** An events target like a B4A class instance: each named sub records its calls. */
    static final class Recorder implements BA.SubDelegator {
        /**
         * Sub names in call order, compared whole in the error test to check which events run
         * first.
         */
        final List<String> log = new CopyOnWriteArrayList<>();
        /**
         * One argument array per call, grouped by sub; it is touched only inside the synchronized
         * methods.
         */
        final Map<String, List<Object[]>> calls = new HashMap<>();
        final BA ba;

        Recorder(String... subs) {
            // A process BA starts paused, and while paused raiseEvent2 drops events and
            // postToModule holds them back, so the module is unpaused at once.
            BA module = new BA(RuntimeEnvironment.getApplication(), null, null, "sylavio.retrofit", "test");
            module.setActivityPaused(false);
            HashMap<String, Method> table = new HashMap<>();
            // Only the keys matter. subExists checks them, and the library is expected to raise
            // only subs present here, which the dispatcher test relies on with an empty table. The
            // null Methods are never invoked because callSub answers every event first.
            for (String s : subs) table.put(s, null);
            // Sharing the module's sharedProcessBA makes the unpaused state above apply to this
            // BA; its processBA is null, so events are raised on it directly.
            ba = new BA(module, this, table, "test");
        }

        @Override
        public synchronized Object callSub(String sub, Object sender, Object[] args) {
            log.add(sub);
            calls.computeIfAbsent(sub, k -> new ArrayList<>()).add(args);
            return null;
        }

        /**
         * A sub never called gives a new empty list, so count returns 0 for it and arg throws.
         */
        synchronized List<Object[]> of(String sub) {
            return calls.getOrDefault(sub, new ArrayList<>());
        }

        int count(String sub) {
            return of(sub).size();
        }

        /**
         * Argument i of the most recent call to sub.
         */
        Object arg(String sub, int i) {
            return of(sub).get(of(sub).size() - 1)[i];
        }
    }

    /**
     * Events reach subs only when the main looper runs its posted tasks, which nothing else does
     * here. Each pass runs them, then sleeps 5 ms to let server and client threads progress, for
     * at most 15 s.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // One more idle delivers events posted after the last check, so the asserts that follow
        // see them.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fills an insertion-ordered map from alternating keys and values, so parameters reach the
     * server in the order written: map("PUID", "p1", "Coin", 50) is sent as PUID=p1&Coin=50. An
     * odd number of arguments throws ArrayIndexOutOfBoundsException.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    Server srv;

    Server server() throws IOException {
        // Kept in srv so stop() can shut it down after the test.
        return srv = new Server();
    }

    @After
    public void stop() {
        // stop(0) closes at once without waiting for exchanges; srv is null when no server was
        // started.
        if (srv != null) srv.http.stop(0);
    }

    // ---- subs found by name in a module's sub table, as the app's main and request have them ----
    static final List<String> got = new CopyOnWriteArrayList<>();

    /**
     * loadHtSubs strips the leading underscore and lowercases the name, so this method is found as
     * api_onnext, the next event for the event name "Api". Reading the body twice checks that
     * getString gives the same text on a second call.
     */
    public static void _api_onnext(Amir_ResponseBody body) throws IOException {
        got.add("next:" + body.getString() + "|" + body.getString());
    }

    /**
     * Receives the message and the HTTP status code.
     */
    public static void _api_onerror(String message, int code) {
        got.add("error:" + message + ":" + code);
    }

    public static void _api_oncompleted() {
        got.add("completed");
    }

    @Test
    public void postReachesItsEventsWithTheTokenHeader() throws IOException {
        server();
        // A module BA with no events target: raiseEvent2 invokes the static methods found by
        // loadHtSubs with a null instance.
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "sylavio.retrofit", "module");
        ba.loadHtSubs(RetrofitTest.class);
        ba.setActivityPaused(false);
        // got is static and so survives between tests.
        got.clear();
        Builder b = new Builder();
        // The cookie store is off, so the server sees Cookie=null.
        b.Initialize(ba).baseUrl(srv.url()).addCache(false).addCookie(false).Build(ba);
        // The header is added after Build and is still expected on the request below.
        b.addHeader(map("Token", "tok-123"));
        Retrofit rf = new Retrofit();
        rf.Initialize(ba, b);

        Amir_RetrofitRequest req = rf.Post("Api", "SetCoin.php", map("PUID", "p1", "Coin", 50));
        waitFor(() -> got.contains("completed"));
        // The echo of the form body, read twice by _api_onnext; it is the first entry, ahead of
        // completed.
        assertEquals("next:POST null PUID=p1&Coin=50|POST null PUID=p1&Coin=50", got.get(0));
        assertEquals("POST /SetCoin.php Token=[tok-123] Cookie=null", srv.seen.get(0));
        assertTrue(req.IsSuccess && req.IsComplete && !req.IsRunning);
        assertEquals("OK", req.Message);
        // The full URL is the base URL with the relative path appended.
        assertEquals(srv.url() + "SetCoin.php", req.getFullUrl());
        assertTrue(req.getEndTime() >= req.getStartTime());

        got.clear();
        // Null parameters are accepted; /fail answers 500.
        Amir_RetrofitRequest bad = rf.Post("Api", "fail", null);
        // Only the error sub adds to got here, so waiting for the first entry is enough.
        waitFor(() -> !got.isEmpty());
        assertEquals("error:HTTP 500 Internal Server Error:500", got.get(0));
        assertFalse(bad.IsSuccess);
        assertEquals("HTTP 500 Internal Server Error", bad.getMessage());
    }

    // ---- every request kind, the builder's prefixes, the CallAdapter, onDone, Release ----
    @Test
    public void everyRequestKindRaisesItsEvents() throws Exception {
        server();
        // Each name in the list is a sub that exists for this instance; events for any other name
        // are not expected to be raised.
        Recorder r = new Recorder("api_onnext", "api_oncompleted", "api_ondone", "api_result", "api_done",
                "all_complete", "all_sucess");
        // CompleteEvent and SucessEvent add all_complete and all_sucess for every request beside
        // the per-request subs, and the CallAdapter names lead to api_done and api_result, as the
        // counts below check.
        Retrofit rf = new Builder().Initialize(r.ba).baseUrl(srv.url()).CompleteEvent("All").SucessEvent("All")
                .SingleEvent(true).addCallAdapter(new CallAdapter().Initialize("Done", "Result", "Failed")).addHeaderRuntime(Builder.ADD).Build(r.ba);
        List<Amir_RetrofitRequest> reqs = new ArrayList<>();
        reqs.add(rf.Get("Api", "echo", map("q", 1)));
        reqs.add(rf.Put("Api", "echo", map("a", 1)));
        reqs.add(rf.Delete("Api", "echo", map("d", 1)));
        reqs.add(rf.Patch("Api", "echo", map("p", 1)));
        reqs.add(rf.Head("Api", "echo", null));
        reqs.add(rf.Options("Api", "echo", null));
        reqs.add(rf.Json("Api", "echo", "{\"j\":1}"));
        reqs.add(rf.Form("Api", "echo", map("f", 1), true));
        reqs.add(rf.Form("Api", "echo", map("g", "two"), false));
        reqs.add(rf.Body("Api", "echo", map("b", "x")));
        reqs.add(rf.Start("PUT", "Api", "echo", map("s", 1)));
        rf.NewRequest(r.ba, "Api", null, "post", "echo", map("n", 1));
        // Eleven requests kept in reqs plus the one started by NewRequest.
        int n = 12;
        // The three event kinds arrive separately, so all three counts are awaited.
        waitFor(() -> r.count("api_oncompleted") == n && r.count("api_onnext") == n && r.count("all_complete") == n);

        List<String> bodies = new ArrayList<>();
        for (Object[] a : r.of("api_onnext")) bodies.add(((Amir_ResponseBody) a[0]).getString());
        // Ten echoes for twelve requests, because HEAD returns no body and the multipart form is
        // checked separately. DELETE params travel in the query, and Body sends its map as JSON.
        for (String s : new String[]{"GET q=1 ", "PUT null a=1", "DELETE d=1 ", "PATCH null p=1", "OPTIONS null ",
                "POST null {\"j\":1}", "POST null f=1", "POST null {\"b\":\"x\"}", "PUT null s=1", "POST null n=1"})
            assertTrue(s, bodies.contains(s));
        // One body holds the reply headers, in lower case, rather than an echo.
        assertTrue(bodies.stream().anyMatch(s -> s.toLowerCase().contains("x-test: yes")));
        // The multipart body starts with its boundary marker "--" and holds the field g.
        assertTrue(bodies.stream().anyMatch(s -> s.startsWith("POST null --") && s.contains("name=\"g\"") && s.contains("two")));
        assertEquals(n, r.count("all_sucess"));
        assertEquals(n, r.count("api_result"));
        assertEquals(n, r.count("api_done"));
        assertEquals(n, r.count("api_ondone"));
        // all_complete gets the event name as its first argument.
        assertEquals("Api", r.arg("all_complete", 0));
        // onDone gets true on success.
        assertEquals(true, r.arg("api_ondone", 0));
        for (Amir_RetrofitRequest q : reqs) assertTrue(q.getMethodName(), q.getIsSuccess() && "OK".equals(q.getMessage()));
        // Index 4 is the Head request.
        assertEquals("Head", reqs.get(4).getMethodName());

        // The client held before Release, compared below with the one Release builds.
        Object client = rf.r;
        rf.Tag = "Config";
        assertSame(rf, rf.Release(r.ba));
        assertNull(rf.Tag);
        assertNotSame(client, rf.r);
        assertSame(rf.r, Retrofit.LastNovate);
        // the rebuilt client sends a runtime header once
        rf.SetHeaders = map("Token", "r2");
        rf.Get("Api", "echo", null);
        waitFor(() -> r.count("api_oncompleted") == n + 1);
        // Index n is the thirteenth request, the first one after Release.
        assertEquals("GET /echo Token=[r2] Cookie=null", srv.seen.get(n));
        // a builder made without it, turned on through NewBuilder: Release adds it, and it sends once
        Retrofit later = new Builder().Initialize(r.ba).baseUrl(srv.url()).Build(r.ba);
        later.NewBuilder().addHeaderRuntime(Builder.ADD);
        later.Release(r.ba);
        later.SetHeaders = map("Token", "r3");
        later.Get("Api", "echo", null);
        // Waits on the server's record rather than on an event.
        waitFor(() -> srv.seen.size() == n + 2);
        assertEquals("GET /echo Token=[r3] Cookie=null", srv.seen.get(n + 1));
    }

    // ---- CallEvents types 3 and 4, onDone on failure, the error broadcasts ----
    @Test
    public void errorsTakeTheirTypeAndAreBroadcast() throws IOException {
        server();
        Recorder r = new Recorder("api_onerror", "api_ondone", "frm_onerror", "frm_ondone", "all_error");
        // ErrorEvent adds all_error to every failure, and BroadcastErrors sends the intents read
        // at the end.
        Retrofit rf = new Builder().Initialize(r.ba).baseUrl(srv.url()).ErrorEvent("All").SingleEvent(true)
                .BroadcastErrors(true).Build(r.ba);
        rf.Post("Api", "fail", null);
        waitFor(() -> r.count("api_onerror") == 1);
        // type 4: every error event is posted, in order
        assertEquals(List.of("all_error", "api_ondone", "api_onerror"), r.log);
        String msg = "HTTP 500 Internal Server Error";
        // The message is all_error's second argument.
        assertEquals(msg, r.arg("all_error", 1));
        // The status code is api_onerror's second argument.
        assertEquals(500, r.arg("api_onerror", 1));
        // onDone gets false on failure.
        assertEquals(false, r.arg("api_ondone", 0));

        r.log.clear();
        rf.Form("Frm", "fail", null, true);
        waitFor(() -> r.count("frm_ondone") == 1);
        // type 3: the error subs run at once, the posted onDone comes after them
        assertEquals(List.of("all_error", "frm_onerror", "frm_ondone"), r.log);
        // frm_onerror receives a single argument, unlike api_onerror above.
        assertEquals(1, r.of("frm_onerror").get(0).length);

        List<String> actions = new ArrayList<>();
        // Robolectric keeps every broadcast sent; only the library's actions are collected, each
        // with its message extra.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if (i.getAction().startsWith("com.sylavio.retrofit")) actions.add(i.getAction() + "=" + i.getStringExtra("message"));
        // The first two recorded are the general ERROR action and an action formed from ERROR_
        // plus the message, both carrying the message as extra.
        assertEquals(List.of("com.sylavio.retrofit.ERROR=" + msg, "com.sylavio.retrofit.ERROR_" + msg + "=" + msg), actions.subList(0, 2));
    }

    // ---- dispatcher keyed by url; a missing sub is skipped ----
    @Test
    public void dispatcherKeepsTheLastRequestPerUrlAndMissingSubsAreSkipped() throws IOException {
        server();
        // No subs are listed, so nothing is expected in log.
        Recorder r = new Recorder();
        Retrofit rf = new Builder().Initialize(r.ba).baseUrl(srv.url()).Dispatcher(true).Build(r.ba);
        // Two requests go to "echo" and one to "other", all under an event name with no subs.
        Amir_RetrofitRequest a = rf.Get("Nobody", "echo", null);
        Amir_RetrofitRequest b = rf.Post("Nobody", "echo", null);
        Amir_RetrofitRequest c = rf.Body("Nobody", "other", map("b", 1));
        waitFor(() -> a.IsComplete && b.IsComplete && c.IsComplete);
        // The dispatcher keeps one request per URL, and b replaced a under "echo", so two remain.
        assertEquals(2, rf.Dispatcher.getRequestsSize());
        assertSame(b, rf.Dispatcher.GetRetrofitRequest("echo"));
        assertEquals(srv.url() + "other", rf.Dispatcher.GetFullUrlFromUrl("other"));
        assertTrue(a.IsSuccess && b.IsSuccess && c.IsSuccess);
        // No event reached the Recorder, since none of its subs exist.
        assertTrue(r.log.isEmpty());
    }
}
