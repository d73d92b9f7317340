/*
 * Builds, once at class load, an array indexed by AudioSource ordinal that switch statements use
 * to pick a case; constants with no entry keep the default value 0.
 */
package app.view;

import in.dortavel.diagno.core.controllers.AudioRouteManager;

// Maps AudioSource ordinals to switch case numbers.
public abstract class AudioRouteSwitchMap {
    public static final int[] $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource;

    static {
        int[] iArr = new int[AudioRouteManager.AudioSource.values().length];
        try {
            // A NoSuchFieldError here is swallowed, so a missing constant leaves its slot at 0
            // instead of failing class initialisation.
            iArr[AudioRouteManager.AudioSource.BLUETOOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AudioRouteManager.AudioSource.HEADPHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource = iArr;
    }
}
