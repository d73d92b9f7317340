/*
 * Watches a content URI and passes each new, non-null change URI to the volume-button controller
 * held in ObserverHolder. The last URI seen is kept, so repeated notices for the same URI reach
 * the controller only once in a row.
 */
package app.volumebutton;

import kotlin.jvm.internal.Intrinsics;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import in.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonController;

public final class ImageContentObserver extends ContentObserver {
    public final ObserverHolder holder;
    public Uri lastImageUri;

    public ImageContentObserver(ObserverHolder observerHolder, Handler handler) {
        super(handler);
        this.holder = observerHolder;
    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        super.onChange(z, uri);
        // A null URI is ignored, and a URI equal to the last one is dropped; for example, A, A, B
        // sends A and B, while A, B, A sends all three.
        if (uri != null && !Intrinsics.areEqual(this.lastImageUri, uri)) {
            // The URI is recorded before the controller check, so it still counts as seen when
            // there is no controller.
            this.lastImageUri = uri;
            FCheckVolumeButtonController fCheckVolumeButtonController = this.holder.controller;
            // With no controller the change is recorded but not passed on.
            if (fCheckVolumeButtonController != null) {
                fCheckVolumeButtonController.onNewImageFound(uri);
            }
        }
    }
}
