/*
 * Shows queued croutons one at a time from a Handler on the main looper, driven by three message
 * codes: attach, remove and advance. processQueue looks at the queue head and posts either an
 * attach message or a delayed advance message. Attaching adds the view and registers
 * AttachLayoutListener, which later posts the removal message. Removal polls the head and posts an
 * advance message once the out-animation's duration has passed, and that message calls
 * processQueue again. Because every message is handled on the main thread, the queue and the views
 * are touched there no matter which thread sends.
 */
package app.crouton

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import java.util.concurrent.LinkedBlockingQueue

class CroutonManager internal constructor() : Handler(Looper.getMainLooper()) {
    /**
     * The head is the crouton being shown or about to be shown; peek leaves it in place until the
     * removal branch polls it.
     */
    @JvmField
    val queue = LinkedBlockingQueue<Crouton>()

    fun processQueue() {
        if (queue.isNotEmpty()) {
            val first = queue.peek()
            if (first != null) {
                if (first.activity == null) {
                    val q = queue
                    q.poll()
                }
                // A head that is already showing gets its next check after its full display time.
                // With a 400 ms in-animation and a 300 ms out-animation, processQueue runs again
                // 400 + 3000 + 300 = 3700 ms later.
                if (!first.isShowing) {
                    val msg = obtainMessage(-1040157475, first)
                    sendMessage(msg)
                } else {
                    if (first.configuration == null) {
                        first.configuration = first.style.configuration
                    }
                    val displayTime = first.createInAnimation()!!.duration + 3000L
                    val delay = displayTime + first.createOutAnimation()!!.duration
                    val msg2 = obtainMessage(794631, first)
                    sendMessageDelayed(msg2, delay)
                }
            }
        }
    }

    override fun handleMessage(message: Message) {
        val crouton = message.obj as Crouton
        when (message.what) {
            // attach the crouton's view to its activity
            -1040157475 -> if (!crouton.isShowing) {
                val v = crouton.createCroutonView()!!
                // The view is added only when it has no parent, so a repeated attach does not add
                // it twice. requestLayout and the listener below still run in both cases.
                if (v.parent == null) {
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    val layoutParams = v.layoutParams ?: ViewGroup.MarginLayoutParams(-1, -2)
                    val activity = crouton.activity
                    // If the activity is gone or finishing, the branch returns before attaching,
                    // and no removal is scheduled.
                    if (activity == null || activity.isFinishing) {
                        return
                    }
                    // This requires that any layout params already on the view are
                    // MarginLayoutParams.
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    // With a translucent status bar or an action bar overlay, the top margin is
                    // set to the action bar container's bottom edge. For example, a bottom at 168
                    // px gives topMargin 168.
                    if ((activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) {
                        val actionBarContainer = activity.findViewById<View?>(
                            Resources.getSystem()
                                .getIdentifier("action_bar_container", "id", "android")
                        )
                        if (actionBarContainer != null) {
                            params.topMargin = actionBarContainer.bottom
                        }
                    }
                    if (activity.window.hasFeature(Window.FEATURE_ACTION_BAR_OVERLAY)) {
                        val actionBarContainer = activity.findViewById<View?>(
                            Resources.getSystem()
                                .getIdentifier("action_bar_container", "id", "android")
                        )
                        if (actionBarContainer != null) {
                            params.topMargin = actionBarContainer.bottom
                        }
                    }
                    activity.addContentView(v, layoutParams)
                }
                // Forces a layout pass so the global layout listener registered next gets its
                // callback.
                v.requestLayout()
                val vto = v.viewTreeObserver
                if (vto != null) {
                    vto.addOnGlobalLayoutListener(
                        AttachLayoutListener(
                            v,
                            crouton,
                            this
                        )
                    )
                }
            }

            // animate the crouton out and detach it
            -1040155167 -> {
                // Clears every pending message for this crouton so no earlier attach, removal or
                // advance runs after it has been removed.
                removeMessages(-1040157475, crouton)
                removeMessages(-1040155167, crouton)
                removeMessages(794631, crouton)
                val croutonView = crouton.createCroutonView()!!
                val croutonParentView = croutonView.parent as ViewGroup
                val animation = crouton.createOutAnimation()
                croutonView.startAnimation(animation)
                // Polls the queue head, expecting it to be this crouton, and clears its activity
                // reference.
                val removedCrouton = queue.poll()
                croutonParentView.removeView(croutonView)
                if (removedCrouton != null) {
                    removedCrouton.activity = null
                }
                // The queue advances only after the out-animation's duration has elapsed.
                val outMsg = obtainMessage(794631, crouton)
                sendMessageDelayed(outMsg, crouton.createOutAnimation()!!.duration)
            }

            // continue with the next crouton in the queue
            794631 -> this.processQueue()
            else -> super.handleMessage(message)
        }
    }

    override fun toString(): String {
        return "Manager{croutonQueue=" + this.queue + "}"
    }

    companion object {
        @JvmField
        var instance: CroutonManager? = null

        /** The lock its callers hold while they create the shared instance. */
        @JvmField
        val defaultStyle = Any()
    }
}
