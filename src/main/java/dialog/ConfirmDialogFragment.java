/*
 * Shows a confirm dialog built from argument bundle values: title, message, two button labels and
 * a cancelable flag. onCreateDialog fills the inflated dialog_message layout and hides any part
 * whose text is empty. onClick sends button presses to the listener's target. show replaces any
 * fragment already added under the same tag. Arguments must be set before the dialog is created,
 * or creation throws.
 */
package dialog;

import melviVan.Dispatcher;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.text.StringsKt;

import in.dortavel.diagno.ui.base.util.ResourceProvider;

import viewmodels.ViewModelHolder;

public final class ConfirmDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Its target is cast to ViewModelHolder on each click, so it must hold one before a button is
     * pressed.
     */
    public Dispatcher listener;
    public TextView messageView;
    public ResourceProvider resourceProvider;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // With no listener, a click does nothing and the dialog stays open.
        if (this.listener != null) {
            switch (view.getId()) {
                // The negative button dismisses first and then calls confirm on the target.
                // dismissAllowingStateLoss does not throw if the host state was already saved.
                case R.id.button_negative /* 2131362120 */:
                    dismissAllowingStateLoss();
                    Dispatcher dispatcher = this.listener;
                    Intrinsics.checkNotNull(dispatcher);
                    ((ViewModelHolder) dispatcher.target).confirm();
                    return;
                // The positive button calls confirm first and dismisses afterwards, so the dialog
                // is still showing while confirm runs.
                case R.id.button_positive /* 2131362121 */:
                    Dispatcher dispatcher2 = this.listener;
                    Intrinsics.checkNotNull(dispatcher2);
                    ((ViewModelHolder) dispatcher2.target).confirm();
                    dismissAllowingStateLoss();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Built on each creation and needed just below to resolve default button labels.
        this.resourceProvider = new ResourceProvider(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString("key_title");
            String message = arguments.getString("key_message");
            String positive = arguments.getString("key_button_positive");
            String negative = arguments.getString("key_button_negative");
            // A label containing the marker "key_button_default" is replaced with the localized OK
            // text; the negative label gets Cancel the same way.
            if (StringsKt.contains(positive, "key_button_default", false)) {
                ResourceProvider resourceProvider = this.resourceProvider;
                if (resourceProvider != null) {
                    positive = resourceProvider.getString(R.string.text_ok);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mResourceProvider");
                    throw null;
                }
            }
            if (StringsKt.contains(negative, "key_button_default", false)) {
                ResourceProvider resourceProvider = this.resourceProvider;
                if (resourceProvider != null) {
                    negative = resourceProvider.getString(R.string.text_cancel);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mResourceProvider");
                    throw null;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
            View contentView = layoutInflater.inflate(R.layout.dialog_message, null);
            builder.setView(contentView);
            TextView view = (TextView) contentView.findViewById(R.id.textView_title);
            // The title shows only when it is non-null and non-empty. The value 0 means VISIBLE
            // and 8 means GONE.
            if (title != null && title.length() != 0) {
                view.setVisibility(0);
                view.setText(arguments.getString("key_title"));
            } else {
                view.setVisibility(8);
            }
            this.messageView = (TextView) contentView.findViewById(R.id.textView_message);
            // TextUtils.isEmpty treats null and "" alike, so a missing message hides its view.
            if (TextUtils.isEmpty(message)) {
                TextView messageView = this.messageView;
                if (messageView != null) {
                    messageView.setVisibility(8);
                }
            } else {
                TextView messageView = this.messageView;
                if (messageView != null) {
                    messageView.setVisibility(0);
                }
                Intrinsics.checkNotNull(this.messageView);
                this.messageView.setText(message);
            }
            ProgressBar progressBar = (ProgressBar) contentView.findViewById(R.id.progress_bar_circle);
            Button view16 = (Button) contentView.findViewById(R.id.button_positive);
            // An empty label hides its button and also the divider. If either label is empty the
            // divider is gone, so one lone button has no divider.
            if (TextUtils.isEmpty(positive)) {
                view16.setVisibility(8);
                contentView.findViewById(R.id.view_divider).setVisibility(8);
            } else {
                view16.setText(positive);
                view16.setOnClickListener(this);
            }
            Button view17 = (Button) contentView.findViewById(R.id.button_negative);
            if (TextUtils.isEmpty(negative)) {
                view17.setVisibility(8);
                contentView.findViewById(R.id.view_divider).setVisibility(8);
            } else {
                view17.setText(negative);
                view17.setOnClickListener(this);
            }
            Dialog create = builder.create();
            Bundle arguments2 = getArguments();
            Intrinsics.checkNotNull(arguments2);
            // A missing key_cancelable reads as false, so the dialog is not cancelable by default.
            setCancelable(arguments2.getBoolean("key_cancelable"));
            Window window = create.getWindow();
            Intrinsics.checkNotNull(window);
            // Removes the window title bar before the dialog is shown.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            Context context = getContext();
            Intrinsics.checkNotNull(context);
            // A transparent window background leaves the look to the inflated layout.
            ColorDrawable colorDrawable = new ColorDrawable(context.getColor(R.color.transparent));
            Window window2 = create.getWindow();
            Intrinsics.checkNotNull(window2);
            window2.setBackgroundDrawable(colorDrawable);
            return create;
        }
        // Reached whenever no argument bundle was set.
        throw new IllegalStateException("Use newInstance method to create Dialog");
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        try {
            FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
            Fragment findFragmentByTag = fragmentManager.findFragmentByTag(str);
            if (findFragmentByTag != null) {
                FragmentTransaction backStackRecord2 = fragmentManager.beginTransaction();
                backStackRecord2.remove(findFragmentByTag);
                backStackRecord2.commitAllowingStateLoss();
            }
            backStackRecord.add(0, this, str);
            backStackRecord.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }
}
