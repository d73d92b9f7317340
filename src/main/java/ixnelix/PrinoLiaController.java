package ixnelix;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.HandlerThread;

import handlers.MessageHandler;
import speaker.audio.AudioRouteHandler;

import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.utils.player.FrequencyPlayer;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback;

import java.util.ArrayList;

public final class PrinoLiaController extends BaseDiagnoseController {
    public final Application app;
    public final ArrayList results;
    public MessageHandler handler;
    public AudioRouteHandler prinoLiaController;
    public HandlerThread handlerThread;
    public final FrequencyPlayer frequencyPlayer;
    public PrinoLiaCallback callback;

    /**
     * Only the application is kept. onResult is accepted but not stored: the box reports the
     * result, read by IxneLixCollector. A null application throws before any field is assigned.
     */
    public PrinoLiaController(Application application, Function2 onResult) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.app = application;
        this.results = new ArrayList();
        this.frequencyPlayer = new FrequencyPlayer();
    }

    /**
     * Routes the box speaker test's sound to the loudspeaker at full volume and follows route
     * changes, which the dialog callback hears about.
     */
    public final void initController(PrinoLiaCallback callback) {
        this.callback = callback;
        AudioRouteHandler routeHandler = new AudioRouteHandler(this.app, callback, 0);
        this.prinoLiaController = routeHandler;
        routeHandler.configureAudio();
        routeHandler.startSpeakerTest();
    }

    /**
     * True when the app may change do-not-disturb, so nothing needs to be asked of the user.
     */
    public final boolean isDNDDisabled() {
        NotificationManager manager = (NotificationManager) this.app.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager.isNotificationPolicyAccessGranted();
    }

    /**
     * Stops the tone and drops the steps not yet run; the thread and route stay for a resume.
     */
    public final void stop() {
        MessageHandler messageHandler = this.handler;
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        this.frequencyPlayer.stop();
    }

    public final void release() {
        // The thread is read into a local so the null check and quit() see the same reference.
        // After the first call the field is null, so a repeat release() skips quit() and only
        // clears the fields again.
        HandlerThread thread = this.handlerThread;
        if (thread != null) {
            thread.quit();
        }
        this.handlerThread = null;
        this.handler = null;
        this.frequencyPlayer.stop();
    }

    /**
     * Stops following route changes and lets go of the route handler and the callback, for the
     * test's end; a pause keeps them, as the resume plays through them without initController.
     */
    public final void releaseRoute() {
        AudioRouteHandler routeHandler = this.prinoLiaController;
        if (routeHandler != null) {
            routeHandler.mAudioRouteManager.onStop();
            try {
                this.app.unregisterReceiver(routeHandler.getReceiver());
            } catch (IllegalArgumentException e) {
                // The receiver was never registered: startSpeakerTest had not run.
            }
            routeHandler.setCallback(null);
        }
        this.prinoLiaController = null;
        this.callback = null;
    }
}
