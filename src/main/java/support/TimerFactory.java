/*
 * A Function0 whose invoke hands back the timer that CshQuickMultitouchFragment.createTimer builds
 * for the stored fragment.
 */
package support;

import in.dortavel.diagno.display.ui.tests.multitouchquick.CshQuickMultitouchFragment;

import kotlin.jvm.functions.Function0;

/**
 * Builds the quick multitouch dialog's CshTimer for its lazy holder (kind 0).
 */
public final class TimerFactory implements Function0 {
    public final CshQuickMultitouchFragment fragment;
    public final int kind;

    public TimerFactory(CshQuickMultitouchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new timer through createTimer; nothing here caches the result.
        return CshQuickMultitouchFragment.createTimer(this.fragment);
    }
}
