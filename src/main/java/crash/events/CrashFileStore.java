package crash.events;

import android.webkit.CookieManager;
import android.webkit.WebView;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import webbridge.JsBridge;

/**
 * One object with two roles. For WebViewActivity it holds the web view's state (view, url,
 * activity, JS bridge, user agent suffix, cookie host and manager). For the crash event cache it
 * holds the session directories, the session id, the pending user id and the metadata store.
 */
public final class CrashFileStore {
    // Web view role
    public WebView webView;
    public String url;
    public Object activity;
    public JsBridge bridge;
    public String userAgentSuffix;
    public String host;
    public CookieManager cookieManager;

    // Crash file role
    public Object sessionDir;
    public Object openSessionDir;
    public Object closedSessionDir;
    public Object eventDir;
    public Object sessionId;
    public Object userId;
    public Object store;

    /** A cookie for the given host that lives for the session and applies to every path. */
    public static String buildCookie(String name, String value, String host) {
        return name + "=" + value + "; domain=" + host + "; path=/";
    }

    /** The array as a list; a null array (a directory that can't be listed) is an empty list. */
    public static <T> List<T> toList(T[] items) {
        return items == null ? Collections.emptyList() : Arrays.asList(items);
    }

    /** Deletes the file, or the directory with everything in it. */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            for (File child : toList(file.listFiles())) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** The file of one event in the session's own directory, which is created when missing. */
    public final File eventFile(String sessionId, String fileName) {
        File dir = new File((File) this.sessionDir, sessionId);
        dir.mkdirs();
        return new File(dir, fileName);
    }
}
