// Stand-in for Jetpack Compose (ui.text): AnnotatedString under the name the code uses; its text.
package app.ui.text;

public class DefectClickHandler {
    public final String text;

    public DefectClickHandler(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((DefectClickHandler) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
