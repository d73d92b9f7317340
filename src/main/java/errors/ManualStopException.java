package errors;

/**
 * Why a blink run ended without a result: the user stopped the torch test.
 */
public final class ManualStopException extends Exception {
    public ManualStopException() {
        super("The torch test was stopped manually.");
    }
}
