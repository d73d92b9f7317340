/*
 * Converts an Android Sensor into a CdpSensorInfo holding its name, vendor and string type,
 * checking each value for null on the way.
 */
package in.dortavel.diagno.diagno.deviceinfo;

import kotlin.jvm.internal.Intrinsics;

import android.hardware.Sensor;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

public final class CdpSensorInfoKt {
    @Keep
    @NotNull
    public static final CdpSensorInfo toCdpSensor(@NotNull Sensor sensor) {
        // The label marks the sensor as an extension receiver, and a null sensor fails here before
        // any getter runs. A null from any getter fails with that getter's name instead of
        // reaching the record.
        Intrinsics.checkNotNullParameter(sensor, "<this>");
        String name = sensor.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        String vendor = sensor.getVendor();
        Intrinsics.checkNotNullExpressionValue(vendor, "getVendor(...)");
        String stringType = sensor.getStringType();
        Intrinsics.checkNotNullExpressionValue(stringType, "getStringType(...)");
        return new CdpSensorInfo(name, vendor, stringType);
    }
}
