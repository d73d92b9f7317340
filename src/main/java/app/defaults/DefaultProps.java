package app.defaults;

/** Defaults of the app's composables. */
public final class DefaultProps {
    /** A button's padding when the caller gives no modifier, in dp: the container padding (16dp). */
    public static final float padding = 16.0f;

    private DefaultProps() {
    }
}
