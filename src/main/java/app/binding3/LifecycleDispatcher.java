/*
 * Observes lifecycle events and routes them by the id given at construction. Id 0 records
 * background and foreground analytics events for a CecApplication. Id 1 keeps a
 * ForegroundTracker's started flag in step with ON_START and ON_STOP. Any other id asks a
 * NetworkViewModel to recheck the network on ON_RESUME. The target must match the id, since each
 * branch casts it unchecked.
 */
package app.binding3;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.foreground.ForegroundTracker;

import in.dortavel.cec.app.CecApplication;
import in.dortavel.cec.app.util.NetworkViewModel;
import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.analytics.model.request.Event;

public final class LifecycleDispatcher implements LifecycleEventObserver {
    public final int id;
    /**
     * Receiver of the dispatched action; the id decides its type, and onStateChanged casts it
     * accordingly.
     */
    public final Object target;

    public LifecycleDispatcher(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.id) {
            case 0:
                CecApplication cecApplication = (CecApplication) this.target;
                // The Kotlin null checks throw on a null owner or event before any work is done,
                // even though the owner itself is never used.
                Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
                Intrinsics.checkNotNullParameter(event, "event");
                // The timestamp, in milliseconds since the epoch, is read once and stamped on
                // whichever event gets recorded.
                long currentTimeMillis = System.currentTimeMillis();
                switch (event) {
                    case ON_STOP:
                        CDPAnalytics.INSTANCE.addEvent(new Event("app_went_in_background", Long.valueOf(currentTimeMillis), null, null), cecApplication);
                        return;
                    case ON_START:
                        CDPAnalytics.INSTANCE.addEvent(new Event("app_went_in_foreground", Long.valueOf(currentTimeMillis), null, null), cecApplication);
                        return;
                    // Other events, such as ON_CREATE, ON_RESUME or ON_DESTROY, record nothing.
                    default:
                        return;
                }
            case 1:
                ForegroundTracker tracker = (ForegroundTracker) this.target;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
                Intrinsics.checkNotNullParameter(event, "event");
                if (event == Lifecycle.Event.ON_START) {
                    // The flag reads true between ON_START and ON_STOP; every other event leaves
                    // it unchanged.
                    tracker.started = true;
                    return;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.started = false;
                    return;
                } else {
                    return;
                }
            default:
                NetworkViewModel networkViewModel = (NetworkViewModel) this.target;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
                Intrinsics.checkNotNullParameter(event, "event");
                // The recheck runs each time the owner reaches the resumed state, not only the
                // first time.
                if (event == Lifecycle.Event.ON_RESUME) {
                    networkViewModel.retryNetworkCheck();
                    return;
                }
                return;
        }
    }
}
