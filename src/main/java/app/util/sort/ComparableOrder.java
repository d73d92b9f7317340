package app.util.sort;

import java.util.Collections;
import java.util.Comparator;

/**
 * Orders for comparable values; REVERSE puts the largest first.
 */
public final class ComparableOrder {
    public static final Comparator REVERSE = Collections.reverseOrder();

    private ComparableOrder() {
    }
}
