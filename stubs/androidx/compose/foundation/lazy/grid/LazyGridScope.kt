// Stand-in for Jetpack Compose (foundation.lazy.grid LazyGridScope, LazyGridItemScope): the grid DSL
// receiver with the one items() form this app's code calls.
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.Composable

/** The receiver of one grid item's content. */
interface LazyGridItemScope

/** The receiver of a lazy grid's content: adds count items, each with its content type and content. */
interface LazyGridScope {
    fun items(
        count: Int,
        contentType: (index: Int) -> Any?,
        itemContent: @Composable LazyGridItemScope.(index: Int) -> Unit,
    )
}
