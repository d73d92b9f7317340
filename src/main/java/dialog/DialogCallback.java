package dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The IMEI dialog fragment's callbacks, by kind: 0 gives its view model's factory (the fragment's
 * default one, which hands the fragment's arguments to the model's SavedStateHandle), 1 opens the
 * dialer with the IMEI code *#06# so the user can read the IMEIs off the phone, 2 closes the dialog.
 */
public final class DialogCallback implements Function0 {
    public final CecImeiDialogFragment fragment;
    public final int kind;

    public DialogCallback(CecImeiDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return fragment.getDefaultViewModelProviderFactory();
            case 1:
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode("*#06#"))));
                } catch (ActivityNotFoundException e) {
                    // No dialer on the device: the IMEIs are typed or read from a screenshot instead.
                }
                return Unit.INSTANCE;
            default:
                fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
