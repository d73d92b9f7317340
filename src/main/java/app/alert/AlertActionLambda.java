package app.alert;

import in.dortavel.cec.app.util.NetworkViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action lambdas of the app's alert and offline screens, picked by kind. Kind 20 is the offline
 * screen's retry: it asks the NetworkViewModel to check the network again.
 */
public final class AlertActionLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public AlertActionLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Only kind 20 is created in the app.
        ((NetworkViewModel) this.target).retryNetworkCheck();
        return Unit.INSTANCE;
    }
}
