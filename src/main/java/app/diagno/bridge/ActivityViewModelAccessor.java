/*
 * Gives a ManualGroupFragment lazy access to its host activity's view-model store, default
 * creation extras or default view-model factory, with the kind field choosing which one. Every
 * branch calls requireActivity, so the fragment must be attached when this is invoked.
 */
package app.diagno.bridge;

import app.diagno.fragments2.ManualGroupFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelAccessor extends Lambda implements Function0 {
    public final int kind;
    public final ManualGroupFragment this$0;

    public ActivityViewModelAccessor(ManualGroupFragment manualGroupFragment, int i) {
        super(0);
        this.kind = i;
        this.this$0 = manualGroupFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The kinds repeat in groups of three. Kinds 0, 3 and 6 return the store, and kinds 1, 4
        // and 7 return the extras. Kinds 2 and 5 return the factory, and so does any other value
        // through the default branch, so kind 8 or -1 also gets the factory.
        switch (this.kind) {
            case 0:
                return this.this$0.requireActivity().getViewModelStore();
            case 1:
                return this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.this$0.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return this.this$0.requireActivity().getViewModelStore();
            case 4:
                return this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                return this.this$0.requireActivity().getDefaultViewModelProviderFactory();
            case 6:
                return this.this$0.requireActivity().getViewModelStore();
            case 7:
                return this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.this$0.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
