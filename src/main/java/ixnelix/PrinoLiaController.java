package ixnelix;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.os.HandlerThread;

import app.collector.CollectorSession;
import ixnelix.adapters.IxneLixFunction2;
import speaker.audio.AudioRouteHandler;

import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.utils.player.FrequencyPlayer;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback;

import java.util.ArrayList;

public final class PrinoLiaController extends BaseDiagnoseController {
    public final Application app;
    public final ArrayList items;
    public CollectorSession session;
    public AudioRouteHandler settings;
    public HandlerThread handlerThread;
    public final FrequencyPlayer tonePlayer;
    public PrinoLiaCallback callback;

    /**
     * Only the application is kept. ixneLixFunction2 is accepted but not stored. A null
     * application throws before any field is assigned.
     */
    public PrinoLiaController(Application application, IxneLixFunction2 ixneLixFunction2) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.app = application;
        this.items = new ArrayList();
        this.tonePlayer = new FrequencyPlayer();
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
        this.session = null;
        this.tonePlayer.stop();
    }
}
