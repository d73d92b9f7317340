package paths;

import kotlin.jvm.functions.Function1;

/**
 * The per-element function of a filtering or flattening sequence: a predicate for a filter, the
 * element's inner sequence for a flatten.
 */
public interface SmoothQuadTo extends Function1 {
}
