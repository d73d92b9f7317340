/*
 * Wraps a GarneViaViewModel and an index as a two-argument callback. Index 0 treats the arguments
 * as a result status and a state and returns completeWithResult's value, and every other index
 * resumes the view model and returns Unit.
 */
package app.garnevia;

import kotlin.Unit;

import android.content.Intent;

import app.callbacks.ResumeCallback;

import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel;

public final class GarneViaResultHandler implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final GarneViaViewModel viewModel;

    public GarneViaResultHandler(GarneViaViewModel garneViaViewModel, int i) {
        this.index = i;
        this.viewModel = garneViaViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // The casts throw ClassCastException if the caller passes other types.
                TestResultStatus testResultStatus = (TestResultStatus) obj;
                DiagnoState diagnoState = (DiagnoState) obj2;
                return GarneViaViewModel.completeWithResult(this.viewModel, testResultStatus, diagnoState);
            default:
                ((Boolean) obj).booleanValue();
                Intent intent = (Intent) obj2;
                // The Intent is cast but not used further. The resume always passes
                // DiagnoState.Resumed and a new ResumeCallback built with 19, whatever the flag's
                // value.
                DiagnoState.Resumed resumed = DiagnoState.Resumed.INSTANCE;
                ResumeCallback resumeCallback = new ResumeCallback(19);
                this.viewModel.onResume(resumed, resumeCallback);
                return Unit.INSTANCE;
        }
    }
}
