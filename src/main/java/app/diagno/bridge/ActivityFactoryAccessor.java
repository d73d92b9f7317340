/*
 * Gives a TestListFragment lazy access to its host activity's view-model store, default creation
 * extras or default view-model factory, with the kind field choosing which one. Every branch
 * except the default calls requireActivity, so those kinds must only be invoked while the fragment
 * is attached.
 */
package app.diagno.bridge;

import app.diagno.fragments2.TestListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryAccessor extends Lambda implements Function0 {
    public final int kind;
    public final TestListFragment this$0;

    public ActivityFactoryAccessor(TestListFragment testListFragment, int i) {
        super(0);
        this.kind = i;
        this.this$0 = testListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.this$0.requireActivity().getViewModelStore();
            case 1:
                return this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.this$0.requireActivity().getDefaultViewModelProviderFactory();
            // Any kind other than 0, 1 or 2 returns the fragment itself rather than anything from
            // its activity.
            default:
                return this.this$0;
        }
    }
}
