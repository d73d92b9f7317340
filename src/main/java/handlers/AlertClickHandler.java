package handlers;

import in.dortavel.diagno.display.tests.oneplus.OnePlusViewModel;
import in.dortavel.diagno.display.tests.pddlight.AlneDexViewModel;
import in.dortavel.diagno.device.tests.volumebutton.VolumeButtonViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A test's start step; kind names the view model whose started flag it clears: 2 the OnePlus
 * test, any other the AlneDex test. Kind 8 is the volume button test's cancel, which skips it.
 */
public final class AlertClickHandler extends Lambda implements Function0 {
    public final int kind;
    public final Object model;

    public AlertClickHandler(int kind, Object model) {
        super(0);
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                return OnePlusViewModel.resetStarted((OnePlusViewModel) this.model);
            case 8:
                // The volume button test's remove-headphone prompt was cancelled: the test is skipped.
                ((VolumeButtonViewModel) this.model).onSkip();
                return kotlin.Unit.INSTANCE;
            default:
                return AlneDexViewModel.resetStarted((AlneDexViewModel) this.model);
        }
    }
}
