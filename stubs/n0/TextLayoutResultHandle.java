// Stand-in for Jetpack Compose (foundation.text's TextLayoutResultProxy) under the name the text
// field state gives it; the same thing as textfield.TextLayoutHolder.
package n0;

public class TextLayoutResultHandle extends textfield.TextLayoutHolder {
    /** None is laid out here, so a handle made without a layout holds none. */
    public TextLayoutResultHandle() {
        super(null);
    }

    public TextLayoutResultHandle(text.TextLayout layoutResult) {
        super(layoutResult);
    }
}
