/*
 * Starts the system camera so it writes a photo into a new file in the app's external pictures
 * directory. dispatchTakePictureIntent checks for a camera activity, gets a uniquely named .jpg
 * from createImageFile, wraps it in a FileProvider content URI using the authority from the app's
 * manifest meta-data, and launches the capture for a result. It returns the file's absolute path
 * for reading once the result arrives, or null when any step fails.
 */
package in.dortavel.dortavel_vision.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UtilsKt {

    @Keep
    private static final File createImageFile(final Context context, final String fileName) throws IOException {
        // The prefix is fileName, a 15-character stamp and an underscore; createTempFile adds its
        // own unique characters before .jpg, so calls within the same second still get distinct
        // files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(fileName + timeStamp + "_", ".jpg", storageDir);
    }

    @Nullable
    @Keep
    public static final String dispatchTakePictureIntent(@NotNull final Activity activity, @NotNull final String fileName, final int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no activity able to handle the capture, no file is created and null is returned.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = UtilsKt.createImageFile(activity, fileName);
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = null;
                String authorities = null;
                ApplicationInfo app = null;
                try {
                    PackageManager packageManager = activity.getPackageManager();
                    app = packageManager.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle bundle = app.metaData;
                    // A missing meta-data bundle throws here and leaves authorities null, as does
                    // an absent authority key; both return null without launching the camera.
                    authorities = bundle.getString("authority");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (authorities != null) {
                    photoURI = FileProvider.getUriForFile(activity, authorities, photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    activity.startActivityForResult(takePictureIntent, requestCode);
                    return photoFile.getAbsolutePath();
                }
            }
        }
        return null;
    }

}
