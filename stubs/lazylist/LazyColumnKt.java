// Stand-in for Jetpack Compose (foundation.lazy): LazyColumn, and (foundation.lazy.grid)
// LazyVerticalGrid. Their content adds item runs to an ItemListScope (a grid's to a
// LazyGridIntervalContent, j0.h_2); with no viewport here, every item is composed, in order, each
// in its own group.
package lazylist;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyColumnKt {
    /** The LazyItemScope each item is composed in, under the names the lists cast it to. */
    private static final class ItemScope implements permissionlist.PermissionListScope, hardwarelist.HardwareListScope {
    }

    private static final ItemScope ITEM_SCOPE = new ItemScope();

    private LazyColumnKt() {
    }

    @SuppressWarnings("unchecked")
    public static void LazyColumn(Object modifier, Object state, Object contentPadding, Object verticalArrangement,
            Object horizontalAlignment, Object flingBehavior, boolean reverseLayout, Object overscroll, Function1 content,
            k_2 composer, int changed) {
        ItemListScope scope = new ItemListScope();
        content.invoke(scope);
        n_2 impl = (n_2) composer;
        int position = 0;
        for (int run = 0; run < scope.intervals.sizes.size(); run++) {
            int size = scope.intervals.sizes.get(run);
            Function4<Object, Object, Object, Object, Object> item =
                    (Function4<Object, Object, Object, Object, Object>) scope.intervals.values.get(run).item;
            for (int index = 0; index < size; index++) {
                impl.S(position++);
                item.invoke(ITEM_SCOPE, index, composer, 0);
                impl.p(false);
            }
        }
    }

    /** LazyVerticalGrid: columns and modifier are not laid out; the items are composed as above. */
    @SuppressWarnings("unchecked")
    public static void LazyVerticalGrid(Object columns, Object modifier, Function1 content, k_2 composer, int changed) {
        j0.h_2 scope = new j0.h_2();
        content.invoke(scope);
        n_2 impl = (n_2) composer;
        int position = 0;
        for (int run = 0; run < scope.c.sizes.size(); run++) {
            int size = scope.c.sizes.get(run);
            Function4<Object, Object, Object, Object, Object> item =
                    (Function4<Object, Object, Object, Object, Object>) scope.c.values.get(run).item;
            for (int index = 0; index < size; index++) {
                impl.S(position++);
                item.invoke(ITEM_SCOPE, index, composer, 0);
                impl.p(false);
            }
        }
    }
}
