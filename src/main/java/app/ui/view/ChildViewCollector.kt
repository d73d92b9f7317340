/*
 * Lazily yields a view, then all of its descendants if it is a ViewGroup.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

fun collectChildViews(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
