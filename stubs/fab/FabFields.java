// Reads the ExtendedFloatingActionButton fields that Material keeps private (its extended paddings and the height it
// was laid out with) and its package-private collapsed padding, for the size callbacks R8 merged into the app; the
// library's own callbacks read them directly.
package fab;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class FabFields {
    private FabFields() {
    }

    public static int extendedPaddingStart(ExtendedFloatingActionButton button) {
        return intField(button, "extendedPaddingStart");
    }

    public static int extendedPaddingEnd(ExtendedFloatingActionButton button) {
        return intField(button, "extendedPaddingEnd");
    }

    public static int originalHeight(ExtendedFloatingActionButton button) {
        return intField(button, "originalHeight");
    }

    public static int collapsedPadding(ExtendedFloatingActionButton button) {
        try {
            Method method = ExtendedFloatingActionButton.class.getDeclaredMethod("getCollapsedPadding");
            method.setAccessible(true);
            return (Integer) method.invoke(button);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int intField(ExtendedFloatingActionButton button, String name) {
        try {
            Field field = ExtendedFloatingActionButton.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(button);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
