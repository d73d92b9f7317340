package path;

/** The segment ActionData builds: its kind and the data it was built from. */
public final class PathSegmentWrapper implements SmoothQuadTo {
    public final int kind;
    public final RelativeVerticalTo data;

    public PathSegmentWrapper(int kind, RelativeVerticalTo data) {
        this.kind = kind;
        this.data = data;
    }
}
