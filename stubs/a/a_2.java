// Stand-in for Jetpack Compose (ui.res): colorResource under its minified name, the resource's colour packed as
// AppTheme packs it.
package a;

public final class a_2 {
    private a_2() {
    }

    public static long m(androidx.compose.runtime.k_2 composer, int id) {
        return theme.AppTheme.colorResource((androidx.compose.runtime.Composer) composer, id);
    }
}
