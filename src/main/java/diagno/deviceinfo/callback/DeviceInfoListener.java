/*
 * Callback for a device-info lookup: one method receives the response and the other an error
 * string.
 */
package diagno.deviceinfo.callback;

import in.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.model.DeviceInfoResponse;

public interface DeviceInfoListener {
    void onDeviceInfo(DeviceInfoResponse deviceInfoResponse);

    void onDeviceInfoError(String str);
}
