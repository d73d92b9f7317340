package path;

/** A factory that builds a segment for another factory's request; ActionData is one. */
public interface RelativeArcTo {
    SmoothQuadTo create(RelativeQuadTo other);
}
