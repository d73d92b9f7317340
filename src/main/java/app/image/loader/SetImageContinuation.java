/*
 * Coroutine body that shows a loaded bitmap in an ImageView and records it in the loader's cache,
 * or falls back to a placeholder resource. create copies the captured bitmap, loader, key, view
 * and placeholder into a new instance, and invoke runs it once. Caching happens only on success,
 * so a failed load leaves no cache entry under the key.
 */
package app.image.loader;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import E.p_2;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;

public final class SetImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageLoader loader;
    public final Bitmap bitmap;
    public final ImageView view;
    public final Integer placeholder;
    public final String key;

    public SetImageContinuation(Bitmap bitmap, ImageLoader imageLoader, String str, ImageView imageView, Integer num, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.loader = imageLoader;
        this.key = str;
        this.view = imageView;
        this.placeholder = num;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ImageView view = this.view;
        Integer placeholder = this.placeholder;
        return new SetImageContinuation(this.bitmap, this.loader, this.key, view, placeholder, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetImageContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        p_2.O(obj);
        Unit unit = Unit.INSTANCE;
        ImageView view = this.view;
        Bitmap bitmap = this.bitmap;
        // On success the bitmap is cached under the key before it is displayed; reading the
        // loader's lazy cache creates it on first use.
        if (bitmap != null) {
            ((LruCache) this.loader.cache.getValue()).put(this.key, bitmap);
            view.setImageBitmap(bitmap);
            return unit;
        }
        // A null bitmap, such as a failed download, shows the placeholder resource when one was
        // supplied.
        Number number = this.placeholder;
        if (number != null) {
            view.setImageResource(number.intValue());
            return unit;
        }
        // With neither a bitmap nor a placeholder, the view is left unchanged and null is returned
        // instead of Unit.
        return null;
    }
}
