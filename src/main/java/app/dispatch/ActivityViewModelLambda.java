/*
 * Supplies the host activity's ViewModel store, default creation extras or default provider
 * factory on demand, picked by the mode fixed at construction.
 */
package app.dispatch;

import kotlin.jvm.internal.Lambda;

import app.dravonor.DiagnoFragment;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelLambda extends Lambda
        implements Function0 {

    public final int mode;

    public final DiagnoFragment fragment;

    public ActivityViewModelLambda(DiagnoFragment diagnoFragment, int n) {
        // Arity 0 matches the no-argument invoke() of Function0.
        super(0);

        mode = n;
        this.fragment = diagnoFragment;
    }

    @Override
    public final Object invoke() {

        // Modes 0 and 3 yield the store, and 1 and 4 the creation extras. Mode 2 and every other
        // value, negatives included, yield the factory. Each call goes through requireActivity(),
        // so the fragment must be attached when invoke() runs.
        switch (mode) {

            case 0: {
                return fragment.requireActivity().getViewModelStore();
            }

            case 1: {
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }

            case 2: {
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }

            case 3: {
                return fragment.requireActivity().getViewModelStore();
            }

            case 4: {
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }

            default: {
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
    }
}
