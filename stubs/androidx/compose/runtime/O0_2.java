// Stand-in for Jetpack Compose (runtime): MutableIntState under its minified name.
package androidx.compose.runtime;

public final class O0_2 extends Z_2<Object> {
    O0_2(int value) {
        super(value);
    }

    public int getIntValue() {
        return (Integer) getValue();
    }

    public void setIntValue(int value) {
        setValue(value);
    }
}
