package app.enummap;

import in.dortavel.diagno.multimedia.types.MultimediaTestType;

/**
 * Maps MultimediaTestType ordinals to the cases of MultimediaHardware.getRequiredHardware, 1 to 15 in the order listed here: cases 3, 4 and 7 (the headset speaker and mic and the audio jack tests) need earphones.
 */
public abstract class MultimediaTypeSwitchMap {

    public static final int[] $SwitchMap$in$dortavel$diagno$multimedia$types$MultimediaTestType;

    static {
        int[] mapping = new int[MultimediaTestType.values().length];
        MultimediaTestType[] order = {MultimediaTestType.SPEAKER, MultimediaTestType.EAR_SPEAKER, MultimediaTestType.HEADSET_SPEAKER, MultimediaTestType.HEADSET_MICROPHONE, MultimediaTestType.MICROPHONE, MultimediaTestType.NOISE_CANCELLATION, MultimediaTestType.AUDIO_JACK, MultimediaTestType.SPEAKER_MICROPHONE, MultimediaTestType.BOX_SPEAKER, MultimediaTestType.BOX_EAR_SPEAKER, MultimediaTestType.BOX_MICROPHONE, MultimediaTestType.FCHECK_SPEAKER, MultimediaTestType.FCHECK_EAR_SPEAKER, MultimediaTestType.FCHECK_MICROPHONE, MultimediaTestType.SPEAKER_MICROPHONE_DATA};
        for (int i = 0; i < order.length; i++) {
            mapping[order[i].ordinal()] = i + 1;
        }
        $SwitchMap$in$dortavel$diagno$multimedia$types$MultimediaTestType = mapping;
    }
}
