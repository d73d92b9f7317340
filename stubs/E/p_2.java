// Stand-in for an R8-merged hub of library helpers under a minified name: o writes a layout node's
// composite key hash (Jetpack Compose's SetCompositeKeyHash, as X0.a_2.v), O rethrows a failed
// continuation result (kotlin's ResultKt.throwOnFailure).
package E;

import androidx.compose.runtime.k_2;

public final class p_2 {
    private p_2() {
    }

    public static void o(Object setCompositeKeyHash, int hash, k_2 composer, int sameHash) {
        X0.a_2.v(hash, composer, sameHash, setCompositeKeyHash);
    }

    public static void O(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
