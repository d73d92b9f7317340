package app.enummap;

import in.dortavel.diagno.multimedia.types.MultimediaTestType;

/**
 * Maps MultimediaTestType ordinals to the cases of MultimediaPermissions.getPermissions, 1 to 15 in the order listed here: 1 to 4 take the speaker permissions, 5 to 8 the FCheck and box speakers' own, 9 to 13 the mic permissions, 14 and 15 the speaker-mic tests' own.
 */
public abstract class MultimediaTypeSwitchMapAlt {

    public static final int[] $SwitchMap$in$dortavel$diagno$multimedia$types$MultimediaTestType;

    static {
        int[] mapping = new int[MultimediaTestType.values().length];
        MultimediaTestType[] order = {MultimediaTestType.SPEAKER, MultimediaTestType.EAR_SPEAKER, MultimediaTestType.HEADSET_SPEAKER, MultimediaTestType.AUDIO_JACK, MultimediaTestType.FCHECK_SPEAKER, MultimediaTestType.BOX_SPEAKER, MultimediaTestType.FCHECK_EAR_SPEAKER, MultimediaTestType.BOX_EAR_SPEAKER, MultimediaTestType.MICROPHONE, MultimediaTestType.NOISE_CANCELLATION, MultimediaTestType.HEADSET_MICROPHONE, MultimediaTestType.BOX_MICROPHONE, MultimediaTestType.FCHECK_MICROPHONE, MultimediaTestType.SPEAKER_MICROPHONE, MultimediaTestType.SPEAKER_MICROPHONE_DATA};
        for (int i = 0; i < order.length; i++) {
            mapping[order[i].ordinal()] = i + 1;
        }
        $SwitchMap$in$dortavel$diagno$multimedia$types$MultimediaTestType = mapping;
    }
}
