/*
 * Zero-argument lambda that returns one of the three values a ViewModelProvider is built from,
 * taken from the fragment's host activity: the ViewModelStore, the default creation extras or the
 * default factory. The choice repeats every three kinds: 0, 3 and 6 give the store, 1, 4 and 7
 * give the extras, and 2, 5 and any other value give the factory.
 */
package viewmodel;

import kotlin.jvm.internal.Lambda;

import in.dortavel.diagno.diagno.groups.GroupFragment;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelGetter extends Lambda implements Function0 {

    // Selects which activity-scoped object is returned.
    public final int kind;
    public final GroupFragment fragment;

    public ActivityViewModelGetter(GroupFragment groupFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = groupFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // lambda must only be invoked while the fragment is attached.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return this.fragment.requireActivity().getViewModelStore();
            case 4:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 6:
                return this.fragment.requireActivity().getViewModelStore();
            case 7:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
