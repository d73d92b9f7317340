package testconfig;

import runtime.ValuePair;

import maps.MapUtils;

/**
 * Abstract with only a static field, so it is never instantiated. The map is typed as Object, so
 * callers must cast it before looking up a code.
 */
public abstract class TestTypeRegistry {

    // Test names mapped to their short codes
    public static final Object testTypes = MapUtils.mapOf(new ValuePair[]{
            new ValuePair("wifi", "wf"),
            new ValuePair("bluetooth", "btd"),
            new ValuePair("agps", "gps"),
            new ValuePair("proximity", "ps"),
            new ValuePair("battery_charging", "bp"),
            new ValuePair("volume_key", "vb"),
            new ValuePair("screen_lock_key", "pb"),
            new ValuePair("mic", "me"),
            new ValuePair("audio_jack", "aj"),
            new ValuePair("vibration", "vib"),
            new ValuePair("front_camera", "cf"),
            new ValuePair("back_camera", "cb"),
            new ValuePair("camera_flash", "fl_b"),
            new ValuePair("speaker", "se"),
            new ValuePair("ear_speaker", "es"),
            new ValuePair("fingerprint", "fp"),
            new ValuePair("multitouch", "mt"),
            new ValuePair("oneplus_mri_test", "opr")});
}
