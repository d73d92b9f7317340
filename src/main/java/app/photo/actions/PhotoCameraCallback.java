/*
 * Bridges one PhotoCameraViewModel to Kotlin's one-argument function type, with a fixed type
 * choosing which static view-model method receives the argument. Type 0 passes a Boolean to
 * handlePermissionResult, type 1 passes a DiagnoseResult to addResult, and any other type passes a
 * DiagnoState to onControllerFinished. Whatever that method returns is returned unchanged.
 */
package app.photo.actions;

import in.dortavel.diagno.cam.tests.photo.PhotoCameraViewModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;

import kotlin.jvm.functions.Function1;

public final class PhotoCameraCallback implements Function1 {
    public final int type;
    public final PhotoCameraViewModel viewModel;

    public PhotoCameraCallback(PhotoCameraViewModel photoCameraViewModel, int type) {
        this.type = type;
        this.viewModel = photoCameraViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        PhotoCameraViewModel photoCameraViewModel = this.viewModel;
        switch (type) {
            case 0:
                return PhotoCameraViewModel.handlePermissionResult(photoCameraViewModel, (Boolean) obj);
            case 1:
                return PhotoCameraViewModel.addResult(photoCameraViewModel, (DiagnoseResult) obj);
            default:
                return PhotoCameraViewModel.onControllerFinished(photoCameraViewModel, (DiagnoState) obj);
        }
    }
}
