package common;

import androidx.compose.runtime.k_2;

import com.airbnb.lottie.LottieComposition;

import kotlin.jvm.functions.Function0;

/**
 * R8-merged helpers. LottieAnimation is lottie-compose's composable: it draws the composition at
 * the progress the function gives, in the modifier's bounds. The Compose stand-in draws nothing,
 * and an animation shows no text, so nothing is recorded.
 */
public final class FloatRounder {
    private FloatRounder() {
    }

    public static void LottieAnimation(LottieComposition composition, Function0<?> progress, Object modifier, Object contentScale,
            k_2 composer, int changed, int changed1, int defaults) {
    }

    /**
     * The board temperature for the device report, in degrees Celsius, read from the battery's
     * sticky status (tenths of a degree); null when the status carries no temperature.
     */
    public static String readBoardTemp(android.content.ContextWrapper context) {
        android.content.Intent status = context.registerReceiver(null, new android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
        if (status == null || !status.hasExtra(android.os.BatteryManager.EXTRA_TEMPERATURE)) {
            return null;
        }
        return String.valueOf(status.getIntExtra(android.os.BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f);
    }
}
