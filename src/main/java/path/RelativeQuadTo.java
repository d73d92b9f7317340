package path;

/** What a RelativeArcTo is asked to build for; ActionData's factory role ignores it. */
public interface RelativeQuadTo {
}
