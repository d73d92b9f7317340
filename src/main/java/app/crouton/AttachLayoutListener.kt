/*
 * Runs once, after a crouton's view has been attached and laid out. It starts the crouton's
 * in-animation, sends an announcement when accessibility is enabled, and schedules the crouton's
 * removal. CroutonManager registers it right after it adds the view. The delayed message goes back
 * to that same handler, whose removal branch detaches the view.
 */
package app.crouton

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

class AttachLayoutListener(private val view: View, private val crouton: Crouton, private val handler: CroutonManager) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregisters itself first so it fires only once per registration; otherwise every later
        // layout pass would restart the animation and post another removal message.
        this@AttachLayoutListener.view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val style = crouton.style
        // When there is no in-animation, nothing is animated or announced and no removal is
        // scheduled here.
        if (crouton.createInAnimation() != null) {
            view.startAnimation(crouton.createInAnimation())
            val activity = crouton.activity
            val accessibilityManager = if (activity != null) {
                activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            } else {
                null
            }
            // accessibilityManager is non-null only when activity is non-null, which is why
            // activity!! below holds.
            if (accessibilityManager != null && accessibilityManager.isEnabled) {
                val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                event.text.add(null)
                event.className = CroutonManager::class.java.name
                event.packageName = activity!!.packageName
                accessibilityManager.sendAccessibilityEvent(event)
            }
            if (crouton.configuration == null) {
                crouton.configuration = style.configuration
            }
            if (crouton!!.configuration == null) {
                crouton.configuration = style.configuration
            }
            // For example, a 400 ms in-animation gives 3400 ms before the removal message is
            // delivered.
            val displayTime = crouton.createInAnimation()!!.duration + 3000L
            // schedule the removal of the crouton once it has been shown long enough
            val removeMsg = handler.obtainMessage(-1040155167, crouton)
            handler.sendMessageDelayed(removeMsg, displayTime)
        }
    }
}
