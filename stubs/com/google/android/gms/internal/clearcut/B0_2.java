package com.google.android.gms.internal.clearcut;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * Stand-in for play-services-clearcut's Gservices reader under its minified name, with the
 * members the app's inlined boolean lookup uses: the provider's URI, the true and false patterns,
 * a string cache filled from the provider, a boolean cache, and a version token {@link #k} that
 * changes when the provider reports a change, so a value read under an old version is not stored.
 */
public final class B0_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Pattern c = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern d = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
    public static final HashMap<String, Boolean> g = new HashMap<>();
    private static final HashMap<String, String> values = new HashMap<>();
    private static final AtomicBoolean changed = new AtomicBoolean();
    public static Object k;

    /** Starts watching the provider on first use; after a change, empties both caches and starts a new version. */
    public static synchronized void c(ContentResolver resolver) {
        if (k == null) {
            changed.set(false);
            k = new Object();
            resolver.registerContentObserver(a, true, new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange) {
                    changed.set(true);
                }
            });
        } else if (changed.getAndSet(false)) {
            values.clear();
            g.clear();
            k = new Object();
        }
    }

    /** The cached value for key (defaultValue when null was cached), or null when key is not cached. */
    public static synchronized <T> T a(HashMap<String, T> cache, String key, T defaultValue) {
        if (!cache.containsKey(key)) {
            return null;
        }
        T value = cache.get(key);
        return value != null ? value : defaultValue;
    }

    /** The provider's string for key, or null when it has none; answers are cached until a change. */
    public static String b(ContentResolver resolver, String key) {
        Object version;
        synchronized (B0_2.class) {
            c(resolver);
            version = k;
            if (values.containsKey(key)) {
                return values.get(key);
            }
        }
        String value = null;
        Cursor cursor = resolver.query(a, null, null, new String[] {key}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    value = cursor.getString(1);
                }
            } finally {
                cursor.close();
            }
        }
        synchronized (B0_2.class) {
            if (version == k) {
                values.put(key, value);
            }
        }
        return value;
    }

    /** Caches value under key, unless the provider changed since version was read. */
    public static synchronized <T> void d(Object version, HashMap<String, T> cache, String key, T value) {
        if (version == k) {
            cache.put(key, value);
        }
    }
}
