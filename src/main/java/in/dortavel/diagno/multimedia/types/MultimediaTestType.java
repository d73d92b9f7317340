/*
 * Enumerates the multimedia tests, pairing each with a string id and an integer view type that it
 * exposes through TestTypeInterface. Lookups scan values() in declaration order and return the
 * first constant whose view type or id matches, or null when none does. The Companion holds the
 * lookup logic, and the static methods on the enum forward to it, so callers can use either form.
 */
package in.dortavel.diagno.multimedia.types;

import java.util.Objects;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.data.types.TestTypeInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum MultimediaTestType implements TestTypeInterface {
    /**
     * View types run consecutively from 600 to 614 and every id is distinct, so each lookup can
     * match at most one constant.
     */
    SPEAKER("speaker", 600),
    EAR_SPEAKER("ear_speaker", 601),
    HEADSET_SPEAKER("headset_speaker", 602),
    MICROPHONE("mic", 603),
    NOISE_CANCELLATION("noise_cancellation", 604),
    HEADSET_MICROPHONE("headset_mic", 605),
    SPEAKER_MICROPHONE("speaker_mic", 606),
    AUDIO_JACK("audio_jack", 607),
    BOX_SPEAKER("box_speaker", 608),
    BOX_EAR_SPEAKER("box_ear_speaker", 609),
    BOX_MICROPHONE("box_mic", 610),
    FCHECK_SPEAKER("fcheck_speaker", 611),
    FCHECK_EAR_SPEAKER("fcheck_ear_speaker", 612),
    FCHECK_MICROPHONE("fcheck_microphone", 613),
    SPEAKER_MICROPHONE_DATA("speaker_mic_data", 614);
    
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    private final String id;
    private final int viewType;

    public static final class Companion {
        @Keep
        @Nullable
        public final MultimediaTestType findTestTypeByViewType(int viewType) {
            for (MultimediaTestType type : MultimediaTestType.values()) {
                if (type.getViewType() == viewType) {
                    return type;
                }
            }
            return null;
        }

        @Keep
        @Nullable
        public final MultimediaTestType findViewTypeById(@Nullable String id) {
            // Objects.equals accepts a null id, and since every constant has a non-null id, a null
            // argument returns null.
            for (MultimediaTestType type : MultimediaTestType.values()) {
                if (Objects.equals(type.getId(), id)) {
                    return type;
                }
            }
            return null;
        }
    }

    MultimediaTestType(String id, int viewType) {
        this.id = id;
        this.viewType = viewType;
    }

    @Override
    @NotNull
    public String getId() {
        return this.id;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @Keep
    @Nullable
    public static final MultimediaTestType findTestTypeByViewType(int i) {
        return Companion.findTestTypeByViewType(i);
    }

    @Keep
    @Nullable
    public static final MultimediaTestType findViewTypeById(@Nullable String str) {
        return Companion.findViewTypeById(str);
    }
}
