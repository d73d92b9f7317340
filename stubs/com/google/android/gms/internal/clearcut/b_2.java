package com.google.android.gms.internal.clearcut;

import android.content.Context;

/**
 * Stand-in for play-services-clearcut's flag holder under its minified name: the application
 * context the flag suppliers read Gservices through, set by {@link #maybeInit}.
 */
public final class b_2 {
    public static Context g;

    public static void maybeInit(Context context) {
        if (g == null && context != null) {
            g = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
