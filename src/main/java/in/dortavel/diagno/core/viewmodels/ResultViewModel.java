/*
 * Keeps diagnostic results in three mutable state flows: a map keyed by result key, a map keyed by
 * test key and a list of split results. It also keeps a set of test ids already saved, and copies
 * each of these into the SavedStateHandle so they can be read back after the view model is
 * recreated. The constructor seeds each flow from the handle once, and readers get the flows as
 * StateFlow through lazy delegates. initResultVM supplies the Application and loads the test-key
 * map from presets or preferences; putResult then updates both maps, and the test-key map is also
 * written as JSON to preferences. Jobs are tracked by id so that clearData can cancel them.
 */
package in.dortavel.diagno.core.viewmodels;

import app.cec.screens.CecImeiDialogUi;

import handlers.DialogButtonClickListener;
import handlers.MultitouchTestController;

import kotlin.Lazy;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Job;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.request.SplitResult;
import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.core.utils.ResultUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

@Keep
public final class ResultViewModel extends ViewModel {

    /**
     * Keys for the SavedStateHandle entries; KEY_RESULTS instead names the preference entry that
     * holds the test-key map as a JSON object.
     */
    @NotNull
    public static final String DIAGNO_RESULT = "diagno_result";
    @NotNull
    public static final String KEY_RESULTS = "test_results";
    @NotNull
    public static final String RESULT_STATE = "result_state";
    @NotNull
    public static final String SAVED_TEST_IDS = "saved_test_ids";
    @NotNull
    public static final String SPLIT_RESULT_STATE = "split_result_state";

    @NotNull
    public static final MultitouchTestController Companion = new MultitouchTestController();

    /**
     * Null until initResultVM; while it is null, loadResults reads nothing from preferences and
     * saveResults writes nothing.
     */
    @Nullable
    private Application application;

    @NotNull
    private MutableStateFlow _diagnoResult;
    @NotNull
    private MutableStateFlow _result;
    @NotNull
    private MutableStateFlow _splitResults;

    @NotNull
    private final Lazy diagnoResultDelegate;
    @NotNull
    private final Lazy resultDelegate;
    @NotNull
    private final SavedStateHandle saveState;
    @NotNull
    private final Lazy splitResultsDelegate;
    /**
     * Insertion-ordered and free of duplicates; getSplitResult leaves out split results whose test
     * key is in this set.
     */
    @NotNull
    private final Set<String> savedTestIds;
    /**
     * Holds one job per id; saving another job under the same id replaces the entry without
     * cancelling the earlier job.
     */
    @NotNull
    private final Map<String, Job> resultJobMap;

    public ResultViewModel(@NotNull SavedStateHandle saveState) {
        Intrinsics.checkNotNullParameter(saveState, "saveState");
        this.saveState = saveState;
        // getStateFlow stores the empty default in the handle if the key is absent. Only its
        // current value is taken, so later writes reach the handle through explicit set calls,
        // never through this flow.
        this._result = StateFlowKt.MutableStateFlow(saveState.getStateFlow(RESULT_STATE, new LinkedHashMap()).getValue());
        this.resultDelegate = CecImeiDialogUi.newLazyInitializer(new DialogButtonClickListener(this, 0));
        this._splitResults = StateFlowKt.MutableStateFlow(saveState.getStateFlow(SPLIT_RESULT_STATE, new ArrayList()).getValue());
        this.splitResultsDelegate = CecImeiDialogUi.newLazyInitializer(new DialogButtonClickListener(this, 1));
        this._diagnoResult = StateFlowKt.MutableStateFlow(saveState.getStateFlow(DIAGNO_RESULT, new LinkedHashMap()).getValue());
        this.diagnoResultDelegate = CecImeiDialogUi.newLazyInitializer(new DialogButtonClickListener(this, 2));
        this.resultJobMap = new LinkedHashMap();
        Set linkedHashSet = new LinkedHashSet();
        // Null when the handle holds no saved ids; that case becomes an empty set.
        List list = (List) saveState.get(SAVED_TEST_IDS);
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        linkedHashSet.addAll(list);
        this.savedTestIds = linkedHashSet;
    }

    // Static entry points for the delegate lambdas.
    public static MutableStateFlow callSplitResultsDelegateLambda(ResultViewModel resultViewModel) {
        return splitResultsDelegateLambda(resultViewModel);
    }

    public static MutableStateFlow callResultDelegateLambda(ResultViewModel resultViewModel) {
        return resultDelegateLambda(resultViewModel);
    }

    public static MutableStateFlow callDiagnoResultDelegateLambda(ResultViewModel resultViewModel) {
        return diagnoResultDelegateLambda(resultViewModel);
    }

    @NotNull
    private static final MutableStateFlow diagnoResultDelegateLambda(ResultViewModel resultViewModel) {
        return resultViewModel._diagnoResult;
    }

    private final StateFlow getSplitResults() {
        return (StateFlow) this.splitResultsDelegate.getValue();
    }

    private final void loadResults(Map<String, String> presetResults) {
        HashMap hashMap = new HashMap();
        // Non-empty presets win over anything stored in preferences; they are copied, so later
        // changes to the caller's map do not reach the flow.
        if (!presetResults.isEmpty()) {
            hashMap = new java.util.LinkedHashMap(presetResults);
        } else {
            Application application = this.application;
            if (application != null) {
                PreferenceUtils preferenceUtils = new PreferenceUtils(application);
                try {
                    // The default is an empty JSON object, so a missing preference yields an empty
                    // map.
                    String string = new JSONObject().toString();
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                    String string2 = preferenceUtils.getString(KEY_RESULTS, string);
                    if (string2 != null) {
                        // Invalid JSON in preferences throws here, which leaves the map empty.
                        JSONObject jSONObject = new JSONObject(string2);
                        Iterator<String> keys = jSONObject.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            // Any exception from parsing or reading is swallowed; entries put
                            // before it stay in the map, and the flow still receives that map.
                            hashMap.put(next, jSONObject.getString(next));
                        }
                    }
                } catch (Exception unused) {
                }
            }
        }
        ((MutableStateFlow) this._diagnoResult).setValue(hashMap);
    }

    private final void putResultWithTestKey(ArrayList<DiagnoseResult> list) {
        // Works on a copy so the map currently held by the flow is not modified in place.
        Map mapX = MapsKt.toMutableMap((Map) ((MutableStateFlow) this._diagnoResult).getValue());
        // A failed touch or stress test only marks the first result's key as failed.
        boolean hasFailure = false;
        // Any status other than SUCCESS counts as a failure; the stress scan runs only when no
        // touch result failed.
        for (DiagnoseResult result : list) {
            if ((Intrinsics.areEqual(result.getTestKey(), "multitouch") || Intrinsics.areEqual(result.getTestKey(), "multitouch_secondary"))
                    && !Intrinsics.areEqual(result.getStatus(), TestResultStatus.SUCCESS.INSTANCE)) {
                hasFailure = true;
                break;
            }
        }
        if (!hasFailure) {
            for (DiagnoseResult result : list) {
                if (Intrinsics.areEqual(result.getTestKey(), "stress")
                        && !Intrinsics.areEqual(result.getStatus(), TestResultStatus.SUCCESS.INSTANCE)) {
                    hasFailure = true;
                    break;
                }
            }
        }
        if (hasFailure) {
            // For example, a list holding a display result followed by a failed multitouch result
            // stores only the display key, as "0", and writes no other entry. first cannot throw
            // here, since an empty list never sets hasFailure.
            mapX.put(((DiagnoseResult) CollectionsKt.first(list)).getTestKey(), "0");
        } else {
            for (DiagnoseResult result : list) {
                Object value = result.getValue();
                if (value == null) {
                    // A null value falls back to the value ResultUtil derives from the result, and
                    // toString is then called on that value.
                    value = ResultUtil.INSTANCE.getCshResultValue(result);
                }
                mapX.put(result.getTestKey(), value.toString());
            }
        }
        ((MutableStateFlow) this._diagnoResult).setValue(mapX);
        // The handle and the preference copy are both refreshed on every call, even for an empty
        // list that leaves the map unchanged.
        this.saveState.set(DIAGNO_RESULT, ((MutableStateFlow) this._diagnoResult).getValue());
        saveResults(mapX);
    }

    @NotNull
    private static final MutableStateFlow resultDelegateLambda(ResultViewModel resultViewModel) {
        return resultViewModel._result;
    }

    private final void saveResults(Map<String, String> diagnoResult) {
        Application application = this.application;
        if (application != null) {
            PreferenceUtils preferenceUtils = new PreferenceUtils(application);
            // Writes the whole map as one JSON object, replacing the previous KEY_RESULTS entry.
            String string = new JSONObject(diagnoResult).toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            preferenceUtils.putString(KEY_RESULTS, string);
        }
    }

    @NotNull
    private static final MutableStateFlow splitResultsDelegateLambda(ResultViewModel resultViewModel) {
        return resultViewModel._splitResults;
    }

    /**
     * Replaces the collections held by the flows with empty ones, then writes the emptied state back. Jobs
     * are cancelled, but their entries stay in resultJobMap.
     */
    public final void clearData() {
        ((MutableStateFlow) this._splitResults).setValue(new ArrayList());
        ((MutableStateFlow) this._result).setValue(new LinkedHashMap());
        ((MutableStateFlow) this._diagnoResult).setValue(new LinkedHashMap());
        this.savedTestIds.clear();
        // Writing the emptied values back stops a later restore from bringing the old results
        // back.
        this.saveState.set(DIAGNO_RESULT, ((MutableStateFlow) this._diagnoResult).getValue());
        this.saveState.set(RESULT_STATE, ((MutableStateFlow) this._result).getValue());
        this.saveState.set(SPLIT_RESULT_STATE, ((MutableStateFlow) this._splitResults).getValue());
        // Stored as an empty list because the constructor reads this key as a list.
        this.saveState.set(SAVED_TEST_IDS, EmptyList.INSTANCE);
        Iterator it = this.resultJobMap.entrySet().iterator();
        while (it.hasNext()) {
            Job value = (Job) ((Map.Entry) it.next()).getValue();
            if (value != null) {
                // A null cause cancels the job with the default cancellation exception.
                value.cancel(null);
            }
        }
    }

    @NotNull
    public final StateFlow getDiagnoResult() {
        return (StateFlow) this.diagnoResultDelegate.getValue();
    }

    @NotNull
    public final StateFlow getResult() {
        return (StateFlow) this.resultDelegate.getValue();
    }

    @NotNull
    public final Map<String, String> getResultMap() {
        // Returns a snapshot of the result-key map at the time of the call.
        return (Map) getResult().getValue();
    }

    @NotNull
    public final List<SplitResult> getSplitResult() {
        Iterable iterable = (Iterable) getSplitResults().getValue();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            SplitResult splitResult = (SplitResult) obj;
            // Drops every "bhs" result and any result already saved; for example, keys bhs, a and
            // b with saved ids {b} give a list holding only a. The result is a new list, so
            // changing it does not touch the flow's list.
            if (!Intrinsics.areEqual(splitResult.getTestKey(), "bhs") && !CollectionsKt.contains(this.savedTestIds, splitResult.getTestKey())) {
                arrayList.add(obj);
            }
        }
        return CollectionsKt.toMutableList(arrayList);
    }

    @Keep
    @Nullable
    public final Job getTestResultJob(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Null when no job was saved under this id.
        return this.resultJobMap.get(id);
    }

    public final void initResultVM(@NotNull Application app, @NotNull Map<String, String> presetResults) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(presetResults, "presetResults");
        // Must be set before loadResults, which reads it; calling this again reloads and replaces
        // the test-key map.
        this.application = app;
        loadResults(presetResults);
    }

    public final void putResult(@NotNull ArrayList<DiagnoseResult> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Keys entries by getKey, unlike putResultWithTestKey, which keys by getTestKey. Every
        // entry is written here regardless of any failure, and a later entry with the same key
        // overwrites an earlier one.
        Map mapX = MapsKt.toMutableMap((Map) ((MutableStateFlow) this._result).getValue());
        Iterator<DiagnoseResult> it = list.iterator();
        while (it.hasNext()) {
            DiagnoseResult next = it.next();
            String key = next.getKey();
            Object value = next.getValue();
            if (value == null) {
                value = ResultUtil.INSTANCE.getCshResultValue(next);
            }
            mapX.put(key, value.toString());
        }
        ((MutableStateFlow) this._result).setValue(mapX);
        this.saveState.set(RESULT_STATE, ((MutableStateFlow) this._result).getValue());
        // Passes the same list on, where touch and stress failures change what is written to the
        // test-key map.
        putResultWithTestKey(list);
    }

    public final void saveSplitResultData(@Nullable SplitResult result) {
        if (result == null) {
            return;
        }
        String testKey = result.getTestKey();
        // A null result, or one with a null or empty test key, is ignored.
        if (testKey == null || testKey.length() == 0) {
            return;
        }
        // Linear search for the first stored result with the same test key; index ends as -1 when
        // none matches.
        int index = 0;
        Iterator it = ((List) ((MutableStateFlow) this._splitResults).getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(((SplitResult) it.next()).getTestKey(), result.getTestKey())) {
                break;
            } else {
                index++;
            }
        }
        // A match is replaced at its position, keeping list order; otherwise the result is
        // appended, so this method never adds a second entry for a test key. The list inside the
        // flow is changed in place rather than replaced.
        if (index != -1) {
            ((List) ((MutableStateFlow) this._splitResults).getValue()).set(index, result);
        } else {
            ((List) ((MutableStateFlow) this._splitResults).getValue()).add(result);
        }
        this.saveState.set(SPLIT_RESULT_STATE, ((MutableStateFlow) this._splitResults).getValue());
    }

    public final void saveState() {
        this.saveState.set(RESULT_STATE, ((MutableStateFlow) this._result).getValue());
        this.saveState.set(SPLIT_RESULT_STATE, ((MutableStateFlow) this._splitResults).getValue());
        this.saveState.set(DIAGNO_RESULT, ((MutableStateFlow) this._diagnoResult).getValue());
        // Ids are stored as a list, the form the constructor reads back.
        this.saveState.set(SAVED_TEST_IDS, CollectionsKt.toList(this.savedTestIds));
    }

    @Keep
    public final void saveTestResultJob(@NotNull String id, @NotNull Job job) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(job, "job");
        this.resultJobMap.put(id, job);
    }

    public final void updateResult(@NotNull List<String> testIds) {
        Intrinsics.checkNotNullParameter(testIds, "testIds");
        // An empty list returns without writing to the handle; the set ignores ids that are
        // already present.
        if (testIds.isEmpty()) {
            return;
        }
        this.savedTestIds.addAll(testIds);
        this.saveState.set(SAVED_TEST_IDS, CollectionsKt.toList(this.savedTestIds));
    }
}
