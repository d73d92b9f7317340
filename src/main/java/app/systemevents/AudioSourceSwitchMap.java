/*
 * Builds a lookup table, indexed by AudioSource ordinal, that turns each source into a small int
 * for switch statements. A source constant missing at runtime is skipped through NoSuchFieldError
 * and keeps 0.
 */
package app.systemevents;

import in.dortavel.diagno.core.controllers.AudioRouteManager;

public abstract class AudioSourceSwitchMap {
    // 1 = Bluetooth, 2 = headphone, 0 = any other source
    public static final int[] $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource;

    static {
        int[] is = new int[AudioRouteManager.AudioSource.values().length];
        try {
            is[AudioRouteManager.AudioSource.BLUETOOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AudioRouteManager.AudioSource.HEADPHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource = is;
    }
}
