package callbacks;

import in.dortavel.diagno.cam.tests.video.VideoCameraViewModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;

import kotlin.jvm.functions.Function1;

/**
 * {@link Function1} that hands its argument to VideoCameraViewModel, chosen by {@code kind}:
 * 0 is the answer to the permission prompt, 1 the video controller's result, 2 its new state.
 */
public final class ModelActionCallback implements Function1 {
    public final VideoCameraViewModel model;
    public final int kind;

    public ModelActionCallback(VideoCameraViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return VideoCameraViewModel.onPermissionResult(model, (Boolean) arg);
            case 1:
                return VideoCameraViewModel.onControllerResult(model, (DiagnoseResult) arg);
            default:
                return VideoCameraViewModel.onControllerState(model, (DiagnoState) arg);
        }
    }
}
