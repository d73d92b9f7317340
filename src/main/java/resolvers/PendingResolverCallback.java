package resolvers;

import in.dortavel.diagno.display.tests.multitouchsecondary.MultitouchSecondaryViewModel;

import kotlin.jvm.functions.Function1;

/**
 * A pending state's custom resolver: it is handed the callback that answers the wait; kind 24
 * shows the secondary-screen multitouch test's custom UI event with it.
 */
public final class PendingResolverCallback implements Function1 {
    public final int kind;
    public final Object target;

    public PendingResolverCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object onChange) {
        switch (this.kind) {
            case 24:
                return MultitouchSecondaryViewModel.showResolverEvent((MultitouchSecondaryViewModel) this.target, (Function1) onChange);
            default:
                throw new IllegalStateException("Unknown PendingResolverCallback kind " + this.kind);
        }
    }
}
