/*
 * Turns already-loaded image data into a fetch result, with kind selecting how data is read: 0 for
 * a Bitmap, 1 for a ByteBuffer, anything else for a Drawable. Bitmaps and drawables come back as a
 * DrawableResult and bytes as a SourceResult, and every branch reports data source 2. The request
 * supplies the context for resources and, for vectors, the rasterizing options.
 */
package image.fetch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import drawing.Checks;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.image.ImageRequest;

import image.util.ImageUtils;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import okio.Buffer;

import semaphore.MoveTo;

public final class DrawableFetcher implements Fetcher {
    public final int kind;
    public final Object data;
    public final ImageRequest options;

    public DrawableFetcher(Object data, ImageRequest imageRequest, int kind){
        this.kind = kind;
        this.data = data;
        this.options = imageRequest;
    }

    @Override // image.fetch.Fetcher
    public final Object fetch(Continuation continuation) {
        Drawable bitmapDrawable;
        // data is cast to the type that matches kind, so a mismatched pair throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ImageRequest options = this.options;
                Bitmap bitmap = (Bitmap) data;
                Resources resources = options.context.getResources();
                bitmapDrawable = new BitmapDrawable(resources, bitmap);
                return new DrawableResult(bitmapDrawable, false, 2);
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                Buffer buffer;
                try {
                    buffer = new Buffer();
                    // Writing drains the byte buffer's remaining bytes, leaving its position at
                    // the limit until the finally block resets it to 0.
                    buffer.write(byteBuffer);
                } catch (java.io.IOException e) {
                    // An in-memory buffer takes every byte; okio declares the exception for streams.
                    throw new IllegalStateException(e);
                } finally {
                    // Rewind so the byte buffer can be read again.
                    byteBuffer.position(0);
                }
                Context context = this.options.context;
                // The copied bytes are wrapped and returned with a null MIME type.
                return new SourceResult(new MoveTo(buffer, null), null, 2);
            default:
                Drawable drawable = (Drawable) data;
                Bitmap.Config[] bitmapConfigs = ImageUtils.supportedConfigs;
                boolean isVector = drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat;
                if (isVector) {
                    // Vector drawables are rendered to a bitmap using the request's config, size,
                    // scale and allowInexactSize, then rewrapped; isVector is passed on as
                    // isSampled, so bitmaps and other drawables report false.
                    Bitmap converted = Checks.createBitmap(drawable, this.options.config, this.options.size, this.options.scale, this.options.allowInexactSize);
                    drawable = new BitmapDrawable(this.options.context.getResources(), converted);
                }

                return new DrawableResult(drawable, isVector, 2);
        }
    }
}
