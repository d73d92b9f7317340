package gridcontent

import androidx.compose.runtime.Composer

/**
 * The content of one item of a lazy grid built from a list (kind 1): it hands the item at the
 * given index to the provider. Invoked as a composable lambda with the item scope, the index,
 * the composer and the changed flags.
 */
class GridItemContent(
    private val kind: Int,
    private val items: List<*>,
    private val provider: Function1<*, *>,
) : (Any?, Any?, Composer, Int) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int): Any? =
        (provider as (Any?) -> Any?)(items[index as Int])
}
