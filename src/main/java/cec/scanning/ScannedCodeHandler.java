/*
 * Handles text read by the scanner. It trims the text and accepts it only if it is one to six
 * ASCII digits. Accepted text is stored in keyTyped, which CecScanContent shows in the input
 * field, and then passed to fetchLegoKey. Empty or rejected text shows $sourceCode as a short
 * Toast.
 */
package cec.scanning;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.Z_2;

import in.dortavel.cdp.ui.composeScreens.cecScanning.CecScanningViewModel;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScannedCodeHandler implements Function1 {
    public final Context $this_CecScanContent;
    public final String $sourceCode;
    public final CecScanningViewModel $viewModel;
    public final Z_2 $keyTyped;

    public ScannedCodeHandler(Context context, String str, CecScanningViewModel cecScanningViewModel, Z_2 keyTyped) {
        this.$this_CecScanContent = context;
        this.$sourceCode = str;
        this.$viewModel = cecScanningViewModel;
        this.$keyTyped = keyTyped;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String scannedCode = (String) obj;
        Intrinsics.checkNotNullParameter(scannedCode, "scannedCode");
        // Trimming comes before both checks, so " 0042 " becomes "0042" and is accepted.
        String string = StringsKt.trim((CharSequence) scannedCode).toString();
        if (string.length() == 0) {
            Toast.makeText(this.$this_CecScanContent, this.$sourceCode, 0).show();
        } else if (Pattern.compile("^\\d{1,6}$").matcher(string).matches()) {
            // keyTyped is set before the fetch, so the field already shows the code when
            // fetchLegoKey runs.
            this.$keyTyped.setValue(string);
            this.$viewModel.fetchLegoKey(string);
        } else {
            Toast.makeText(this.$this_CecScanContent, this.$sourceCode, 0).show();
        }
        return Unit.INSTANCE;
    }
}
