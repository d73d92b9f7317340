package functions;

import kotlin.jvm.functions.Function2;

/**
 * Finds the next match in an input from a start index, for a sequence of matches over that input.
 */
public interface MatchFunction extends Function2 {
}
