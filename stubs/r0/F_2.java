// Stand-in for Jetpack Compose: the measure policy under its minified name that a container node with one
// content lambda is given. The stand-in does no layout, so it measures nothing (d1.K_2's defaults).
package r0;

public final class F_2 {
    public static final d1.K_2 a = new d1.K_2() { };
}
