/*
 * Builds a table indexed by AudioSource ordinal: BLUETOOTH gets case number 1, HEADPHONE gets 2,
 * and every other constant stays 0. A NoSuchFieldError for either constant is caught, so that slot
 * just stays 0.
 */
package audio;

import in.dortavel.diagno.core.controllers.AudioRouteManager;

public abstract class AudioSourceSwitchMap {
    public static final int[] $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource;

    static {
        int[] mapping = new int[AudioRouteManager.AudioSource.values().length];
        try {
            mapping[AudioRouteManager.AudioSource.BLUETOOTH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[AudioRouteManager.AudioSource.HEADPHONE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource = mapping;
    }
}
