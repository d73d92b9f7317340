package in.dortavel.diagno.display.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import in.dortavel.diagno.display.ui.tests.boxmultitouch.BoxCshCalibrationView;
import in.dortavel.diagno.display.ui.tests.boxmultitouch.BoxMultitouchSwipeUpView;

import kotlinx.coroutines.flow.MutableStateFlow;
import in.dortavel.cec.app.R;

/**
 * Binding class for the box multitouch fragment layout.
 */
public abstract class CshFragmentBoxMultitouchBinding extends ViewDataBinding {

    public final Button buttonSkip;
    public final TextView buttonSlideUp;
    public final ImageView closeMtTest;
    public final BoxMultitouchSwipeUpView cshMtView;
    public final BoxCshCalibrationView touchCalibrationView;
    /**
     * isStarted and remainingTime are observable holders. The three strings are plain values with
     * no change tracking of their own.
     */
    @Bindable
    protected String mCellIcon;
    @Bindable
    protected String mMtBgColor;
    @Bindable
    protected MutableStateFlow mIsStarted;
    @Bindable
    protected MutableLiveData mRemainingTime;
    @Bindable
    protected String mTouchIcon;

    /**
     * The subclass passes 2 as the local field count, one slot each for isStarted and
     * remainingTime.
     */
    public CshFragmentBoxMultitouchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonSkip, TextView buttonSlideUp, ImageView closeMtTest, BoxMultitouchSwipeUpView cshMtView,
            BoxCshCalibrationView touchCalibrationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSkip = buttonSkip;
        this.buttonSlideUp = buttonSlideUp;
        this.closeMtTest = closeMtTest;
        this.cshMtView = cshMtView;
        this.touchCalibrationView = touchCalibrationView;
    }

    /**
     * Inflates the layout using the root element of the XML file.
     *
     * @param view The root view that the returned binding should be bound to.
     */
    @NonNull
    public static CshFragmentBoxMultitouchBinding bind(@NonNull View view) {
        // The default component may be null when none was registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the supplied LayoutInflater.
     *
     * @param inflater Inflater to use for binding
     * @param container Parent container in which the view is inflated
     * @param attachToParent Do we want to attach our binding to parent container
     */
    @NonNull
    public static CshFragmentBoxMultitouchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Getter for bindable: cellIcon */
    @Nullable
    public String getCellIcon() {
        // Returns the value last given to setCellIcon, or null if it was never set.
        return mCellIcon;
    }

    /** Getter for bindable: isStarted */
    @Nullable
    public MutableStateFlow getIsStarted() {
        // Returns the holder itself, not its current value, and null until set.
        return mIsStarted;
    }

    /** Getter for bindable: mtBgColor */
    @Nullable
    public String getMtBgColor() {
        return mMtBgColor;
    }

    /** Getter for bindable: remainingTime */
    @Nullable
    public MutableLiveData getRemainingTime() {
        // Returns the LiveData holder as given, with no type argument, or null until set.
        return mRemainingTime;
    }

    /** Getter for bindable: touchIcon */
    @Nullable
    public String getTouchIcon() {
        return mTouchIcon;
    }

    /** Setter for bindable: cellIcon */
    public abstract void setCellIcon(@Nullable String cellIcon);
    /** Setter for bindable: isStarted */
    public abstract void setIsStarted(@Nullable MutableStateFlow isStarted);
    /** Setter for bindable: mtBgColor */
    public abstract void setMtBgColor(@Nullable String mtBgColor);
    /** Setter for bindable: remainingTime */
    public abstract void setRemainingTime(@Nullable MutableLiveData remainingTime);
    /** Setter for bindable: touchIcon */
    public abstract void setTouchIcon(@Nullable String touchIcon);

    /**
     * Inflates the layout with the provided extension point for bindings to the view that
     * is being bound.
     *
     * @param view The root view to be bound.
     * @param bindingComponent The extension point used to bind the view.
     */
    @Deprecated
    @NonNull
    public static CshFragmentBoxMultitouchBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only for a view from the layout with this id. Every bind and inflate
        // overload here must keep the same id.
        return (CshFragmentBoxMultitouchBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.csh_fragment_box_multitouch);
    }

    /**
     * Inflates the layout using the supplied LayoutInflater and the provided extension point
     * for bindings to the view that is being inflated.
     *
     * @param inflater Inflater to use for binding
     * @param container Parent container in which the view is inflated
     * @param attachToParent Do we want to attach our binding to parent container
     * @param bindingComponent The extension point used to bind the view.
     */
    @Deprecated
    @NonNull
    public static CshFragmentBoxMultitouchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // With attachToParent false, the container only supplies layout params.
        return (CshFragmentBoxMultitouchBinding) ViewDataBinding.<CshFragmentBoxMultitouchBinding>inflateInternal(inflater, R.layout.csh_fragment_box_multitouch, container, attachToParent, bindingComponent);
    }

    /**
     * Inflates the layout using the supplied LayoutInflater.
     *
     * @param inflater Inflater to use for binding
     */
    @NonNull
    public static CshFragmentBoxMultitouchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the supplied LayoutInflater and the provided extension point
     * for bindings to the view that is being inflated.
     *
     * @param inflater Inflater to use for binding
     * @param bindingComponent The extension point used to bind the view.
     */
    @Deprecated
    @NonNull
    public static CshFragmentBoxMultitouchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null container leaves the root's XML layout params unapplied.
        return (CshFragmentBoxMultitouchBinding) ViewDataBinding.<CshFragmentBoxMultitouchBinding>inflateInternal(inflater, R.layout.csh_fragment_box_multitouch, null, false, bindingComponent);
    }
}
