package app.pdd2

import android.view.View
import kotlin.reflect.KProperty0

/**
 * A report button of the defect list: a click runs the end-test action the property holds.
 * [button] is 0 for the left button and 1 for the right one.
 */
class ToggleClickListener(
    private val action: KProperty0<Function0<*>>,
    private val button: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.get().invoke()
    }
}
