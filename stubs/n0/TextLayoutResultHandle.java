// Stand-in for Jetpack Compose (foundation.text's TextLayoutResultProxy) under the name the text
// field state gives it; the same thing as textfield.TextLayoutHolder.
package n0;

public class TextLayoutResultHandle extends textfield.TextLayoutHolder {
    public TextLayoutResultHandle(text.TextLayout layoutResult) {
        super(layoutResult);
    }
}
