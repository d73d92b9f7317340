// Stand-in for Jetpack Compose (runtime): the Empty marker's class, also the state policies
// (z structural equality, A referential equality).
package androidx.compose.runtime;

public final class V_2 extends EmptyMarker {
    public static final V_2 z = new V_2();
    public static final V_2 A = new V_2();
}
