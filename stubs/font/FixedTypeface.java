// Stand-in for Jetpack Compose (ui.text.font): a typeface result that never changes, under the
// name the code uses; value is the Typeface.
package font;

public final class FixedTypeface {
    public final Object value;

    public FixedTypeface(Object value) {
        this.value = value;
    }
}
