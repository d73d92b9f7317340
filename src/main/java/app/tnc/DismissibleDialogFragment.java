package app.tnc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import app.ui.lambdas2.TimeSlotContent;

import in.dortavel.cdp.ui.main.fragments.QrVerificationFragment;

/**
 * Dialog that shows the time slots from startTime at slotIndexes; closing it dismisses it, and the
 * verification screen that opened it is kept in verificationFragment.
 */
public final class DismissibleDialogFragment extends DialogFragment {
    public long startTime;
    public int[] slotIndexes;
    public QrVerificationFragment verificationFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        ComposeView composeView = new ComposeView(context, null, 6, 0);
        composeView.setContent(new TimeSlotContent(this, 1));
        return composeView;
    }
}
