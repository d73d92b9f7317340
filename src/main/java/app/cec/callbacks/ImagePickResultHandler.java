/*
 * Handles image-picker results for the IMEI view model. Each variant accepts one kind of picker
 * output, turns it into a list of Uris and passes that list to handleImageUri, together with the
 * context and an IntentLauncherCallback wrapping the captured launcher. Variant 0 takes a single
 * nullable Uri, variant 1 a list of Uris, variant 2 an ActivityResult carrying one Uri in its
 * data, and any other value an ActivityResult that may carry several Uris in ClipData. Cancelled
 * or empty picks return Unit without calling the view model.
 */
package app.cec.callbacks;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.collections.EmptyList;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class ImagePickResultHandler implements Function1 {
    public final int variant;
    public final CecImeiViewModel viewModel;
    public final Context context;
    /**
     * Given to the view model wrapped in an IntentLauncherCallback, so handleImageUri can start an
     * Intent through it.
     */
    public final ActivityResultLauncher launcher;

    public ImagePickResultHandler(CecImeiViewModel cecImeiViewModel, Context context, ActivityResultLauncher launcher,
            int variant) {
        this.variant = variant;
        this.viewModel = cecImeiViewModel;
        this.context = context;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object value) {
        // Assigned and read only in the default branch.
        List uriList;
        switch (this.variant) {
            case 0:
                Uri uri = (Uri) value;
                // A null Uri means nothing was picked, so the view model is not called.
                if (uri != null) {
                    this.viewModel.handleImageUri(CollectionsKt.listOf(uri), this.context,
                            new IntentLauncherCallback(this.launcher, 0));
                }
                break;
            case 1:
                List list = (List) value;
                Intrinsics.checkNotNullParameter(list, "uris");
                // An empty list is dropped here; a null list has already thrown from the parameter
                // check above.
                if (!list.isEmpty()) {
                    this.viewModel.handleImageUri(list, this.context, new IntentLauncherCallback(this.launcher, 2));
                }
                break;
            case 2:
                ActivityResult activityResult = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK; any other code, such as a cancel, skips the result
                // entirely.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    Uri pickedUri = data != null ? data.getData() : null;
                    if (pickedUri != null) {
                        this.viewModel.handleImageUri(CollectionsKt.listOf(pickedUri), this.context,
                                new IntentLauncherCallback(this.launcher, 3));
                    }
                }
                break;
            default:
                ActivityResult activityResult2 = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                if (activityResult2.getResultCode() == -1) {
                    Intent resultData = activityResult2.getData();
                    // ClipData is read first, and when it is present getData is never consulted,
                    // so a result carrying both uses only the clip items.
                    ClipData clipData = resultData != null ? resultData.getClipData() : null;
                    if (clipData != null) {
                        int itemCount = clipData.getItemCount();
                        // Sized to the item count and filled in clip order; for 3 clip items the
                        // list holds exactly those 3 Uris, first item first.
                        ArrayList clipUris = new ArrayList(itemCount);
                        uriList = clipUris;
                        for (int i = 0; i < itemCount; i++) {
                            clipUris.add(clipData.getItemAt(i).getUri());
                        }
                    } else {
                        Intent fallbackData = activityResult2.getData();
                        Uri singleUri = fallbackData != null ? fallbackData.getData() : null;
                        // Without ClipData, a single picked Uri becomes a one-item list and no Uri
                        // gives an empty list, which the check below drops.
                        uriList = singleUri != null ? CollectionsKt.listOf(singleUri) : EmptyList.INSTANCE;
                    }
                    if (!uriList.isEmpty()) {
                        this.viewModel.handleImageUri(uriList, this.context, new IntentLauncherCallback(this.launcher, 1));
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
