/*
 * Receives a broadcast, reads the bundle stored under "AllResult", turns it into a
 * DeviceInfoResponse with DeviceInfoParser and hands that to the function given at construction.
 * Parsing and the callback both run synchronously inside onReceive.
 */
package in.dortavel.diagno.display.ui.tests.oneplus.deviceInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;

import in.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.model.DeviceInfoResponse;
import in.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.parser.DeviceInfoParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class DeviceInfoQueryReceiver extends BroadcastReceiver {
    /**
     * Called at most once per broadcast, and only when the intent carries the bundle.
     */
    @NotNull
    private final Function1<? super DeviceInfoResponse, Unit> onDeviceInfoReceiver;

    public DeviceInfoQueryReceiver(@NotNull Function1<? super DeviceInfoResponse, Unit> onDeviceInfoReceiver) {
        this.onDeviceInfoReceiver = onDeviceInfoReceiver;
    }

    @NotNull
    public final Function1<? super DeviceInfoResponse, Unit> getOnDeviceInfoReceiver() {
        return onDeviceInfoReceiver;
    }

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        // A null intent or a missing "AllResult" bundle ends the call silently, so the callback
        // gives no sign that a broadcast arrived without data.
        Bundle bundleExtra = intent != null ? intent.getBundleExtra("AllResult") : null;

        if (bundleExtra != null) {
            DeviceInfoResponse parseDeviceInfoResponse = DeviceInfoParser.INSTANCE.parseDeviceInfoResponse(bundleExtra);
            onDeviceInfoReceiver.invoke(parseDeviceInfoResponse);
        }
    }
}
