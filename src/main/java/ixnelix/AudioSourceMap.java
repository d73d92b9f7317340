/*
 * Builds once, at class load, a table indexed by AudioSource ordinal: BLUETOOTH maps to 1,
 * HEADPHONE to 2 and every other source to 0.
 */
package ixnelix;

import in.dortavel.diagno.core.controllers.AudioRouteManager;

public abstract class AudioSourceMap {
    public static final int[] $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource;

    static {
        int[] is = new int[AudioRouteManager.AudioSource.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is caught, so its slot
        // keeps 0.
        try {
            is[AudioRouteManager.AudioSource.BLUETOOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AudioRouteManager.AudioSource.HEADPHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource = is;
    }
}
