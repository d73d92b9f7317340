package lambdas;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecSimpleInputDialogFragment;
import in.dortavel.diagno.sensors.ui.net.IvrApiServices;
import in.dortavel.diagno.sensors.ui.net.IvrRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument step of its owner; kind 0 makes the IVR repository's API service from its
 * Retrofit client, any other kind closes the simple input dialog.
 */
public final class AlertActionLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public AlertActionLambda(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((IvrRepository) this.owner).retrofit.create(IvrApiServices.class);
            default:
                ((CecSimpleInputDialogFragment) this.owner).dismissAllowingStateLoss();
                return Unit.INSTANCE;
        }
    }
}
