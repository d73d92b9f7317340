/*
 * Saves captured bitmaps into a private app directory named Image Capture and removes them again.
 * Each save writes a full-quality JPEG named from the current time down to the millisecond, then
 * returns a file URI. Images are decoded back from a URI string with the platform decoder that
 * suits the running API level. Deletion walks the directory bottom-up, so files go before their
 * folders. Both save methods recycle the bitmap they are given, so callers must not draw it
 * afterwards.
 */
package in.dortavel.pdd.common.helper;

import app.cec.screens.ParcelListHelper;

import kotlin.io.FileWalkDirection;
import io.walk.FileWalkIterator;
import io.walk.FileWalkSequence;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Keep;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class StorageHelper {
    @NotNull
    public static final StorageHelper INSTANCE = new StorageHelper();

    private StorageHelper() {
    }

    /**
     * A null activity makes this a no-op.
     */
    public final void deletePictures(@Nullable Activity activity) {
        if (activity != null) {
            File file = getOutputDir(activity);
            File[] externalMediaDirs = activity.getExternalMediaDirs();
            Intrinsics.checkNotNullExpressionValue(externalMediaDirs, "getExternalMediaDirs(...)");
            // The walk runs only when the device reports at least one external media directory and
            // the output directory exists.
            if (externalMediaDirs.length != 0 && file != null && file.exists()) {
                FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
                FileWalkIterator iterator = new FileWalkIterator(new FileWalkSequence(file));
                // Deletes the directory tree bottom-up; the overall result is not used
                boolean deleted = true;
                while (iterator.hasNext()) {
                    File entry = (File) iterator.next();
                    // An entry counts as removed if deleting it succeeds or it is already gone.
                    // Once any entry fails, the flag stays false.
                    deleted = (entry.delete() || !entry.exists()) && deleted;
                }
            }
        }
    }

    @NotNull
    public final Bitmap getBitmapFromUri(@NotNull String uri, @NotNull Context context) {
        try {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(context, "context");
            Uri parsedUri = Uri.parse(uri);
            Intrinsics.checkNotNullExpressionValue(parsedUri, "parse(...)");
            // On API 28 and above, ImageDecoder is used. Older devices fall back to
            // MediaStore.Images.Media.getBitmap.
            Bitmap decodeBitmap = Build.VERSION.SDK_INT >= 28 ? ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), parsedUri)) : MediaStore.Images.Media.getBitmap(context.getContentResolver(), parsedUri);
            Intrinsics.checkNotNull(decodeBitmap);
            return decodeBitmap;
        } catch (IOException e) {
            // Decoding errors propagate without being declared on the signature
            throw sneakyThrow(e);
        }
    }

    private final File getOutputDirContext(Context context) {
        if (context != null) {
            // Mode 0 is private mode. getDir creates the directory if it does not exist yet.
            return context.getDir("Image Capture", 0);
        }
        return null;
    }

    @Nullable
    public final File getOutputDir(@Nullable Activity activity) {
        if (activity != null) {
            return activity.getDir("Image Capture", 0);
        }
        return null;
    }

    @NotNull
    public final Uri saveBitmap(@Nullable Activity activity, @NotNull Bitmap bitmap) throws IOException {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The timestamp uses the US locale, so its digits do not vary with the device locale. Two
        // saves within the same millisecond get the same name, and the later one overwrites the
        // earlier file.
        File file = new File(getOutputDir(activity), ParcelListHelper.h(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())), ".jpg"));
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // Quality 100 is the highest JPEG setting, so the image is compressed as little as
        // possible.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
        // Recycling frees the pixel memory, so the bitmap cannot be drawn after it has been saved.
        bitmap.recycle();
        return Uri.fromFile(file);
    }

    @NotNull
    public final Uri saveBitmapContext(@Nullable Context context, @NotNull Bitmap bitmap) throws IOException {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The same steps as saveBitmap, except that the directory comes from any Context instead
        // of an Activity.
        File file = new File(getOutputDirContext(context), ParcelListHelper.h(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())), ".jpg"));
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
        bitmap.recycle();
        return Uri.fromFile(file);
    }

    /**
     * At the call site T is inferred as an unchecked type, so a checked exception can be thrown
     * without a throws clause. The RuntimeException return type lets callers write throw in front
     * of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
