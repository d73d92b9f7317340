// Stand-in for Jetpack Compose (ui.text.input): EditCommand, one edit an input method asks for, applied to the
// editing buffer.
package editing;

public interface EditCommand {
    void applyTo(EditingBuffer buffer);
}
