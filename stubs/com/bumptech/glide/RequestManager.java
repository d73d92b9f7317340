package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Glide's RequestManager: starts loads of a model (a file path, uri string, Uri,
 * File or resource id) and clears a view's load.
 */
public final class RequestManager {

    /** The latest request of each view, so that a slower earlier load never overwrites it. */
    static final Map<View, RequestBuilder<?>> CURRENT = new WeakHashMap<>();

    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(context, model);
    }

    public void clear(View view) {
        synchronized (CURRENT) {
            CURRENT.remove(view);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
