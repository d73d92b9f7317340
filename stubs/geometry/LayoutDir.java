// Stand-in for Jetpack Compose (ui.unit): LayoutDirection under the name the code uses.
package geometry;

public enum LayoutDir {
    Ltr, Rtl
}
