/*
 * Builds, once at class load, a table from AudioSource ordinals to small case numbers so other
 * code can switch on them.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import in.dortavel.diagno.core.controllers.AudioRouteManager;

/**
 * Maps each AudioRouteManager.AudioSource ordinal to the case index used by switches over it.
 */
public abstract class AudioSourceSwitchMap {
    public static final int[] $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource;

    static {
        // The table is sized to the enum at run time, and any source not set below stays 0.
        int[] map = new int[AudioRouteManager.AudioSource.values().length];
        // Each entry is guarded, so a constant missing at run time is skipped and its slot stays
        // 0. For example, BLUETOOTH's ordinal maps to 1 and HEADPHONE's to 2.
        try {
            map[AudioRouteManager.AudioSource.BLUETOOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AudioRouteManager.AudioSource.HEADPHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource = map;
    }
}
