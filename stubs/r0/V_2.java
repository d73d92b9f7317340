// Stand-in for Jetpack Compose (foundation.text.selection): the when-mapping of the dragged handle (n0.P_2) by ordinal:
// 1 cursor, 2 selection start, 3 selection end.
package r0;

public final class V_2 {
    public static final int[] $SwitchMap$n0$P_2 = {1, 2, 3};

    private V_2() {
    }
}
