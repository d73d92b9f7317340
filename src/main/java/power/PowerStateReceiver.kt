package power

import android.app.Application
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import diagno.platform.textinput.AndroidTextInputSession

/**
 * Settings observers, on the main thread; kind picks the reaction. Kind 5: a changed setting makes
 * the session check the battery saver again (the Xiaomi saver is a system setting).
 */
class PowerStateReceiver(private val kind: Int, private val target: Any) :
    ContentObserver(Handler(Looper.getMainLooper())) {

    override fun onChange(selfChange: Boolean) {
        when (kind) {
            5 -> {
                val session = target as AndroidTextInputSession
                session.checkBatterySaver(session.hostView as Application)
            }
            else -> throw IllegalArgumentException("Unknown observer kind $kind")
        }
    }
}
