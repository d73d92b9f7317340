// Stand-in for Jetpack Compose (ui.platform): UriHandler under its minified name: a opens a URI.
package g1;

public interface V_2 {
    void a(String uri);
}
