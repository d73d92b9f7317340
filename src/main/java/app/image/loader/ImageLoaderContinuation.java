/*
 * Resumable frame for the suspending ImageLoader.loadBitmap. Its fields hold the url, placeholder,
 * bitmap holder and cache that must survive a suspension.
 */
package app.image.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageLoaderContinuation extends ContinuationImpl {
    public final ImageLoader loader;
    public String url;
    public Object result;
    public Integer placeholder;
    public Object bitmapHolder;
    public Object cache;
    public int label;

    public ImageLoaderContinuation(ImageLoader loader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every argument is passed as null with this frame, so after resuming, loadBitmap has only
        // what was stored in these fields.
        return ImageLoader.loadBitmap(this.loader, null, null, null, null, null, this);
    }
}
