/*
 * Supplies the camera test view model for a test id. getTestViewModel compares the id against each
 * CameraTestType id in turn, fetches the matching view model class from the given
 * ViewModelStoreOwner through HashHelper.getViewModel, and returns it. The Window given at
 * construction is stored once and passed via setWindow to every photo, video, multi-camera, box
 * and FCheck model on each lookup. The two flashlight models are returned without it, and an id
 * that matches nothing yields null.
 */
package in.dortavel.diagno.cam.groups;

import helpers.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import android.view.Window;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelStoreOwner;

import in.dortavel.diagno.cam.tests.boxphoto.front.BoxFrontCameraViewModel;
import in.dortavel.diagno.cam.tests.boxphoto.rear.BoxRearCameraViewModel;
import in.dortavel.diagno.cam.tests.fcheckphoto.front.FCheckFrontCameraViewModel;
import in.dortavel.diagno.cam.tests.fcheckphoto.rear.FCheckRearCameraViewModel;
import in.dortavel.diagno.cam.tests.elverel.front.FrontMultiCameraViewModel;
import in.dortavel.diagno.cam.tests.elverel.rear.RearMultiCameraWideViewModel;
import in.dortavel.diagno.cam.tests.photo.front.FrontCameraViewModel;
import in.dortavel.diagno.cam.tests.photo.frontsecondary.FrontSecondaryCameraViewModel;
import in.dortavel.diagno.cam.tests.photo.rear.RearCameraViewModel;
import in.dortavel.diagno.cam.tests.torch.front.FrontFlashlightViewModel;
import in.dortavel.diagno.cam.tests.torch.rear.RearFlashlightViewModel;
import in.dortavel.diagno.cam.tests.video.front.FrontVideoViewModel;
import in.dortavel.diagno.cam.tests.video.rear.RearVideoViewModel;
import in.dortavel.diagno.cam.types.CameraTestType;
import in.dortavel.diagno.core.controllers.AbstViewModelController;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class CameraVMController extends AbstViewModelController {

    /**
     * May be null, and it is passed to setWindow unchanged, with no check here.
     */
    @Nullable
    private final Window window;

    /**
     * The window is fixed for this controller's life, so every window-taking view model it hands
     * out gets this same one.
     */
    public CameraVMController(@Nullable Window window) {
        this.window = window;
    }

    /**
     * The first matching branch wins; with no match, the method returns null.
     */
    @Override // in.dortavel.diagno.core.controllers.AbstViewModelController
    @Nullable
    public BaseTestViewModel getTestViewModel(@NotNull ViewModelStoreOwner owner, @Nullable String id) {
        // Intrinsics.areEqual is a null-safe equals, so a null id compares without throwing and,
        // unless some getId() returns null, ends at the final null.
        if (Intrinsics.areEqual(id, CameraTestType.BACK_CAMERA.getId())) {
            // setWindow runs on each call, whether or not the owner already held this model.
            RearCameraViewModel rearCameraViewModel = (RearCameraViewModel) HashHelper.getViewModel(owner, RearCameraViewModel.class);
            rearCameraViewModel.setWindow(this.window);
            rearCameraViewModel.setWindow(this.window);
            return rearCameraViewModel;
        } else if (Intrinsics.areEqual(id, CameraTestType.FRONT_CAMERA.getId())) {
            FrontCameraViewModel frontCameraViewModel = (FrontCameraViewModel) HashHelper.getViewModel(owner, FrontCameraViewModel.class);
            frontCameraViewModel.setWindow(this.window);
            return frontCameraViewModel;
        } else if (Intrinsics.areEqual(id, CameraTestType.FRONT_CAMERA_SECONDARY.getId())) {
            // FRONT_CAMERA_SECONDARY uses its own model class, distinct from the one for
            // SECONDARY_CAMERA_FRONT further down.
            FrontSecondaryCameraViewModel frontSecondaryCameraViewModel = (FrontSecondaryCameraViewModel) HashHelper.getViewModel(owner, FrontSecondaryCameraViewModel.class);
            frontSecondaryCameraViewModel.setWindow(this.window);
            return frontSecondaryCameraViewModel;
        } else if (Intrinsics.areEqual(id, CameraTestType.CAMERA_FLASH.getId())) {
            // Flashlight models get no window here and are returned straight from the owner.
            return (RearFlashlightViewModel) HashHelper.getViewModel(owner, RearFlashlightViewModel.class);
        } else {
            // The remaining ids continue the same chain inside this else block, behaving exactly
            // like further else-if branches.
            if (Intrinsics.areEqual(id, CameraTestType.FRONT_CAMERA_FLASH.getId())) {
                return (FrontFlashlightViewModel) HashHelper.getViewModel(owner, FrontFlashlightViewModel.class);
            }
            if (Intrinsics.areEqual(id, CameraTestType.VIDEO.getId())) {
                RearVideoViewModel rearVideoViewModel = (RearVideoViewModel) HashHelper.getViewModel(owner, RearVideoViewModel.class);
                rearVideoViewModel.setWindow(this.window);
                return rearVideoViewModel;
            } else if (Intrinsics.areEqual(id, CameraTestType.VIDEO_FRONT.getId())) {
                FrontVideoViewModel frontVideoViewModel = (FrontVideoViewModel) HashHelper.getViewModel(owner, FrontVideoViewModel.class);
                frontVideoViewModel.setWindow(this.window);
                return frontVideoViewModel;
            } else if (Intrinsics.areEqual(id, CameraTestType.SECONDARY_CAMERA_FRONT.getId())) {
                FrontMultiCameraViewModel frontMultiCameraViewModel = (FrontMultiCameraViewModel) HashHelper.getViewModel(owner, FrontMultiCameraViewModel.class);
                frontMultiCameraViewModel.setWindow(this.window);
                return frontMultiCameraViewModel;
            } else if (Intrinsics.areEqual(id, CameraTestType.WIDE_ANGLE_CAMERA_BACK.getId())) {
                RearMultiCameraWideViewModel rearMultiCameraWideViewModel = (RearMultiCameraWideViewModel) HashHelper.getViewModel(owner, RearMultiCameraWideViewModel.class);
                rearMultiCameraWideViewModel.setWindow(this.window);
                return rearMultiCameraWideViewModel;
            } else if (Intrinsics.areEqual(id, CameraTestType.BOX_BACK_CAMERA.getId())) {
                BoxRearCameraViewModel boxRearCameraViewModel = (BoxRearCameraViewModel) HashHelper.getViewModel(owner, BoxRearCameraViewModel.class);
                boxRearCameraViewModel.setWindow(this.window);
                boxRearCameraViewModel.setWindow(this.window);
                return boxRearCameraViewModel;
            } else if (Intrinsics.areEqual(id, CameraTestType.BOX_FRONT_CAMERA.getId())) {
                BoxFrontCameraViewModel boxFrontCameraViewModel = (BoxFrontCameraViewModel) HashHelper.getViewModel(owner, BoxFrontCameraViewModel.class);
                boxFrontCameraViewModel.setWindow(this.window);
                return boxFrontCameraViewModel;
            } else if (Intrinsics.areEqual(id, CameraTestType.FCHECK_BACK_CAMERA.getId())) {
                FCheckRearCameraViewModel fCheckRearCameraViewModel = (FCheckRearCameraViewModel) HashHelper.getViewModel(owner, FCheckRearCameraViewModel.class);
                fCheckRearCameraViewModel.setWindow(this.window);
                fCheckRearCameraViewModel.setWindow(this.window);
                return fCheckRearCameraViewModel;
            } else if (Intrinsics.areEqual(id, CameraTestType.FCHECK_FRONT_CAMERA.getId())) {
                FCheckFrontCameraViewModel fCheckFrontCameraViewModel = (FCheckFrontCameraViewModel) HashHelper.getViewModel(owner, FCheckFrontCameraViewModel.class);
                fCheckFrontCameraViewModel.setWindow(this.window);
                return fCheckFrontCameraViewModel;
            } else {
                // Unknown ids, including null, get null, leaving the caller to handle a test with
                // no camera view model.
                return null;
            }
        }
    }
}
