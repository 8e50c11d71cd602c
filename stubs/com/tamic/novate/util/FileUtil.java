// Replacement of Novate's FileUtil, written from the sylavio.retrofit library's calls.
package com.tamic.novate.util;

public class FileUtil {
    /** The last path segment of a url, without query or fragment ("a/b/c.zip?x=1" gives "c.zip"). */
    public static String getFileNameWithURL(String url) {
        String s = url.replaceAll("[?#].*$", "");
        s = s.substring(s.lastIndexOf('/') + 1);
        return s.isEmpty() ? "download" : s;
    }
}
