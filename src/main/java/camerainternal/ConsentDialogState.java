package camerainternal;

/** A use case of a camera session, known to the session by its name. */
public final class ConsentDialogState {
    public final String name;

    public ConsentDialogState(String name) {
        this.name = name;
    }
}
