// Stand-in for Jetpack Compose (ui.text.input): a text input session request, under the name the
// code uses: current() the field's value now, handle the session's handle.
package sessions;

public class TextSession {
    public Object value;
    public Object handle;

    public Object current() {
        return value;
    }
}
