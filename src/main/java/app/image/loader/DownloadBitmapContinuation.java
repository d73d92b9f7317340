/*
 * Coroutine body that downloads an image over a URL connection and decodes it into a Bitmap. When
 * both a requested width and height are given, it first reads only the image bounds and picks a
 * power-of-two inSampleSize, so the decoded bitmap is not much larger than needed. Any exception
 * while connecting, reading or decoding makes the coroutine return null instead of throwing.
 * create and invoke follow the SuspendLambda pattern: every invocation copies the captured loader,
 * url and size into a new instance and runs invokeSuspend on it.
 */
package app.image.loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.graphics.BitmapFactory;

import kotlin.io.ByteStreamsKt;

import kotlinx.coroutines.CoroutineScope;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import E.p_2;

public final class DownloadBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageLoader loader;
    public final String url;
    public final Integer reqWidth;
    public final Integer reqHeight;

    public DownloadBitmapContinuation(ImageLoader imageLoader, String str, Integer num, Integer num2, Continuation continuation) {
        super(2, continuation);
        this.loader = imageLoader;
        this.url = str;
        this.reqWidth = num;
        this.reqHeight = num2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        Integer width = this.reqWidth;
        Integer height = this.reqHeight;
        return new DownloadBitmapContinuation(this.loader, this.url, width, height, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadBitmapContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            p_2.O(obj);
            String url = this.url;
            ImageLoader imageLoader = this.loader;
            imageLoader.getClass();
            InputStream inputStream = null;
            try {
                // Each of the connect and read timeouts is 10000 ms. An unreachable host or a
                // stalled stream ends in an exception, and the catch below turns that into a null
                // result.
                URLConnection uRLConnectionOpenConnection = new URL(url).openConnection();
                uRLConnectionOpenConnection.setConnectTimeout(10000);
                uRLConnectionOpenConnection.setReadTimeout(10000);
                uRLConnectionOpenConnection.setDoInput(true);
                uRLConnectionOpenConnection.connect();
                inputStream = uRLConnectionOpenConnection.getInputStream();
                Intrinsics.checkNotNull(inputStream);
                // The whole response is read into memory so the same bytes can be decoded twice,
                // once for bounds and once for pixels.
                byte[] bytes = ByteStreamsKt.readBytes(inputStream);
                inputStream.close();
                BitmapFactory.Options options = new BitmapFactory.Options();
                int i = 1;
                Integer width = this.reqWidth;
                // Sampling happens only when both dimensions are given; with one or neither,
                // inSampleSize stays at its default and the image decodes at full size.
                if (width != null) {
                    Integer height = this.reqHeight;
                    if (height != null) {
                        // Read only the bounds first to pick a power-of-two sample size
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                        options.inJustDecodeBounds = false;
                        int i2 = options.outHeight;
                        int i3 = options.outWidth;
                        // An image that already fits within both requested dimensions keeps a
                        // sample size of 1.
                        if (i2 > height.intValue() || i3 > width.intValue()) {
                            int i4 = i2 / 2;
                            int i5 = i3 / 2;
                            // The loop doubles the sample size while halving once more still keeps
                            // both sides at or above the request. For a 4000x3000 image and a
                            // 1000x750 request, the halves are 2000 and 1500. The size goes from 1
                            // to 2 (1500>=750, 2000>=1000) and then to 4 (750>=750, 1000>=1000);
                            // at 375 the loop stops, so the decoded bitmap is 1000x750.
                            while (i4 / i >= height.intValue() && i5 / i >= width.intValue()) {
                                i *= 2;
                            }
                        }
                        options.inSampleSize = i;
                    }
                }
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            } catch (Exception unused) {
                return null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception unused2) {
                    }
                }
            }
        } catch (Throwable th) {
            // Rethrows the throwable unchanged, checked or not, through the generic cast in
            // rethrow$ without wrapping it.
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
