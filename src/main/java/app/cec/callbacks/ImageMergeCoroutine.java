/*
 * Runs as a coroutine body that reads two image Uris from shared refs and decodes both files. It
 * draws them side by side onto a new bitmap and returns whatever StorageHelper's saveBitmapContext
 * returns for that bitmap. create builds a fresh instance for each run, and invoke starts it
 * straight away with Unit.
 */
package app.cec.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;

import app.cec.screens.CecImeiDialogUi;

import kotlin.ResultKt;

import in.dortavel.pdd.common.helper.StorageHelper;

import java.io.FileInputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

/** Places the second image to the right of the first one and saves the result. */
public final class ImageMergeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    /**
     * The refs are read only when the body runs, so values assigned after construction but before
     * the start are the ones used.
     */
    public final Ref.ObjectRef firstImageRef;
    public final Ref.ObjectRef secondImageRef;

    public ImageMergeCoroutine(Context context, Ref.ObjectRef firstImageRef, Ref.ObjectRef secondImageRef, Continuation continuation) {
        // 2 is the lambda's arity, matching the scope and continuation arguments.
        super(2, continuation);
        this.context = context;
        this.firstImageRef = firstImageRef;
        this.secondImageRef = secondImageRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Ref.ObjectRef firstImage = this.firstImageRef;
        Ref.ObjectRef secondImage = this.secondImageRef;
        return new ImageMergeCoroutine(this.context, firstImage, secondImage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // There is no suspension point, so the result of invokeSuspend is returned directly to the
        // caller.
        return ((ImageMergeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result passed in is rethrown before any file is opened.
            ResultKt.throwOnFailure(obj);

            Uri firstImageUri = (Uri) this.firstImageRef.element;
            Uri secondImageUri = (Uri) this.secondImageRef.element;

            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // A null context or a null Uri in either ref throws here, before any file work.
            Intrinsics.checkNotNullParameter(firstImageUri, "firstImageUri");
            Intrinsics.checkNotNullParameter(secondImageUri, "secondImageUri");
            Bitmap firstBitmap;
            try (FileInputStream firstStream = new FileInputStream(CecImeiDialogUi.uriToFile(firstImageUri))) {
                // Each stream is closed once decoding ends. If a file cannot be decoded,
                // decodeStream returns null, and the later getWidth call then throws
                // NullPointerException.
                firstBitmap = BitmapFactory.decodeStream(firstStream);
            }
            Bitmap secondBitmap;
            try (FileInputStream secondStream = new FileInputStream(CecImeiDialogUi.uriToFile(secondImageUri))) {
                secondBitmap = BitmapFactory.decodeStream(secondStream);
            }

            int firstImageWidth = firstBitmap.getWidth();
            // The width is the sum of both widths; the height is the taller image's height.
            // Example: 1080x2400 and 720x1600 give a 1800x2400 bitmap, and the shorter image leaves
            // the area beneath it transparent.
            Bitmap bitmap = Bitmap.createBitmap(secondBitmap.getWidth() + firstImageWidth, Math.max(firstBitmap.getHeight(), secondBitmap.getHeight()),
                    Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmap);
            // The first image sits at the origin. The second is shifted right by the first image's
            // width, so the two never overlap.
            canvas.drawBitmap(firstBitmap, 0.0f, 0.0f, null);
            Matrix matrix = new Matrix();
            matrix.postTranslate(firstBitmap.getWidth(), 0.0f);
            canvas.drawBitmap(secondBitmap, matrix, null);

            return StorageHelper.INSTANCE.saveBitmapContext(context, bitmap);
        } catch (Throwable thrown) {
            // Every Throwable, checked IOException included, is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from FileInputStream) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return type only lets callers write throw
        // sneakyThrow(...); the method itself always throws.
        throw (T) thrown;
    }
}
