// Stand-in for the Kotlin standard library's EmptyList, under the word name this app's code gives
// it: the one shared empty list.
package collections;

import java.util.Collections;
import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyItems() {
    }
}
