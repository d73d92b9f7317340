/*
 * Hosts a scanner child fragment and checks source ids that come from a detected barcode or from
 * manual entry. Detected barcodes arrive through onBarcodeDetected, which sets the scanner's
 * scanned flag and passes the text to submitScannedValue with fromScanner true. That method strips
 * a configured prefix, requires the rest to parse as an int, checks the network, shows loading on
 * the listener and stores the id on the host activity. On a parse failure the scanner's scanned
 * flag is set back to false and a toast reports the invalid id. onViewCreated relies on the
 * binding set in onCreateView to place the scanner and set the heading.
 */
package app.barcode.ui;

import app.hardware.util.HardwareUtils;

import settings.AppSettings;

import settings.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.vision.barcode.Barcode;

import kotlin.text.StringsKt;

import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;
import in.dortavel.diagno.ui.base.util.ResourceProvider;
import in.dortavel.cdp.databinding.FragmentScanFragmentBinding;
import in.dortavel.cdp.ui.main.MainActivity;

import java.util.List;

import scanner.ScanResultListener;
import scanner.ScannerFragment;

import host.ScanHost;

import app.ui.compose.ResultCallbacks;

import app.diagnostics.base.BaseDiagnoActivity;
import app.diagnostics.base.BaseResourceFragment;

import app.defect.adapter.ClickDispatcher;

import app.soak.MultiTouchListener;

/**
 * Registers itself as the scanner's listener in onViewCreated, so barcode callbacks from the child
 * fragment come back here.
 */
public final class BarcodeScanFragment extends BaseResourceFragment implements ScanResultListener {
    /**
     * Set by onCreateView; every later read throws if it is still null.
     */
    public FragmentScanFragmentBinding binding;
    /**
     * Created anew on each onViewCreated; its scanned flag is set on detection and cleared when a
     * submitted value is rejected.
     */
    public ScannerFragment scannerFragment;
    /**
     * Set in onAttach only when the attaching context implements ScanHost; while it is null, an
     * accepted id is not stored anywhere.
     */
    public ScanHost scanHost;

    /**
     * Accepts only values whose remainder parses as an int. The parsed number is discarded, and
     * the trimmed string is what gets stored. With prefix "SRC", a scan of " SRC123 " trims to
     * "SRC123", strips to "123", parses, and "123" is written to the host's sourceId. Manual
     * entries skip the prefix step, so "123" passes but "SRC123" is rejected.
     */
    public final void submitScannedValue(String value, boolean fromScanner) {
        // Trimming first keeps surrounding whitespace from breaking both the prefix match and the
        // int parse.
        String sourceId = StringsKt.trim((CharSequence) value).toString();
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (fromScanner) {
                    // Lazily create the shared settings instance
                    if (AppSettings.instance == null) {
                        AppSettings.instance = new AppSettings(new PreferenceStore(activity));
                    }
                    AppSettings appSettings = AppSettings.instance;
                    Intrinsics.checkNotNull(appSettings);
                    LegoSdkConfigResponse config = appSettings.getConfig();
                    // A missing config or a missing prefix falls back to a single space.
                    String scannerPrefix = config != null ? config.getScannerPrefix() : null;
                    if (scannerPrefix == null) {
                        scannerPrefix = " ";
                    }
                    // An empty prefix, or a value that does not start with the prefix, goes down
                    // the same rejection path as a non-numeric id by throwing
                    // NumberFormatException; the prefix match is case-sensitive.
                    if (scannerPrefix.length() != 0 && StringsKt.startsWith(sourceId, scannerPrefix, false)) {
                        sourceId = StringsKt.removePrefix(sourceId, scannerPrefix);
                    } else {
                        throw new NumberFormatException();
                    }
                }
                // Only the parse's failure matters here: a non-numeric id, an empty string or a
                // number outside int range throws and lands in the catch block.
                Integer.parseInt(sourceId);
                FragmentActivity currentActivity = getActivity();
                if (currentActivity != null) {
                    // When offline the id is not stored and no loading is shown; after a scan the
                    // scanned flag stays true.
                    if (!HardwareUtils.isNetworkConnected(currentActivity)) {
                        Toast.makeText(currentActivity, "Check your Internet Connection", 0).show();
                        return;
                    }
                    // Shows the loading state on the listener activity before the id is handed
                    // over.
                    ResultCallbacks resultCallbacks = this.listener;
                    if (resultCallbacks != null) {
                        ((BaseDiagnoActivity) resultCallbacks).showLoading(true);
                    }
                    ScanHost scanHost = this.scanHost;
                    if (scanHost != null) {
                        ((MainActivity) scanHost).sourceId = sourceId;
                        return;
                    }
                }
            }
        } catch (NumberFormatException e) {
            // Rejection path: clear the scanned flag, then show the toast only if the resource
            // provider and its context are both present.
            ScannerFragment scannerFragment = this.scannerFragment;
            if (scannerFragment != null) {
                scannerFragment.scanned = false;
                ResourceProvider resourceProvider = this.resourceProvider;
                if (resourceProvider != null) {
                    Context mContext = resourceProvider.getMContext();
                    if (mContext != null) {
                        Toast.makeText(mContext, "Invalid Source Id", 0).show();
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("scannerFragment");
            throw null;
        }
    }

    /**
     * Walks the view tree depth-first and gives a MultiTouchListener to every view except EditText
     * fields, so those keep their default touch handling. A ViewGroup gets the listener itself,
     * and then each of its children is visited in turn.
     */
    public final void setupTouchListeners(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new MultiTouchListener(3, this));
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                Intrinsics.checkNotNull(childAt);
                setupTouchListeners(childAt);
            }
        }
    }

    @Override
    public final void onBarcodeDetected(Barcode barcode) {
        ScannerFragment scannerFragment = null;
        String str = barcode != null ? barcode.displayValue : null;
        if (str == null) {
            str = "";
        }
        ScannerFragment currentScanner = this.scannerFragment;
        if (currentScanner != null) {
            scannerFragment = currentScanner;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scannerFragment");
        }
        scannerFragment.scanned = true;
        submitScannedValue(str, true);
    }

    @Override
    public final void onStringReceived(String str) {
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof ScanHost) {
            this.scanHost = (ScanHost) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentScanFragmentBinding inflate = (FragmentScanFragmentBinding) DataBindingUtil.inflate(inflater,
                2131558578, viewGroup, false);
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        FragmentTransaction transaction = supportFragmentManager != null ? supportFragmentManager.beginTransaction() : null;
        // A new scanner is created on every view creation and registered as this fragment's
        // listener before it is placed.
        this.scannerFragment = ScannerFragment.newInstance(true, false);
        this.scannerFragment.listener = this;
        if (transaction != null) {
            // Goes on the back stack under the same tag that is used for the replace.
            transaction.addToBackStack("BarcodeFragment");
        }
        if (transaction != null) {
            FragmentScanFragmentBinding containerBinding = this.binding;
            if (containerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int id = containerBinding.fmContainer.getId();
            ScannerFragment scannerFragment = this.scannerFragment;
            if (scannerFragment != null) {
                transaction.replace(id, scannerFragment, "BarcodeFragment");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("scannerFragment");
                throw null;
            }
        }
        if (transaction != null) {
            // commitAllowingStateLoss lets the commit go ahead even after the activity has saved
            // its state.
            transaction.commitAllowingStateLoss();
        }
        // Covers the views present now; the scanner fragment's own views arrive when the
        // asynchronous transaction runs and are not part of this pass.
        setupTouchListeners(view);
        Context context = getContext();
        if (context != null) {
            FragmentScanFragmentBinding headingBinding = this.binding;
            if (headingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = headingBinding.tvSubHeading;
            if (AppSettings.instance == null) {
                AppSettings.instance = new AppSettings(new PreferenceStore(context));
            }
            AppSettings appSettings = AppSettings.instance;
            Intrinsics.checkNotNull(appSettings);
            LegoSdkConfigResponse config = appSettings.getConfig();
            // The heading falls back to a fixed prompt when there is no config or no header.
            String dynamicSourceViewHeader = config != null ? config.getDynamicSourceViewHeader() : null;
            if (dynamicSourceViewHeader == null) {
                dynamicSourceViewHeader = "Enter ref Id";
            }
            textView.setText(dynamicSourceViewHeader);
        }
        FragmentScanFragmentBinding fragmentScanFragmentBinding = this.binding;
        if (fragmentScanFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentScanFragmentBinding.btnSubmitBarcode.setOnClickListener(new ClickDispatcher(20, this));
    }

    @Override
    public final void onBarcodesReceived(List barcodes) {
    }
}
