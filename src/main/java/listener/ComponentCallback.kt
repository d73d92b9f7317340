package listener

import app.longduration.monitor.LongDurationMonitor
import callback2.CallDetectionListener
import component.DeviceComponent

/**
 * The stress monitor's listener (kind 6, the only kind created): a component change or a detected
 * call goes to the long-duration test the monitor is bound to, if one is.
 */
class ComponentCallback(private val kind: Int) : CallDetectionListener {
    override fun onComponentOnOff(component: DeviceComponent, enabled: Boolean, position: Int) {
        LongDurationMonitor.pendingModel?.onComponentOnOff(component, enabled, position)
    }

    override fun onCallDetection() {
        LongDurationMonitor.pendingModel?.onCallDetection()
    }
}
