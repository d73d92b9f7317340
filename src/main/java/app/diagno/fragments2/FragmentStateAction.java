/*
 * Zero-argument callback bound to one AutomaticGroupFragment whose result type depends on kind, so
 * callers must cast the Object they get back.
 */
package app.diagno.fragments2;

import androidx.lifecycle.ViewModelProvider;

import app.diagno.bridge.GroupCompleteForwarder;

import kotlin.Unit;

import in.dortavel.diagno.diagno.viewmodel.AutomaticViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 clears pendingFlag, kind 1 returns the view model, and any other kind returns a new
 * forwarder.
 */
public final class FragmentStateAction implements Function0 {

    public FragmentStateAction(AutomaticGroupFragment automaticGroupFragment, int kind) {
        this.kind = kind;
        this.fragment = automaticGroupFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.pendingFlag = false;
                return Unit.INSTANCE;
            case 1:
                // A ViewModelProvider scoped to the fragment returns the same AutomaticViewModel
                // instance on each call for as long as the fragment's store lives.
                return (AutomaticViewModel) new ViewModelProvider(this.fragment).get(AutomaticViewModel.class);
            default:
                // Each call builds a new forwarder of kind 0.
                return new GroupCompleteForwarder(this.fragment, 0);
        }
    }
    public final AutomaticGroupFragment fragment;
    public final int kind;
}
