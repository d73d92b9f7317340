// Stand-in for Jetpack Compose (ui.text): LinkAnnotation.Url under its minified name: a the URL, b its styles.
package q1;

public class v_2 extends w_2 {
    public String a;
    public Object b;

    public v_2() {
    }

    public v_2(String url, Object styles) {
        this.a = url;
        this.b = styles;
    }
}
