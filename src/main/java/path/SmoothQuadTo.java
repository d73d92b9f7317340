package path;

/** What a RelativeArcTo builds. */
public interface SmoothQuadTo {
}
