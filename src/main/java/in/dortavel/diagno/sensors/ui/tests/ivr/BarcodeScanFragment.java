/*
 * A full-screen dialog that hosts a scanner child fragment and turns a scanned barcode into a
 * phone number for the IVR test dialog. onResume finds or adds the ScannerFragment and registers
 * this dialog as its result listener. onBarcodeScanned filters the scanned text. An acceptable
 * value is written into the linked IvrTestFragment's phone field and the dialog closes; otherwise
 * a localized toast appears and scanning continues. System UI is hidden once the view is created
 * and shown again on dismiss.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.defect.adapter.ClickDispatcher;

import theme.AppTheme;

import com.google.android.gms.vision.barcode.Barcode;

import in.dortavel.diagno.sensors.ui.R;
import in.dortavel.diagno.sensors.ui.databinding.CshIvrTestDialogBinding;
import in.dortavel.diagno.sensors.ui.databinding.FragmentBarcodeScanBinding;
import in.dortavel.diagno.ui.base.util.Misc;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.jvm.internal.Intrinsics;

import scanner.ScanResultListener;
import scanner.ScannerFragment;

import java.util.List;
import java.util.regex.Pattern;

public final class BarcodeScanFragment extends DialogFragment implements ScanResultListener {

    /**
     * Set in onCreateView; onViewCreated, onResume and onDismiss all read it and assume the view
     * exists.
     */
    public FragmentBarcodeScanBinding binding;
    /**
     * This is the dialog that receives the scanned number. When it is null, a valid scan only
     * dismisses this dialog.
     */
    public IvrTestFragment ivrFragment;

    /**
     * Null means onResume must look the child up or create it.
     */
    public ScannerFragment scannerFragment;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Misc.INSTANCE.hideSystemUI(binding.getRoot());
        Handler handler = new Handler(Looper.getMainLooper());

    }

    public BarcodeScanFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CSHFragmentDialog);
    }

    /**
     * Rethrows any Throwable without declaring it. The cast to T is erased, so a checked exception
     * leaves onBarcodeScanned unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public void onBarcodesDetected(@NonNull List<? extends Barcode> barcodeList) {
        // Nothing happens here beyond the null check; only single results arriving through
        // onBarcodeScanned are acted on.
        Intrinsics.checkNotNullParameter(barcodeList, "barcodes");

    }

    @Override
    public void onBarcodeScanned(Barcode barcode) {
        try {
            Intrinsics.checkNotNullParameter(barcode, "barcode");

        String displayNumber = barcode.displayValue;
        Intrinsics.checkNotNullExpressionValue(displayNumber, "displayValue");
        CharSequence displayChars = displayNumber;
        String mobNoBarcode;
        // Keeps, in their original order, only the characters for which AppTheme.shouldSkip
        // returns false.
        StringBuilder filtered = new StringBuilder();
        for (int i = 0; i < displayChars.length(); ++i) {
            char ch = displayChars.charAt(i);
            if (!AppTheme.shouldSkip(ch)) {
                filtered.append(ch);
            }
        }

        mobNoBarcode = filtered.toString();

        // Pattern.matches must match the whole string, so this is true only when the filtered
        // value is one or more ASCII letters and nothing else.
        boolean checkValidInput = Pattern.matches("[a-zA-Z]+", (CharSequence) mobNoBarcode);

            // A value is accepted when it is not letters-only and is 7 to 10 characters long. A
            // filtered "A1234567" (8 characters) is accepted. "ABCDEFGH" is letters-only and
            // "12345678901" has 11 characters, so both get the toast. An empty value fails the
            // length test.
            if (checkValidInput==false && mobNoBarcode.length() > 6 && mobNoBarcode.length() <= 10) {
                IvrTestFragment fragment = BarcodeScanFragment.this.ivrFragment;
                if (fragment != null) {
                    Intrinsics.checkNotNullParameter(mobNoBarcode, "mobNo");
                    CshIvrTestDialogBinding dialogBinding = fragment.binding;
                    if (dialogBinding == null) {
                        // This call throws, so setText below never runs on a null binding.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    dialogBinding.cshInputPhNum.setText((CharSequence) mobNoBarcode);
                }

                // The dialog is dismissed even when no target fragment is linked.
                BarcodeScanFragment.this.dismiss();
            } else {
                Context context = getActivity();
                Resources localizedResources = null;
                if (context != null) {
                    LocalizationUtility localization = LocalizationUtility.INSTANCE;
                    Context appContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                    Resources appResources = context.getApplicationContext().getResources();
                    Intrinsics.checkNotNullExpressionValue(appResources, "getResources(...)");
                    localizedResources = localization.getLocalizedResources(appContext, appResources);
                }

                // The toast is shown only when an activity is attached and localized resources
                // were obtained; otherwise a rejected scan produces no message.
                if (localizedResources != null) {
                    Toast.makeText(getActivity(), localizedResources.getString(R.string.csh_invalid_input), Toast.LENGTH_SHORT).show();
                }
            }


        } catch (Throwable thrown) {
            // The exception is rethrown rather than wrapped, so the caller sees its original type.
            throw rethrowUnchecked(thrown);
        }



    }

    @Override
    public void onScanError(@NonNull String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = FragmentBarcodeScanBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a scan arriving after detach cannot write into a dialog this one no
        // longer belongs to.
        ivrFragment = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (scannerFragment == null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            scannerFragment = (ScannerFragment) childFragmentManager.findFragmentById(R.id.frame_scanner);
            if (scannerFragment != null) {
                // A child restored with this dialog is reused and its results delivered here.
                scannerFragment.resultListener = this;
            } else {
                FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();

                // A new child is created only when none was found. commitAllowingStateLoss lets
                // the add go through even after state was saved, but that add may then be lost on
                // a later restore.
                scannerFragment = ScannerFragment.newInstance(true, false);
                scannerFragment.resultListener = this;
                fragmentTransaction.add(R.id.frame_scanner, scannerFragment, null);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }


        // The listener is reattached on every resume, replacing the earlier one, since a view
        // keeps only one click listener.
        binding.cancelAction.setOnClickListener(new ClickDispatcher(14, this));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // This undoes the hideSystemUI call in onViewCreated, and it needs the binding to still be
        // set when dismiss runs.
        Misc.INSTANCE.showSystemUI(binding.getRoot());
    }
}
