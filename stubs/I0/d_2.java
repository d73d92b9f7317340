// Stand-in for Jetpack Compose (ui.autofill): ContentDataType under its minified name (the autofill value's type).
package I0;

public final class d_2 {
    public final int a;

    public d_2(int type) {
        this.a = type;
    }
}
