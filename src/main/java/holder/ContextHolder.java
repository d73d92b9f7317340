package holder;

/** One link of a chain of values: value, and the link before it. */
public class ContextHolder {
    public final Object value;
    public final ContextHolder next;

    public ContextHolder(Object value, ContextHolder next) {
        this.value = value;
        this.next = next;
    }
}
