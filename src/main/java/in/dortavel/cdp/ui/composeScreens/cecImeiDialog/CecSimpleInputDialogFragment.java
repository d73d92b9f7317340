/*
 * A full-screen input dialog whose ComposeView content is a CecInputDialogContent built from the
 * fragment and a title string. The companion getInstance stores a fixed prompt under "key_title",
 * and onCreateView reads it back. The OnVerifyResult listener is taken from the host context in
 * onAttach and dropped in onDetach. onStart stretches the dialog window and clears its background.
 */
package in.dortavel.cdp.ui.composeScreens.cecImeiDialog;

import D0.e_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.cec.callbacks.CecInputDialogContent;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Keep;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import in.dortavel.cdp.common.listener.OnVerifyResult;

import org.jetbrains.annotations.NotNull;

public final class CecSimpleInputDialogFragment extends DialogFragment {
    public static final Companion companion = new Companion(null);
    /**
     * Set only while attached, and left null when the host context does not implement
     * OnVerifyResult.
     */
    public OnVerifyResult verifyResultListener;

    @Keep
    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final CecSimpleInputDialogFragment getInstance() {
            CecSimpleInputDialogFragment cecSimpleInputDialogFragment = new CecSimpleInputDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_title", "Please enter device serial number");
            cecSimpleInputDialogFragment.setArguments(bundle);
            return cecSimpleInputDialogFragment;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public final void onAttach(@NotNull Context context) {
        super.onAttach(context);
        try {
            // When the host does not implement OnVerifyResult, the cast throws, the exception is
            // ignored and the listener stays null.
            this.verifyResultListener = (OnVerifyResult) context;
        } catch (Exception unused) {
        }
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("key_title") : null;
        // Example: an instance made with the plain constructor has no arguments, so the title
        // falls back to "Enter value".
        if (string == null) {
            string = "Enter value";
        }
        Context context = getContext();
        // Without a context no ComposeView can be built, so the fragment shows no view.
        if (context == null) {
            return null;
        }
        ComposeView composeView = new ComposeView(context, null, 6, 0);
        composeView.setContent(new e_2(new CecInputDialogContent(this, string, 1), true, 218622514));
        return composeView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.verifyResultListener = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The dialog and its window exist only once the dialog has been created. That is why this
        // work happens in onStart and why both lookups are null-checked.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 for width and height is MATCH_PARENT, so the window fills the screen.
                // ColorDrawable(0) is fully transparent, leaving the Compose content to draw any
                // background itself.
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.addFlags(Integer.MIN_VALUE);
            }
        }
    }
}
