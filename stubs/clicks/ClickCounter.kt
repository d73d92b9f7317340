// Stand-in for Jetpack Compose (foundation.text.selection): the click counter of the mouse selection
// gesture, under the name the code uses: the last down change and the clicks counted so far.
package clicks

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ViewConfiguration

class ClickCounter(val viewConfiguration: ViewConfiguration) {
    var clicks: Int = 0
    var previousDown: PointerInputChange? = null
}
