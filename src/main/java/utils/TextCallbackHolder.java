package utils;

/**
 * Holds the listener that an input session's text goes to (a listeners.TextListener): the text
 * task of DiagnoEffectLambda (label 15) hands each text it is given to this callback.
 */
public final class TextCallbackHolder {
    public final Object callback;

    public TextCallbackHolder(Object callback) {
        this.callback = callback;
    }
}
