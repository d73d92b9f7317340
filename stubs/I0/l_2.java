// Stand-in for Jetpack Compose (ui.autofill): ContentType's companion under its minified name; b is Password.
package I0;

public final class l_2 {
    public static final m_2 b = new m_2(android.view.View.AUTOFILL_HINT_PASSWORD);
}
