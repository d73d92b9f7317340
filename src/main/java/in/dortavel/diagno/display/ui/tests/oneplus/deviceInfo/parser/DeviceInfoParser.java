/*
 * Turns a Bundle into a DeviceInfoResponse. The "result" key becomes the overall result and every
 * other key becomes a map entry with its integer value.
 */
package in.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.parser;

import android.os.Bundle;

import androidx.annotation.Keep;

import in.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.model.DeviceInfoResponse;

import org.jetbrains.annotations.NotNull;

@Keep
public final class DeviceInfoParser {
    @NotNull
    public static final DeviceInfoParser INSTANCE = new DeviceInfoParser();

    private DeviceInfoParser() {
    }

    @NotNull
    public final DeviceInfoResponse parseDeviceInfoResponse(@NotNull Bundle bundle) {
        // Each call returns a new response, so results from separate bundles never mix.
        DeviceInfoResponse deviceInfoResponse = new DeviceInfoResponse();
        // The containsKey check keeps overAllResult null when absent, because getInt alone would
        // return 0 for a missing key.
        if (bundle.containsKey("result")) {
            deviceInfoResponse.setOverAllResult(bundle.getInt("result"));
        }
        // Every key other than the overall result is stored as a per-component value
        for (String key : bundle.keySet()) {
            if (!key.equals("result")) {
                // Bundle.getInt returns 0 for a value that is not an int, so such a key is stored
                // as 0. For example, {result=1, batteryHealth=90} gives overAllResult 1 and the
                // map {batteryHealth=90}.
                int value = bundle.getInt(key);
                if (key.equals("batteryHealth")) {
                    deviceInfoResponse.getMap().put(key, Integer.valueOf(value));
                } else {
                    deviceInfoResponse.getMap().put(key, Integer.valueOf(value));
                }
            }
        }

        return  deviceInfoResponse;
    }
}
