package listeners;

/**
 * Receives each text value that an input session produces.
 */
public interface TextListener {
    void onText(String text);
}
