package app.strings;

/**
 * A toString step of the button properties: appends value, label, value, label in turn.
 */
public final class ButtonMessages {
    private ButtonMessages() {
    }

    public static void appendAll(StringBuilder sb, String first, String label, String second, String nextLabel) {
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(nextLabel);
    }
}
