/*
 * Hosts the video camera diagnosis screen around a root view and one camera view model, either
 * rear or front. Both constructors store their model as the shared VideoCameraViewModel type.
 */
package app.diagno.frontvideo;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import in.dortavel.diagno.cam.tests.video.VideoCameraViewModel;
import in.dortavel.diagno.cam.tests.video.front.FrontVideoViewModel;
import in.dortavel.diagno.cam.tests.video.rear.RearVideoViewModel;
import in.dortavel.diagno.core.controllers.BaseDiagnoseController;

public final class VideoDiagnoseController extends BaseDiagnoseController {

    public final View rootView;
    /**
     * Not assigned here and may stay null until set elsewhere.
     */
    public TextView statusView;
    public final VideoCameraViewModel viewModel;

    /**
     * A null viewModel throws at once; rootView is stored without a null check.
     */
    public VideoDiagnoseController(View rootView, RearVideoViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.rootView = rootView;
        this.viewModel = viewModel;
    }

    public VideoDiagnoseController(View rootView, FrontVideoViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.rootView = rootView;
        this.viewModel = viewModel;
    }
}
