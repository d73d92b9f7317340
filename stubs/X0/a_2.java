// Stand-in for Jetpack Compose helpers and R8 outlines under a minified name: d folds an int into a
// running hash, r starts a builder with a name and a bracket, v writes a layout node's composite
// key hash (nodes hold nothing here, as with Updater.set).
package X0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k_2;

public final class a_2 {
    private a_2() {
    }

    public static int d(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static StringBuilder r(StringBuilder builder, String name, char bracket) {
        builder.append(name);
        builder.append(bracket);
        return builder;
    }

    public static void v(int hash, k_2 composer, int sameHash, Object setCompositeKeyHash) {
        ((Composer) composer).updateRememberedValue(Integer.valueOf(hash));
    }
}
