package app.eventstore;

/** Stand-in for one metadata row of a stored datatransport event: a name and its value. */
public final class Metadata {
    public final String name;
    public final String value;

    public Metadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
