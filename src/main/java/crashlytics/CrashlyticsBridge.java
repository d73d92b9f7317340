/*
 * Lets callers attach a CrashlyticsDispatcher to the wrapped target, and forwards each Bundle
 * given to i to an object that the target holds.
 */
package crashlytics;

import G2.f_2;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public final class CrashlyticsBridge implements W5.a_2 {
    public final f_2 target;

    public CrashlyticsBridge(f_2 target) {
        this.target = target;
    }

    public final void addBreadcrumbHandler(CrashlyticsDispatcher handler) {
        f_2 holder = this.target;
        // The list is a plain ArrayList, so the add runs while this thread holds the target's
        // monitor.
        synchronized (holder) {
            ((ArrayList) holder.c).add(handler);
            ((F5.f_2) holder.b).getClass();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
            }
        }
    }

    @Override
    public final void i(Bundle bundle) {
        ((W5.a_2) this.target.a).i(bundle);
    }
}
