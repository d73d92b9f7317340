/*
 * Returns, each time it is invoked, one of three view-model sources of the held activity, picked
 * by the index given at construction: indices 0 and 3 give the default provider factory, 1 and 4
 * the view-model store, and 2 or any other value the default creation extras.
 */
package app.diagno.viewmodel;

import kotlin.jvm.internal.Lambda;

import in.dortavel.diagno.diagno.DiagnoActivity;

import kotlin.jvm.functions.Function0;

public final class DiagnoViewModelGetter extends Lambda implements Function0 {
    public final int which;
    public final DiagnoActivity activity;

    public DiagnoViewModelGetter(DiagnoActivity diagnoActivity, int i) {
        // Zero is the function's arity, so invoke takes no arguments.
        super(0);
        this.which = i;
        this.activity = diagnoActivity;
    }

    @Override
    public final Object invoke() {
        DiagnoActivity diagnoActivity = this.activity;
        switch (this.which) {
            case 0:
                return diagnoActivity.getDefaultViewModelProviderFactory();
            case 1:
                return diagnoActivity.getViewModelStore();
            case 2:
                return diagnoActivity.getDefaultViewModelCreationExtras();
            case 3:
                return diagnoActivity.getDefaultViewModelProviderFactory();
            case 4:
                return diagnoActivity.getViewModelStore();
            default:
                return diagnoActivity.getDefaultViewModelCreationExtras();
        }
    }
}
