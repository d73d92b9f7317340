package deviceinfo;

import diagno.deviceinfo.callback.DeviceInfoListener;

import in.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.model.DeviceInfoResponse;

/**
 * The OnePlus setup's side of a device report query: the report or the error message. It is a
 * DeviceInfoListener under other method names, so the query controller hands either kind on.
 */
public interface DeviceInfoCallback extends DeviceInfoListener {
    void onDeviceInfoReceived(DeviceInfoResponse infoResponse);

    void onError2(String msg);

    @Override
    default void onDeviceInfo(DeviceInfoResponse deviceInfoResponse) {
        onDeviceInfoReceived(deviceInfoResponse);
    }

    @Override
    default void onDeviceInfoError(String str) {
        onError2(str);
    }
}
