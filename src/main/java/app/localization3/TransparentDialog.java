/*
 * Non-cancelable dialog tied to an activity, with a transparent window background and a fixed
 * inflated layout as its content.
 */
package app.localization3;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import in.dortavel.cec.app.R;

public final class TransparentDialog extends Dialog {
    public TransparentDialog(Activity activity) {
        super(activity);
        Intrinsics.checkNotNull(activity);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // The window attributes are read, changed and written back; gravity 1 is
        // Gravity.CENTER_HORIZONTAL.
        WindowManager.LayoutParams attributes = window.getAttributes();
        Window window2 = getWindow();
        Intrinsics.checkNotNull(window2);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        window2.setBackgroundDrawable(new ColorDrawable(0));
        attributes.gravity = 1;
        Window window3 = getWindow();
        Intrinsics.checkNotNull(window3);
        window3.setAttributes(attributes);
        setTitle(null);
        // Back presses and outside touches cannot cancel it, so it has to be dismissed from code.
        setCancelable(false);
        setOnCancelListener(null);
        // dialog layout resource
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_transparent, null));
    }
}
