/*
 * An immutable value object: the constructor sets all four fields once and nothing in the class
 * changes them afterwards.
 */
package prompt;

/** The texts and options of a biometric prompt. */
public final class PromptSettings {
    public final String title;
    public final String subtitle;
    public final String negativeButtonText;
    public final boolean confirmationRequired;

    /**
     * Null strings are accepted as given, with no checks.
     */
    public PromptSettings(String title, String subtitle, String negativeButtonText, boolean confirmationRequired) {
        this.title = title;
        this.subtitle = subtitle;
        this.negativeButtonText = negativeButtonText;
        this.confirmationRequired = confirmationRequired;
    }
}
