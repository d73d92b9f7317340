package uikit;

import androidx.compose.runtime.k_2;

import java.util.ArrayList;

import app.diagno.fragments2.ManualGroupFragment;
import app.util2.AppHelpers;

import in.dortavel.diagno.core.types.DiagnoState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Helpers of AppLog's screens: the retest sheet (a manual group screen, as
 * AppHelpers.newDiagnoGroupFragment builds it), a packed text size, and a dialog that shows its
 * content in the composition.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static ManualGroupFragment createRetestSheet(ArrayList groupModels, ArrayList groupUiModels, DiagnoState[] diagnoStates, String title, boolean groupControls, boolean groupAutoBack, boolean isRetestScreen, boolean isFirstScreen, Function1 backCallback) {
        return AppHelpers.newDiagnoGroupFragment(groupModels, groupUiModels, diagnoStates, title, groupControls, groupAutoBack, isRetestScreen, isFirstScreen, backCallback);
    }

    /** A text size: [type] in the high bits and the value's float bits in the low 32 bits. */
    public static long packTextUnit(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    /**
     * Shows the dialog's content where it is called; onDismissRequest and the dialog properties
     * belong to the window the content is placed in.
     */
    public static void ShowDialog(Function0 onDismissRequest, Object properties, Function2 content, k_2 composer, int changed, int defaults) {
        content.invoke(composer, Integer.valueOf((changed >> 6) & 14));
    }
}
