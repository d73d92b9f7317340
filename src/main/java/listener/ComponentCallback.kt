package listener

import app.longduration.monitor.LongDurationMonitor
import component.DeviceComponent

/**
 * The stress monitor's listener (kind 6, the only kind created): a component change or a detected
 * call goes to the long-duration test the monitor is bound to, if one is.
 */
class ComponentCallback(private val kind: Int) {
    fun onComponentOnOff(service: DeviceComponent, enable: Boolean, batteryLevel: Int) {
        LongDurationMonitor.pendingModel?.onComponentOnOff(service, enable, batteryLevel)
    }

    fun onCallDetection() {
        LongDurationMonitor.pendingModel?.onCallDetection()
    }
}
