// Stand-in for Jetpack Compose: AccessibilityAction under its minified name, its label a and its
// action b.
package n1;

public class a_2 {
    public final String a;
    public final Object b;

    public a_2() {
        this(null, null);
    }

    public a_2(String label, Object action) {
        this.a = label;
        this.b = action;
    }
}
