package app.diagno.factories

import app.rotation.AutoRotationController

/**
 * Makes the value of the instance selected by [kind] when a lazy slot is first read. Kind 3 is
 * the auto-rotation controller the sensor help row keeps in its jobs slot.
 */
class InstanceFactory(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            3 -> AutoRotationController()
            else -> throw IllegalArgumentException("Unknown instance kind $kind")
        }
    }
}
