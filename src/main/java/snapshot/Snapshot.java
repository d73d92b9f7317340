package snapshot;

/**
 * One keyframe of an animated value; static when it holds one value throughout.
 */
public interface Snapshot {
    boolean isStatic();
}
