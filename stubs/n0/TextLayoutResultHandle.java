// Stand-in for Jetpack Compose (foundation.text): TextLayoutResultProxy, the text field's last
// layout; none is made here, as nothing is laid out.
package n0;

public class TextLayoutResultHandle {
}
