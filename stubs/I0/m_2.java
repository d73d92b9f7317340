// Stand-in for Jetpack Compose (ui.autofill): ContentType under its minified name, the autofill hints it stands for.
package I0;

public final class m_2 {
    public final String[] a;

    public m_2(String... hints) {
        this.a = hints;
    }
}
