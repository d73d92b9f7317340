/*
 * Callback contract for a detected call, and for a device component at a position being switched
 * on or off.
 */
package callback2;

import component.DeviceComponent;

public interface CallDetectionListener {
   void onCallDetection();

   void onComponentOnOff(DeviceComponent component, boolean enabled, int position);
}
