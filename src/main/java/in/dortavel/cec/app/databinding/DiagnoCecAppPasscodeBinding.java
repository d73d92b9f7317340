/*
 * Holds typed references to the eight views of the diagno_cec_app_passcode layout: the root, a
 * close icon, a title, an input field, two buttons and two containers. Static inflate and bind
 * overloads produce instances. Overloads without a component use DataBindingUtil's default and
 * forward to the deprecated ones, which pass R.layout.diagno_cec_app_passcode to ViewDataBinding.
 * The constructor only stores the views it receives. Which mapped view goes to which field is
 * decided by the concrete subclass.
 */
package in.dortavel.cec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cec.app.R;

public abstract class DiagnoCecAppPasscodeBinding extends ViewDataBinding {
    /**
     * Root of the layout; in the concrete binding it comes from slot 0 of the mapped array.
     */
    @NonNull
    public final ConstraintLayout bottomSheetPasscodeRoot;
    @NonNull
    public final Button btnSubmitPasscode;
    /**
     * Text field read by callers; the binding attaches no listeners or watchers to it.
     */
    @NonNull
    public final EditText inputPasscode;
    @NonNull
    public final ImageView ivCloseBottomSheet;
    @NonNull
    public final RelativeLayout rlRootPasscode;
    /**
     * Button exposed for callers to attach click handling; the binding sets no handlers on it.
     */
    @NonNull
    public final Button scanBtn;
    @NonNull
    public final TextView titleTxt;
    @NonNull
    public final ConstraintLayout tvLayout;

    /**
     * Stores each view exactly as passed, so the argument order must match the subclass's super
     * call; swapping two arguments of the same type, such as the two Buttons, would compile and
     * silently mix them up.
     */
    public DiagnoCecAppPasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout bottomSheetPasscodeRoot, Button btnSubmitPasscode,
            EditText inputPasscode, ImageView ivCloseBottomSheet, RelativeLayout rlRootPasscode,
            Button scanBtn, TextView titleTxt, ConstraintLayout tvLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetPasscodeRoot = bottomSheetPasscodeRoot;
        this.btnSubmitPasscode = btnSubmitPasscode;
        this.inputPasscode = inputPasscode;
        this.ivCloseBottomSheet = ivCloseBottomSheet;
        this.rlRootPasscode = rlRootPasscode;
        this.scanBtn = scanBtn;
        this.titleTxt = titleTxt;
        this.tvLayout = tvLayout;
    }

    @NonNull
    public static DiagnoCecAppPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DiagnoCecAppPasscodeBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // The explicit type argument fixes inflateInternal's generic result to this binding class.
        return ViewDataBinding
                .<DiagnoCecAppPasscodeBinding>inflateInternal(inflater, R.layout.diagno_cec_app_passcode, null, false, component);
    }

    @NonNull
    public static DiagnoCecAppPasscodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root0, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which may be null if none was set, before
        // delegating.
        return inflate(inflater, root0, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DiagnoCecAppPasscodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root0, boolean attachToRoot, Object component) {
        // With attachToRoot true, the root is added to root0, which must then be non-null.
        return ViewDataBinding
                .<DiagnoCecAppPasscodeBinding>inflateInternal(inflater, R.layout.diagno_cec_app_passcode, root0, attachToRoot, component);
    }

    public static DiagnoCecAppPasscodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiagnoCecAppPasscodeBinding bind(@NonNull View view, Object component) {
        // The layout id lets the library confirm the view belongs to diagno_cec_app_passcode
        // before the cast.
        return (DiagnoCecAppPasscodeBinding)bind(component, view, R.layout.diagno_cec_app_passcode);
    }
}
