/*
 * Shows a restricting bottom sheet whose Compose content receives this fragment, and requires the
 * hosting activity to implement RestrictScreenListner.
 */
package app.tnc

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.ui.lambdas2.RestrictScreenListner
import app.ui.lambdas2.RestrictSheetContent

class RestrictSheetFragment : BottomSheetDialogFragment() {

    var listener: RestrictScreenListner? = null
    /**
     * Throws a ClassCastException naming the activity when it does not implement the listener, so
     * the sheet fails at attach time under any other host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = activity as RestrictScreenListner
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement RestrictScreenListner")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?):Dialog {

        // The sheet opens in a fixed behavior state and dragging is turned off, so the user cannot
        // drag it to another state or swipe it away.
        var behader =  super. onCreateDialog(savedInstanceState) as BottomSheetDialog

        behader.behavior.setState(3 )
        behader.behavior.isDraggable = false
        return behader
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ):View? {
        // When there is no context, no view is created and null is returned.
        val context: Context = getContext() ?: return null

        return ComposeView(context).apply {
            setContent {
                // The content gets the fragment itself, so it can reach the listener and the
                // sheet's own methods.
                RestrictSheetContent(this@RestrictSheetFragment)
            }
        }
    }

}
