// Stand-in for Jetpack Compose (foundation.text): TextDelegate, what lays a text field's text out;
// nothing is laid out here.
package n0;

public class TextDelegate {
}
