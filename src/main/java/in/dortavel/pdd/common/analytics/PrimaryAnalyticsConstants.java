/*
 * Holds the integer event-type codes for primary analytics as compile-time constants, with a
 * singleton INSTANCE and a private constructor so no other instance can be created.
 */
package in.dortavel.pdd.common.analytics;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

/**
 * It contains all the constants used in PrimaryAnalytics.
 *
 * **/

@Keep
public final class PrimaryAnalyticsConstants {
    @NotNull
    public static final PrimaryAnalyticsConstants INSTANCE = new PrimaryAnalyticsConstants();

    /**
     * constants for event types
    */
    public static final int EVENT_PRIMARY_MODE_SELECT = 1;
    public static final int EVENT_PRIMARY_RENDER_SCREEN = 2;
    public static final int EVENT_PRIMARY_INACTIVE = 3;
    /**
     * The codes are not contiguous: no constant here uses 4 or 5.
     */
    public static final int EVENT_PRIMARY_END_TEST_RETRY = 6;
    public static final int EVENT_PRIMARY_END_TEST_INCOMPLETE = 7;

    private PrimaryAnalyticsConstants() {}

}
