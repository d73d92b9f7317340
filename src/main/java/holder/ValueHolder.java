package holder;

/** Holds one value, read by SwitchLambda kind 25. */
public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
