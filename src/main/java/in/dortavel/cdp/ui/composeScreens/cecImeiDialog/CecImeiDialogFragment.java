/*
 * A dialog fragment whose view is a ComposeView filled by an ImeiDialogLambda bound to the
 * fragment. The companion getInstance stores three boolean flags in the arguments Bundle.
 * onCreateView reads the stored config from the shared AppSettings singleton to set qcMode before
 * the content is built. onAttach takes the host context as the OnVerifyResult listener and
 * onDetach clears it, so the listener can only be non-null between those two calls. The view model
 * is only resolved when the ViewModelLazy value is first read, not in the constructor.
 */
package in.dortavel.cdp.ui.composeScreens.cecImeiDialog;

import app.cec.callbacks.ImeiDialogLambda;
import kotlin.LazyKt;
import app.binding2.ViewModelAccessor;
import app.ui.SwitchLambda;
import dialog.DialogCallback;
import D0.e_2;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import settings.AppSettings;
import settings.SdkPreferences;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;
import in.dortavel.cdp.common.listener.OnVerifyResult;

import org.jetbrains.annotations.NotNull;

public final class CecImeiDialogFragment extends DialogFragment {
    public static final Companion companion = new Companion(null);
    /**
     * Recomputed on every onCreateView call. It is false when there is no config or when its
     * isQcMode is null.
     */
    public boolean qcMode;
    /**
     * Holds the host context only while attached. It is null when the host does not implement
     * OnVerifyResult, so every reader must check it.
     */
    public OnVerifyResult verifyResultListener;
    public final ViewModelLazy viewModel;

    public CecImeiDialogFragment() {
        DialogCallback dialogCallback = new DialogCallback(this, 0);
        SwitchLambda switchLambda = new SwitchLambda(26, this);
        // The owner lazy uses LazyThreadSafetyMode.NONE, so it takes no lock. The store and extras
        // producers share this one lazy, so both resolve the same owner.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(27, switchLambda));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(CecImeiViewModel.class);
        ViewModelAccessor storeProducer = new ViewModelAccessor(owner, 6);
        ViewModelAccessor extrasProducer = new ViewModelAccessor(owner, 7);
        // The view model is not created here. ViewModelLazy builds or looks it up through the
        // store producer the first time its value is read.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, dialogCallback, extrasProducer);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is swallowed, which leaves the listener null for hosts that do not
            // implement the interface.
            this.verifyResultListener = (OnVerifyResult) context;
        } catch (Exception unused) {
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        LegoSdkConfigResponse config;
        Boolean isQcMode;
        Context context = getContext();
        if (context != null) {
            // Creates the process-wide AppSettings on first use from the fragment's context. The
            // check and the assignment take no lock.
            if (AppSettings.instance == null) {
                AppSettings.instance = new AppSettings(new SdkPreferences(context));
            }
            AppSettings appSettings = AppSettings.instance;
            Intrinsics.checkNotNull(appSettings);
            config = appSettings.getConfig();
            boolean qcModeEnabled = false;
            // Example: a config whose isQcMode() returns null leaves qcModeEnabled false, exactly
            // as a missing config does.
            if (!(config == null || (isQcMode = config.isQcMode()) == null)) {
                qcModeEnabled = isQcMode.booleanValue();
            }
            this.qcMode = qcModeEnabled;
            ComposeView composeView = new ComposeView(context, null, 6, 0);
            composeView.setContent(new e_2(new ImeiDialogLambda(this, 2), true, -1741450978));
            return composeView;
        }
        // No view is returned when the fragment has no context.
        return null;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onDetach() {
        super.onDetach();
        this.verifyResultListener = null;
    }

    @Keep
    @NotNull
    public static final CecImeiDialogFragment getInstance(boolean isImeiInputManual, boolean isImeiFromScreenshot, boolean isScreenshotFirst) {
        return companion.getInstance(isImeiInputManual, isImeiFromScreenshot, isScreenshotFirst);
    }

    @Keep
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Keep
        @NotNull
        public final CecImeiDialogFragment getInstance(boolean isImeiInputManual, boolean isImeiFromScreenshot, boolean isScreenshotFirst) {
            CecImeiDialogFragment cecImeiDialogFragment = new CecImeiDialogFragment();
            Bundle bundle = new Bundle();
            // These keys must match whatever reads the arguments. Bundle.getBoolean with a
            // mismatched key quietly returns false rather than failing.
            bundle.putBoolean("keyIsImeiInputManual", isImeiInputManual);
            bundle.putBoolean("keyIsImeiFromScreenshot", isImeiFromScreenshot);
            bundle.putBoolean("keyIsScreenshotFirst", isScreenshotFirst);
            cecImeiDialogFragment.setArguments(bundle);
            return cecImeiDialogFragment;
        }
    }
}
