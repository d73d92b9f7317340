package listutil;

import java.util.List;

/**
 * List steps shared by the serializers.
 */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** The list's only element; an empty list or one with more elements is an error. */
    public static Object elementOf(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        if (list.size() > 1) {
            throw new IllegalArgumentException("List has more than one element.");
        }
        return list.get(0);
    }
}
