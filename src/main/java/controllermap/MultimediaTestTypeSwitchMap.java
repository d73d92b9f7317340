/*
 * Builds, once at class load, a table from each MultimediaTestType ordinal to a case number so a
 * switch can branch on a plain int, and any type left out of the order list keeps case 0.
 */
package controllermap;

import in.dortavel.diagno.multimedia.types.MultimediaTestType;

/**
 * Maps MultimediaTestType ordinals to the cases of MultimediaVMController.getTestViewModel, 1 to 15 in the order listed here (each case names its view model).
 */
public abstract class MultimediaTestTypeSwitchMap {

    /**
     * Indexed by enum ordinal, with 0 meaning the type has no case.
     */
    public static final int[] $SwitchMap$in$dortavel$diagno$multimedia$types$MultimediaTestType;

    static {
        int[] mapping = new int[MultimediaTestType.values().length];
        MultimediaTestType[] order = {MultimediaTestType.SPEAKER, MultimediaTestType.EAR_SPEAKER, MultimediaTestType.HEADSET_SPEAKER, MultimediaTestType.MICROPHONE, MultimediaTestType.NOISE_CANCELLATION, MultimediaTestType.HEADSET_MICROPHONE, MultimediaTestType.SPEAKER_MICROPHONE, MultimediaTestType.SPEAKER_MICROPHONE_DATA, MultimediaTestType.AUDIO_JACK, MultimediaTestType.BOX_MICROPHONE, MultimediaTestType.BOX_EAR_SPEAKER, MultimediaTestType.BOX_SPEAKER, MultimediaTestType.FCHECK_SPEAKER, MultimediaTestType.FCHECK_EAR_SPEAKER, MultimediaTestType.FCHECK_MICROPHONE};
        for (int i = 0; i < order.length; i++) {
            // Each type's case is its position plus one, so EAR_SPEAKER at index 1 gets case 2 and
            // FCHECK_MICROPHONE at index 14 gets 15.
            mapping[order[i].ordinal()] = i + 1;
        }
        $SwitchMap$in$dortavel$diagno$multimedia$types$MultimediaTestType = mapping;
    }
}
