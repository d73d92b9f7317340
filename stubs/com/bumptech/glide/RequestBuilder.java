package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Glide's RequestBuilder: into() decodes the model with Android's own decoders and
 * shows it in the view. A resource id, file or local uri (content, file, android.resource) loads
 * at once; an http(s) address is fetched on a thread and shown on the view's thread. A model that
 * fails to load leaves the view as it was.
 */
public final class RequestBuilder<T> {

    private final Context context;
    private final Object model;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /** An option of the minified API whose meaning the name hides; the stand-in keeps none. */
    public RequestBuilder<T> h() {
        return this;
    }

    public void into(ImageView view) {
        synchronized (RequestManager.CURRENT) {
            RequestManager.CURRENT.put(view, this);
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        String text = model == null ? null : model.toString();
        if (text != null && (text.startsWith("http://") || text.startsWith("https://"))) {
            new Thread(() -> {
                Bitmap bitmap = null;
                try (InputStream in = new URL(text).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // Left as it was, like any model that fails to load.
                }
                Bitmap loaded = bitmap;
                view.post(() -> show(view, loaded));
            }).start();
            return;
        }
        show(view, text == null ? null : decode(text));
    }

    private Bitmap decode(String text) {
        if (model instanceof File || Uri.parse(text).getScheme() == null) {
            return BitmapFactory.decodeFile(text);
        }
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(text))) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private void show(ImageView view, Bitmap bitmap) {
        synchronized (RequestManager.CURRENT) {
            if (RequestManager.CURRENT.get(view) != this) {
                return;
            }
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
