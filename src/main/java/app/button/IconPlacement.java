package app.button;

/**
 * Side of the button text that its icon sits on.
 */
public enum IconPlacement {
    START,
    END
}
