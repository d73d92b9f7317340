package app.diagno.fragments;

import kotlin.Unit;

import logs.AppLog;

import kotlin.jvm.internal.Intrinsics;

import app.diagno.fragments2.AutomaticGroupFragment;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Represents the callback of the automatic group fragment: variant 0 works on its parent fragment manager,
 * other variants pass the received map on together with the fragment's view model
 */
public final class FragmentStateCallback implements Function1 {

    public final AutomaticGroupFragment $fragment;
    public final int variant;


    public FragmentStateCallback(final AutomaticGroupFragment automaticGroupFragment, final int n) {
        this.variant = n;
        this.$fragment = automaticGroupFragment;
    }

    @Override
    public final Object invoke(final Object o) {
        // Variant 0 uses the value only for the check below. Every other variant treats it as a
        // map.
        switch (variant) {
            case 0:
                ((Boolean) o).getClass();
                this.$fragment.getParentFragmentManager().popBackStack();
                break;
            default:
                final Map<String, String> map = (Map<String, String>) o;
                // Throws on a null map before anything is logged.
                Intrinsics.checkNotNullParameter((Object) map, "it");
                final AutomaticGroupFragment $fragment = this.$fragment;
                AppLog.startRetest($fragment, ($fragment).getDiagnoViewModel(), map, false);

                break;
        }
        return Unit.INSTANCE;
    }
}
