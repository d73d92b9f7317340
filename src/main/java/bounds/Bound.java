package bounds;

/** One end of a range of sizes: its value. */
public final class Bound {
    public final float value;

    public Bound(float value) {
        this.value = value;
    }
}
