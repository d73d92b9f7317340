/*
 * Starts saving a split session. invoke() takes the secure request and the device-info JSON as its
 * two arguments, shows the fragment's progress indicator, and launches a SplitSessionSaveTask in
 * the coroutine scope of the fragment's view model. The task receives the repository together with
 * the values captured at construction.
 */
package app.binding2;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import app.split.SplitSessionSaveTask;

import kotlinx.coroutines.BuildersKt;

import in.dortavel.diagno.core.request.SplitSaveSessionRequestSecure;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;
import in.dortavel.diagno.rest.splitqcapi.SplitApiRepository;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.Unit;

public final class SplitSaveSessionAction implements kotlin.jvm.functions.Function2 {
    public final ArrayList list;
    public final String secondString;
    public final DiagnoIntegrationFragment fragment;
    public final SplitApiRepository repository;
    public final String firstString;

    /**
     * firstString, list and secondString are captured here and passed unchanged to every task this
     * action launches.
     */
    public SplitSaveSessionAction(DiagnoIntegrationFragment fragment, SplitApiRepository splitApiRepository, String str, ArrayList arrayList, String str2) {
        this.fragment = fragment;
        this.repository = splitApiRepository;
        this.firstString = str;
        this.list = arrayList;
        this.secondString = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplitSaveSessionRequestSecure request = (SplitSaveSessionRequestSecure) obj;
        JSONObject splitDeviceInfo = (JSONObject) obj2;
        DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
        DiagnoIntegrationFragment diagnoIntegrationFragment = this.fragment;
        // Progress is shown before the launch. invoke() returns Unit without waiting for the save,
        // and nothing here hides the progress indicator again.
        diagnoIntegrationFragment.showProgress();
        // viewModelScope is cancelled when the view model is cleared, which also stops an
        // unfinished save. CoroutineStart.DEFAULT schedules the task at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(diagnoIntegrationFragment.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplitSessionSaveTask(this.repository, request, diagnoIntegrationFragment, splitDeviceInfo, this.firstString, this.list, this.secondString, null));
        return Unit.INSTANCE;
    }
}
