/*
 * Builds image URLs from a base URL, a folder and a file name, and keeps a folder name and an
 * image set in static fields that every caller shares. One builder picks the folder from the
 * screen density; the other takes the folder as given.
 */
package in.dortavel.diagno.ui.base.file;

import app.cec.screens.ParcelListHelper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

import in.dortavel.diagno.ui.base.response.DiagnoImages;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class ImageUrl {
    @NotNull
    public static final ImageUrl INSTANCE = new ImageUrl();
    /**
     * Static, so a value set through any setter stays visible to all readers until it is set
     * again.
     */
    @Nullable
    private static String folderName;
    @Nullable
    private static DiagnoImages images;

    private ImageUrl() {
    }

    @NotNull
    public final String getDensityFolder(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // An exact densityDpi match picks the bucket, e.g. 420 gives "xxhdpi"; any value not
        // listed, such as 320 or 280, falls through to "xhdpi".
        return (densityDpi == 120 || densityDpi == 160) ? "mdpi" : (densityDpi == 213 || densityDpi == 240) ? "hdpi" : (densityDpi == 360 || densityDpi == 400 || densityDpi == 420 || densityDpi == 480) ? "xxhdpi" : (densityDpi == 560 || densityDpi == 640) ? "xxxhdpi" : "xhdpi";
    }

    @Nullable
    public final String getFolderName() {
        return folderName;
    }

    @Nullable
    public final DiagnoImages getImages() {
        return images;
    }

    @Nullable
    public final String getUrl(@NotNull Context context, @Nullable String baseUrl, @Nullable String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only null inputs are rejected here; empty strings still produce a URL.
        if (baseUrl == null || fileName == null) {
            return null;
        }
        // Joins the base URL, the density folder with a "/" appended, and the file name, so the
        // base URL must already end with its own separator.
        return ParcelListHelper.concat3(baseUrl, ParcelListHelper.concat(getDensityFolder(context), "/"), fileName);
    }

    @Nullable
    public final String getUrl(@Nullable String baseUrl, @Nullable String folder, @Nullable String fileName) {
        // Null or empty base URL or file name yields null, so nothing is built.
        if (baseUrl == null || baseUrl.length() == 0 || fileName == null || fileName.length() == 0) {
            return null;
        }
        // A blank folder is used as is; any other folder gets a trailing slash
        if (folder == null || !StringsKt.isBlank(folder)) {
            folder = ParcelListHelper.concat(folder, "/");
        }
        return ParcelListHelper.concat3(baseUrl, folder, fileName);
    }

    /**
     * Writes the shared static field through the class name, since the parameter hides it.
     */
    public final void setFolderName(@Nullable String folderName) {
        ImageUrl.folderName = folderName;
    }

    public final void setImages(@Nullable DiagnoImages diagnoImages) {
        images = diagnoImages;
    }
}
