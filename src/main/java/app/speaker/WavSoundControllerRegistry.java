/*
 * Process-wide cache of WavSoundController instances keyed by string. The first call for a key
 * creates and stores the controller; later calls with the same key return that instance and ignore
 * the earSpeaker and onComplete they pass.
 */
package app.speaker;

import android.app.Application;

import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.multimedia.tests.common.speaker.WavSoundController;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class WavSoundControllerRegistry {
    /**
     * Static, so entries live as long as the class is loaded; nothing here removes them.
     */
    public static final LinkedHashMap controllers = new LinkedHashMap();

    public static WavSoundController getOrCreate(String key, Application application, boolean earSpeaker, kotlin.jvm.functions.Function2 onComplete) {
        Intrinsics.checkNotNullParameter(application, "application");
        LinkedHashMap linkedHashMap = controllers;
        Object obj = linkedHashMap.get(key);
        if (obj == null) {
            CshLogger.INSTANCE.d("WavSoundControllerRegistry", "Creating new controller for key: " + key + ", isEarSpeaker: " + earSpeaker);
            obj = new WavSoundController(application, earSpeaker, onComplete);
            linkedHashMap.put(key, obj);
        }
        return (WavSoundController) obj;
    }
}
