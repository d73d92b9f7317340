package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's entry point: with() gives the request manager for a context. */
public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
