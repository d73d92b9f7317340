/*
 * Shows a confirmation dialog with a custom layout holding a title, a subtitle and positive and
 * negative buttons. The overloads chain into each other, filling in what the caller left out
 * (default click handlers, button labels localized through the context, cancelable true), until
 * the nine-argument version builds, wires and shows the dialog. A null context yields null from
 * every overload with nothing shown. Public static wrappers expose the private helpers, which
 * either just return Unit or dismiss the dialog before running a callback.
 */
package in.dortavel.cdp.ui.utils;

import androidx.appcompat.app.AlertDialog;

import devicereport.ScreenFactory;

import listeners.DialogClickListener;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Keep;

import fragmentutils.FragmentUtilsKt;

import in.dortavel.cdp.databinding.CecAlertDialogBinding;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

@Keep
public final class CecAlertDialogHelper {
    public static final int $stable = 0;
    @NotNull
    public static final CecAlertDialogHelper INSTANCE = new CecAlertDialogHelper();

    private CecAlertDialogHelper() {
    }

    /**
     * positiveNoOp and negativeNoOp both end in a helper that does nothing but return Unit.
     */
    public static Unit positiveNoOp() {
        return showAlertDialog$lambda$0();
    }

    /**
     * Dismisses the dialog first and then runs the callback; the view argument is ignored, and the
     * negative wrapper below works the same way.
     */
    public static void dismissAndInvokePositive(AlertDialog dialog, Function0 function0, View view) {
        showAlertDialog$lambda$4(dialog, function0, view);
    }

    public static Unit negativeNoOp() {
        return showAlertDialog$lambda$1();
    }

    public static void dismissAndInvokeNegative(AlertDialog dialog, Function0 function0, View view) {
        showAlertDialog$lambda$5(dialog, function0, view);
    }

    private static final Unit showAlertDialog$lambda$0() {
        return Unit.INSTANCE;
    }

    private static final Unit showAlertDialog$lambda$1() {
        return Unit.INSTANCE;
    }

    private static final void showAlertDialog$lambda$4(AlertDialog dialog, Function0 function0, View view) {
        dialog.dismiss();
        function0.invoke();
    }

    private static final void showAlertDialog$lambda$5(AlertDialog dialog, Function0 function0, View view) {
        dialog.dismiss();
        function0.invoke();
    }

    @Nullable
    public final AlertDialog showAlertDialog(@Nullable Context context, @Nullable String title, @Nullable String subtitle) {
        return showAlertDialog(context, title, subtitle, false, new ScreenFactory(4), new ScreenFactory(5));
    }

    @Nullable
    public static final AlertDialog showAlertDialog(@Nullable Context context, @Nullable String title, @Nullable String subtitle, boolean showNegativeButton, @NotNull Function0 positiveClick, @NotNull Function0 negativeClick) {
        Intrinsics.checkNotNullParameter(positiveClick, "positiveClick");
        Intrinsics.checkNotNullParameter(negativeClick, "negativeClick");
        // Defaults isCancelable to true.
        return showAlertDialog(context, title, subtitle, showNegativeButton, positiveClick, negativeClick, true);
    }

    @Nullable
    public static final AlertDialog showAlertDialog(@Nullable Context context, @Nullable String title, @Nullable String subtitle, boolean showNegativeButton, @NotNull Function0 positiveClick, @NotNull Function0 negativeClick, boolean isCancelable) {
        String positiveText;
        String negativeText;
        Intrinsics.checkNotNullParameter(positiveClick, "positiveClick");
        Intrinsics.checkNotNullParameter(negativeClick, "negativeClick");
        // Labels come from R.string.positive_text and R.string.cancel through the localization
        // utility; with a null context they stay null, and the final overload returns null anyway.
        if (context != null) {
            positiveText = FragmentUtilsKt.getLocalizedString(R.string.positive_text, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
        } else {
            positiveText = null;
        }
        if (context != null) {
            negativeText = FragmentUtilsKt.getLocalizedString(R.string.cancel, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
        } else {
            negativeText = null;
        }
        return showAlertDialog(context, title, subtitle, positiveText, showNegativeButton, negativeText, positiveClick, negativeClick, isCancelable);
    }

    @Nullable
    public static final AlertDialog showAlertDialog(@Nullable Context context, @Nullable String title, @Nullable String subtitle, @Nullable String positiveText, boolean showNegativeButton, @Nullable String negativeText, @NotNull Function0 positiveClick, @NotNull Function0 negativeClick) {
        Intrinsics.checkNotNullParameter(positiveClick, "positiveClick");
        Intrinsics.checkNotNullParameter(negativeClick, "negativeClick");
        // Same as the nine-argument form with isCancelable true, for callers that supply their own
        // labels.
        return showAlertDialog(context, title, subtitle, positiveText, showNegativeButton, negativeText, positiveClick, negativeClick, true);
    }

    @Nullable
    public static final AlertDialog showAlertDialog(@Nullable Context context, @Nullable String title, @Nullable String subtitle, @Nullable String positiveText, boolean showNegativeButton, @Nullable String negativeText, @NotNull Function0 positiveClick, @NotNull Function0 negativeClick, boolean isCancelable) {
        Intrinsics.checkNotNullParameter(positiveClick, "positiveClick");
        Intrinsics.checkNotNullParameter(negativeClick, "negativeClick");
        // Nothing is inflated or shown without a context.
        if (context == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with no parent because the dialog takes the root through setView.
        CecAlertDialogBinding cecAlertDialogBinding = CecAlertDialogBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(cecAlertDialogBinding, "inflate(...)");
        builder.setView(cecAlertDialogBinding.getRoot());
        // A null or empty title hides the title view, so the layout shows only the remaining
        // parts; the subtitle below follows the same rule.
        if (title == null || title.length() == 0) {
            cecAlertDialogBinding.title.setVisibility(8);
        } else {
            cecAlertDialogBinding.title.setText(title);
        }
        if (subtitle == null || subtitle.length() == 0) {
            cecAlertDialogBinding.subtitle.setVisibility(8);
        } else {
            cecAlertDialogBinding.subtitle.setText(subtitle);
        }
        // The dialog is created before the buttons are wired because each click listener is built
        // around the dialog instance.
        AlertDialog dialog = builder.create();
        // The positive button is always visible; a null label leaves it without text.
        cecAlertDialogBinding.posBtn.setText(positiveText);
        cecAlertDialogBinding.posBtn.setOnClickListener(new DialogClickListener(dialog, positiveClick, 0));
        // The negative button is shown only when requested and given a label
        if (!showNegativeButton || negativeText == null) {
            // E.g. showNegativeButton true with a null negativeText still hides the button, and
            // negativeClick is then never attached.
            cecAlertDialogBinding.negBtn.setVisibility(8);
        } else {
            cecAlertDialogBinding.negBtn.setText(negativeText);
            cecAlertDialogBinding.negBtn.setVisibility(0);
            cecAlertDialogBinding.negBtn.setOnClickListener(new DialogClickListener(dialog, negativeClick, 1));
        }
        // Applied before show; false keeps back presses and outside touches from closing the
        // dialog.
        dialog.setCancelable(isCancelable);
        dialog.show();
        // The dialog is already showing when returned; callers can keep it to dismiss it later.
        return dialog;
    }

    /** The default positive click of showAlertDialog (ScreenFactory 4): nothing more than closing. */
    public static Unit emptyPositiveClick() {
        return Unit.INSTANCE;
    }

    /** The default negative click of showAlertDialog (ScreenFactory 5): nothing more than closing. */
    public static Unit emptyNegativeClick() {
        return Unit.INSTANCE;
    }
}
