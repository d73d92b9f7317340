package scale;

import snapshot.Snapshot;

/**
 * The keyframes behind an animated value: the current one, the progress range they cover, and
 * whether a progress changes or may reuse the cached value.
 */
public interface FloatSource {
    boolean isEmpty();

    boolean isFading(float progress);

    Snapshot getSnapshot();

    float getMinScale();

    float getDefaultScale();

    boolean supportsScale(float progress);
}
