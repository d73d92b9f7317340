package app.capture;

import kotlin.jvm.internal.Ref.ObjectRef;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Receives Picasso's load callbacks and writes a successfully loaded bitmap into a shared
 * ObjectRef, so code holding the same ref can read it afterwards.
 */
public final class BitmapHolderTarget implements Target {
    public final ObjectRef $holder;

    public BitmapHolderTarget(ObjectRef holder) {
        this.$holder = holder;
    }

    /**
     * A failed load leaves element at whatever it held before, so readers must handle a null or
     * stale value.
     */
    @Override
    public final void onBitmapFailed(Exception exc, Drawable drawable) {
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // Each delivery overwrites the previous element.
        this.$holder.element = bitmap;
    }
}
