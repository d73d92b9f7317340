/*
 * Holds one process-wide analytics callback in a static field, reached through a singleton
 * instance. setAnalytics replaces any earlier callback, and null clears it. getAnalytics returns
 * null until a callback is set.
 */
package in.dortavel.capture;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class PrimaryAnalyticsEventManager {
    @NotNull
    public static final PrimaryAnalyticsEventManager INSTANCE = new PrimaryAnalyticsEventManager();
    @Nullable
    private static IAnalyticsEvent analytics;

    private PrimaryAnalyticsEventManager() {
    }

    public final void setAnalytics(@Nullable IAnalyticsEvent analytics) {
        PrimaryAnalyticsEventManager.analytics = analytics;
    }

    @Nullable
    public final IAnalyticsEvent getAnalytics() {
        return analytics;
    }
}
