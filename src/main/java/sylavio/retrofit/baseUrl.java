/*
 * Wraps an OkHttp HttpUrl and reads its scheme, host, port, path and query through getters;
 * toString gives back the whole url.
 */
package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import okhttp3.HttpUrl;

/**
 * The parts of a url.
 */
@BA.ShortName("Amir_baseUrl")
public class baseUrl {
    private final HttpUrl url;

    public baseUrl(HttpUrl url) {
        this.url = url;
    }

    public String getScheme() { return url.scheme(); }
    public String getHost() { return url.host(); }
    public int getPort() { return url.port(); }
    /**
     * encodedPath keeps percent escapes, so a space in the path comes back as %20.
     */
    public String getPath() { return url.encodedPath(); }
    public String getQuery() { return url.query(); }

    @Override
    @BA.Hide
    public String toString() { return url.toString(); }
}
