/*
 * One touch listener serves four kinds of caller and picks by kind what target is cast to. Kind 0
 * hides the soak dialog's keyboard. Kind 1 clears focus on a SearchView whose soft input mode is
 * adjust-nothing. Kind 2 runs a timed sequence on an h_2 when a touch ends. Any other kind hides
 * the keyboard for a BarcodeScanFragment.
 */
package app.soak

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.barcode.ui.BarcodeScanFragment
import com.google.android.material.search.SearchView
import com.google.android.material.textfield.h_2

/**
 * target must match kind, or the cast throws ClassCastException.
 */
class MultiTouchListener(val kind: Int, val target: Any) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (kind) {
            0 -> (target as BatterySoakingDialog).hideKeyboard()
            1 -> {
                val t = target as SearchView
                if(t.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                    t.clearFocusAndHideKeyboard()
                }
            }
            2-> {
                val h = target as h_2
                    if (event?.action == MotionEvent.ACTION_UP) {
                        // Clear the flag when the last activation is older than 300 ms or lies in the future.
                        if (System.currentTimeMillis() - h.o !in 0..300) {
                            h.m = false
                        }

                        h.u()
                        // m is left true and o is restamped, so a second ACTION_UP within 300 ms
                        // reaches u() with m still true.
                        h.m = true
                        h.o = System.currentTimeMillis()
                    }
            }
            else -> {
                val t = target as BarcodeScanFragment
                val activity = t.activity
                // Acts only when the activity has a focused view, whose window token is used to
                // hide the keyboard.
                if (activity != null && activity.currentFocus != null) {
                    val imm = t.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }

}
