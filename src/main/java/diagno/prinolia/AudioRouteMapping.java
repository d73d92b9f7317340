/*
 * Lookup table from AudioSource ordinals to case numbers, with BLUETOOTH as 1 and HEADPHONE as 2
 * whatever their enum order.
 */
package diagno.prinolia;

import in.dortavel.diagno.core.controllers.AudioRouteManager;

/**
 * Switch mapping from audio sources to case indices.
 */
public abstract class AudioRouteMapping {

    public static final int[] $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource;

    static {
        // Every other audio source keeps 0, and so does a listed constant missing at run time.
        int[] map = new int[AudioRouteManager.AudioSource.values().length];
        try {
            map[AudioRouteManager.AudioSource.BLUETOOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AudioRouteManager.AudioSource.HEADPHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource = map;
    }
}
