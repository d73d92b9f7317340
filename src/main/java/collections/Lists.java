package collections;

import java.util.List;

/** List helpers the IMEI fields use. */
public final class Lists {
    private Lists() {
    }

    /** The element at index, or null when the list is shorter (a device with fewer IMEIs). */
    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
