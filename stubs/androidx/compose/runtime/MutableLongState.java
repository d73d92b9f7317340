// Stand-in for Jetpack Compose (runtime): a state holding a long.
package androidx.compose.runtime;

public final class MutableLongState extends Z_2 {
    public MutableLongState(long value) {
        super(value);
    }

    public long getLongValue() {
        return (Long) getValue();
    }

    public void setLongValue(long value) {
        setValue(value);
    }
}
