/*
 * Holds a fixed table from diagnostic test names to the short codes used for them.
 */
package testconfig;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/**
 * Has only a static member and cannot be instantiated; callers read testTypes directly.
 */
public abstract class TestTypeRegistry {

    // Test names mapped to their short codes
    public static final Object testTypes = MapsKt.mapOf(new Pair[]{
            new Pair("wifi", "wf"),
            new Pair("bluetooth", "btd"),
            new Pair("agps", "gps"),
            new Pair("proximity", "ps"),
            new Pair("battery_charging", "bp"),
            new Pair("volume_key", "vb"),
            new Pair("screen_lock_key", "pb"),
            new Pair("mic", "me"),
            new Pair("audio_jack", "aj"),
            new Pair("vibration", "vib"),
            new Pair("front_camera", "cf"),
            new Pair("back_camera", "cb"),
            new Pair("camera_flash", "fl_b"),
            new Pair("speaker", "se"),
            new Pair("ear_speaker", "es"),
            new Pair("fingerprint", "fp"),
            new Pair("multitouch", "mt"),
            new Pair("oneplus_mri_test", "opr")});
}
