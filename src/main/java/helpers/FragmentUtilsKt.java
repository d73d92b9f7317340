package helpers;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Hash, toString and transaction steps shared by state holders and the barcode reader.
 */
public final class FragmentUtilsKt {
    private FragmentUtilsKt() {
    }

    /** Adds the value's hash (0 for null) to result and multiplies by factor. */
    public static int mixObject(int result, int factor, Object value) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int hashString(int result, int factor, String value) {
        return fragments.FragmentUtilsKt.hashString(result, factor, value);
    }

    /** Appends first, then the label, second and the next label. */
    public static void appendIntPair(StringBuilder sb, int first, String label, int second, String nextLabel) {
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(nextLabel);
    }

    public static FragmentTransaction beginTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        return fragments.FragmentUtilsKt.newTransaction(fragmentManager, owner);
    }
}
