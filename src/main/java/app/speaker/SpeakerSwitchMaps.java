package app.speaker;

import in.dortavel.diagno.core.controllers.AudioRouteManager;
import in.dortavel.diagno.multimedia.tests.common.speaker.AnimalSoundType;

// Ordinal lookup tables for switches over audio sources and animal sound types.
public abstract class SpeakerSwitchMaps {
    /**
     * Indexed by AudioSource ordinal. BLUETOOTH maps to 1 and HEADPHONE to 2, and every other
     * constant stays 0.
     */
    public static final int[] $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource;
    /**
     * Indexed by AnimalSoundType ordinal. DOG maps to 1, CAT to 2 and GOAT to 3, and unlisted
     * constants stay 0.
     */
    public static final int[] $SwitchMap$in$dortavel$diagno$multimedia$tests$common$speaker$AnimalSoundType;

    static {
        int[] audioSources = new int[AudioRouteManager.AudioSource.values().length];
        // Each entry is guarded on its own. A constant absent at runtime leaves only its slot at
        // 0, and the other entries still fill.
        try {
            audioSources[AudioRouteManager.AudioSource.BLUETOOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            audioSources[AudioRouteManager.AudioSource.HEADPHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource = audioSources;
        int[] soundTypes = new int[AnimalSoundType.values().length];
        try {
            soundTypes[AnimalSoundType.DOG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            soundTypes[AnimalSoundType.CAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            soundTypes[AnimalSoundType.GOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$in$dortavel$diagno$multimedia$tests$common$speaker$AnimalSoundType = soundTypes;
    }
}
