/*
 * Answers, for a connectivity test id, which device hardware that test needs. getRequiredHardware
 * resolves the id to a ConnectivityTestType and maps its ordinal through ConnectivityTestMapping
 * to a case number. It returns a labelled NFC HardwareItem for case 6 and null for every other
 * known case, so only test types mapped to 6 report required hardware.
 */
package in.dortavel.diagno.network;

import diagno.network.mapping.ConnectivityTestMapping;

import util.FragmentUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.hardware.Hardware;
import in.dortavel.diagno.core.hardware.HardwareInterface;
import in.dortavel.diagno.core.hardware.HardwareItem;
import in.dortavel.diagno.network.types.ConnectivityTestType;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class ConnectivityHardware implements HardwareInterface {

    /**
     * Single shared instance; the private constructor keeps callers from creating others, and the
     * class holds no state.
     */
    @NotNull
    public static final ConnectivityHardware INSTANCE = new ConnectivityHardware();

    private ConnectivityHardware() {
    }

    @Override
    @Nullable
    public HardwareItem getRequiredHardware(@NotNull Context context, @Nullable String testId) {
        // Fails fast on a null context, which the label lookup in case 6 needs; testId itself is
        // not checked here.
        Intrinsics.checkNotNullParameter(context, "context");
        ConnectivityTestType type = ConnectivityTestType.Companion.findViewTypeById(testId);
        // The case numbers are entries in ConnectivityTestMapping's table (NFC is 6), looked up by
        // ordinal. They are not ordinals.
        switch (type == null ? -1 : ConnectivityTestMapping.$SwitchMap$in$dortavel$diagno$network$types$ConnectivityTestType[type.ordinal()]) {
            // -1 stands for a lookup that found no type; it shares the null result with cases 1
            // and 2.
            case -1:
            case 1:
            case 2:
                return null;
            case 3:
                return null;
            case 4:
            case 5:
                return null;
            case 6: {
                // Builds the item for the required hardware; only NFC carries a label
                Hardware hardware = Hardware.NFC;
                switch (hardware) {
                    case NFC:
                        // The label is resolved through getLocalizedString on every call, so it
                        // follows the current localization rather than a cached value.
                        return new HardwareItem(hardware, FragmentUtilsKt.getLocalizedString(R.string.diagno_connectivity_nfc_label, context, context, LocalizationUtility.INSTANCE, "getResources(...)"), null, -1);
                    default:
                        return new HardwareItem(Hardware.None, null, null, -1);
                }
            }
            case 7:
            case 8:
            case 9:
                return null;
            case 10:
            case 11:
                return null;
            // Reached only when the table holds a value other than -1 to 11; it throws rather than
            // returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
