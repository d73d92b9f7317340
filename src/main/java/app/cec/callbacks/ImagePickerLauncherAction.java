/*
 * Runs one of several deferred actions whose arguments sit in five untyped slots, with the variant
 * deciding how each slot is cast. Variant 0 starts an image pick for the IMEI view model, choosing
 * among four launchers by isPickMultiple and by whether the device runs API level 33 or later.
 * Variants 1, 2 and 3 forward the slots to repository calls and return whatever those calls
 * return. Slots must be filled in the order the chosen branch casts them, or invoke throws
 * ClassCastException.
 */
package app.cec.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import app.hardware.util.HardwareUtils;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel;
import in.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository;
import in.dortavel.diagno.rest.jarvisapi.JarvisRepository;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImagePickerLauncherAction implements Function0 {
    public final int variant;
    /**
     * First slot: the view model in variant 0 and the repository in the others; the remaining
     * slots follow in the order each branch reads them.
     */
    public final Object holderY;
    public final Object holderZ;
    public final Object holderA;
    public final Object holderB;
    public final Object holderC;

    public ImagePickerLauncherAction(Object first, Object second, Object third, Object fourth, Object fifth,
            int variant) {
        this.variant = variant;
        this.holderY = first;
        this.holderZ = second;
        this.holderA = third;
        this.holderB = fourth;
        this.holderC = fifth;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CecImeiViewModel cecImeiViewModel = (CecImeiViewModel) this.holderY;
                ActivityResultLauncher multiplePickerLauncher = (ActivityResultLauncher) this.holderZ;
                ActivityResultLauncher multipleContentLauncher = (ActivityResultLauncher) this.holderA;
                ActivityResultLauncher singlePickerLauncher = (ActivityResultLauncher) this.holderB;
                ActivityResultLauncher documentLauncher = (ActivityResultLauncher) this.holderC;
                if (cecImeiViewModel.isPickMultiple()) {
                    // On API 33 and above the launcher is fed from
                    // HardwareUtils.createPickerRequest; older versions build a GET_CONTENT Intent
                    // instead.
                    if (Build.VERSION.SDK_INT >= 33) {
                        multiplePickerLauncher.launch(HardwareUtils.createPickerRequest());
                    } else {
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setType("image/*");
                        // ALLOW_MULTIPLE asks the content picker to permit selecting several
                        // images in one pass.
                        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                        multipleContentLauncher.launch(intent);
                    }
                } else if (Build.VERSION.SDK_INT >= 33) {
                    singlePickerLauncher.launch(HardwareUtils.createPickerRequest());
                } else {
                    // A single pick on older versions opens a document picker limited to openable
                    // image content.
                    Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent2.addCategory("android.intent.category.OPENABLE");
                    intent2.setType("image/*");
                    try {
                        // If no activity handles OPEN_DOCUMENT, the exception is swallowed and the
                        // action has no visible effect; the other three launch calls sit outside
                        // any try.
                        documentLauncher.launch(intent2);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                return Unit.INSTANCE;
            // These branches return the repository's result directly, so callers receive that
            // value rather than Unit.
            case 1:
                return ((JarvisLocalRepository) this.holderY).sendStatusLocal(
                        (String) this.holderZ, (String) this.holderA, (String) this.holderB, (Map) this.holderC);
            case 2:
                return ((JarvisRepository) this.holderY).initPdd((String) this.holderZ,
                        (String) this.holderA, (String) this.holderB, (String) this.holderC);
            default:
                return ((JarvisRepository) this.holderY).sendStatus((String) this.holderZ,
                        (String) this.holderA, (String) this.holderB, (Map) this.holderC);
        }
    }
}
