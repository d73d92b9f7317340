package sheet;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The result sheet's body. */
public final class ResultSheetComposables {
    private ResultSheetComposables() {
    }

    /**
     * Shows the result text. Nothing in the app opens this sheet (only its own restart lambda,
     * DeviceReportComposable variant 2, names it), so its two callbacks have no caller to say when
     * they run; they are kept for that lambda.
     */
    public static void ResultSheetContent(String result, Function1 onAction, Function0 onDismiss, k_2 composer, int changed) {
        ((n_2) composer).recordText(result);
    }
}
