/*
 * Submits the typed key. It trims keyTyped's current text, shows $sourceCode as a short Toast when
 * the result is empty, and otherwise passes the trimmed text to fetchLegoKey. Unlike
 * ScannedCodeHandler it applies no digit check, so any non-blank text is fetched.
 */
package cec.scanning;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.Z_2;

import in.dortavel.cdp.ui.composeScreens.cecScanning.CecScanningViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class FetchKeyAction implements Function0 {
    public final Context $this_CecScanContent;
    public final String $sourceCode;
    public final CecScanningViewModel $viewModel;
    public final Z_2 $keyTyped;

    public FetchKeyAction(Context context, String str, CecScanningViewModel cecScanningViewModel, Z_2 keyTyped) {
        this.$this_CecScanContent = context;
        this.$sourceCode = str;
        this.$viewModel = cecScanningViewModel;
        this.$keyTyped = keyTyped;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The trim happens before the empty test, so "   " counts as empty and " 12 " is fetched
        // as "12". keyTyped must hold a non-null string here.
        String trimmedKey = StringsKt.trim((CharSequence) this.$keyTyped.getValue()).toString();
        if (trimmedKey.length() == 0) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.$this_CecScanContent, this.$sourceCode, 0).show();
        } else {
            this.$viewModel.fetchLegoKey(trimmedKey);
        }
        return Unit.INSTANCE;
    }
}
