/*
 * Adapts one CecScanningActivity into a no-argument function that returns one of three view-model
 * lookups, chosen by the index fixed at construction.
 */
package app.main;

import kotlin.jvm.internal.Lambda;

import in.dortavel.cdp.ui.main.CecScanningActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelLambda extends Lambda implements Function0 {
    /**
     * Selects the lookup: 0 returns the default view-model provider factory, 1 returns the
     * view-model store, and any other value returns the default creation extras.
     */
    public final int index;
    public final CecScanningActivity activity;

    public ActivityViewModelLambda(CecScanningActivity cecScanningActivity, int i) {
        super(0);
        this.index = i;
        this.activity = cecScanningActivity;
    }

    @Override
    public final Object invoke() {
        // Any index outside 0 and 1 falls through to the creation extras, so 2 and -5 give the
        // same result.
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
