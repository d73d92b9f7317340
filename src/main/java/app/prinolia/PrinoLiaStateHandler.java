/*
 * Adapts a PrinoLiaDataViewModel to a two-argument Kotlin function whose argument types depend on
 * kind: kind 0 forwards a list and a DiagnoState to the static finishWithResult and returns its
 * result, any other kind takes a Boolean and an Intent and resumes the model.
 */
package app.prinolia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Intent;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel;

import app.diagno.viewmodel2.ViewModelResultMapper;

import java.util.ArrayList;

public final class PrinoLiaStateHandler
implements Function2 {
    public final int kind;
    public final PrinoLiaDataViewModel model;

    public PrinoLiaStateHandler(PrinoLiaDataViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                // These casts throw ClassCastException if a caller passes other types for kind 0.
                ArrayList arrayList = (ArrayList) object;
                DiagnoState state = (DiagnoState) object2;
                return PrinoLiaDataViewModel.finishWithResult(this.model, arrayList, state);
            }
            default: {
                ((Boolean) object).booleanValue();
                Intent intent = (Intent) object2;
                DiagnoState.Resumed resumed = DiagnoState.Resumed.INSTANCE;
                ViewModelResultMapper mapper = new ViewModelResultMapper(10);
                // Passes a fresh ViewModelResultMapper on each call and returns Unit.
                this.model.onResume(resumed, mapper);
                return Unit.INSTANCE;
            }
        }
    }
}
