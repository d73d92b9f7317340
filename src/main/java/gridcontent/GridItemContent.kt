package gridcontent

import androidx.compose.runtime.Composer
import app.compose.state.ListItemState
import app.util2.AppHelpers

/**
 * The content of one item of a lazy grid built from a list (kind 1, the CEC permission list): the
 * item's row, whose click hands the item to the provider. Invoked as a composable lambda with the
 * item scope, the index, the composer and the changed flags.
 */
class GridItemContent(
    private val kind: Int,
    private val items: List<*>,
    private val provider: Function1<*, *>,
) : (Any?, Any?, Composer, Int) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int): Any? {
        val item = items[index as Int]
        AppHelpers.PermissionItemRow(item as ListItemState, { (provider as (Any?) -> Any?)(item) }, H0.o_2.a,
            composer as androidx.compose.runtime.k_2, 0)
        return Unit
    }
}
