/*
 * Routes three unrelated three-argument callbacks through one Function3, with index choosing the
 * branch. Index 0 forwards to AbstMicViewModel.invokeOnComplete, and index 1 applies a user's
 * answer to a pending popup of a PopupBottomSheet. Any other index forwards to
 * NFCViewModel.onControllerResult. The popup branch reads and changes the sheet's shared state:
 * its processing flag, its pendingPopups list, its jobs map keyed by test id, and its adapter.
 */
package app.diagno.tests;

import kotlin.jvm.functions.Function3;

import popups.ActivePopup;
import popups.PopupRequest;

import app.defect.adapter.ItemsPresenter;
import app.diagno.fragments2.PopupBottomSheet;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel;
import in.dortavel.diagno.multimedia.tests.common.speaker.AnimalSoundType;
import in.dortavel.diagno.network.tests.nfc.NFCViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Three-argument callbacks; {@link #index} selects the target: the mic view model,
 * a popup sheet answer, or the NFC view model.
 */
public final class DiagnoStateLambda implements Function3 {
    /**
     * 0 selects the mic branch, 1 the popup branch, and any other value the NFC branch.
     */
    public final int index;
    /**
     * Cast only inside invoke, so its runtime type must match index or the call throws
     * ClassCastException.
     */
    public final Object target;

    public DiagnoStateLambda(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                // The third argument is passed through without a cast.
                return AbstMicViewModel.invokeOnComplete((AbstMicViewModel) this.target, (TestResultStatus) obj, (DiagnoState) obj2, obj3);
            case 1:
                PopupBottomSheet popupBottomSheet = (PopupBottomSheet) this.target;
                // The first argument is a position in pendingPopups, the second is the answer as
                // given, and the third is the chosen sound number, which may be null.
                int iIntValue = ((Integer) obj).intValue();
                boolean zBooleanValue = ((Boolean) obj2).booleanValue();
                Integer num = (Integer) obj3;
                ArrayList<ActivePopup> arrayList = popupBottomSheet.pendingPopups;
                // A call made while another answer is processing, or with a position at or past
                // the list end, does nothing and only returns Unit.
                if (!popupBottomSheet.processing && iIntValue < arrayList.size()) {
                    popupBottomSheet.processing = true;
                    // The finally block clears processing and flushes the queue even if onComplete
                    // or a job cancel throws.
                    try {
                        ActivePopup activePopup = arrayList.get(iIntValue);
                        activePopup.processed = true;
                        PopupRequest popupRequest = activePopup.request;
                        // The raw number is stored even when it does not match the expected sound.
                        activePopup.selectedSound = num;
                        AnimalSoundType animalSoundType = popupRequest.soundType;
                        // With an animal set, the answer counts only if the chosen number matches it
                        if (animalSoundType != null) {
                            if (num == null) {
                                zBooleanValue = false;
                            } else {
                                int expected;
                                // Example: with CAT and num 2 the answer becomes true, and with
                                // num 1 it becomes false whatever the second argument was.
                                switch (animalSoundType) {
                                    case DOG:
                                        expected = 1;
                                        break;
                                    case CAT:
                                        expected = 2;
                                        break;
                                    case GOAT:
                                        expected = 3;
                                        break;
                                    default:
                                        // Reached for any enum constant other than these three.
                                        throw new NoWhenBranchMatchedException();
                                }
                                zBooleanValue = num.intValue() == expected;
                            }
                        }
                        // isSelected is set before onComplete runs, so the listener sees the final
                        // result.
                        activePopup.isSelected = zBooleanValue;
                        activePopup.onComplete.invoke(Boolean.valueOf(zBooleanValue));
                        // The test id keys both the job to cancel and the map entry to drop.
                        String str = popupRequest.testInfo.testId;
                        LinkedHashMap<String, Job> linkedHashMap = popupBottomSheet.jobs;
                        Job job = linkedHashMap.get(str);
                        if (job != null) {
                            job.cancel(null);
                        }
                        // The entry is removed whether or not a job was found.
                        linkedHashMap.remove(str);
                        // The position is a primitive int, so this removes by position, not by
                        // value.
                        arrayList.remove(iIntValue);
                        ItemsPresenter itemsPresenter = popupBottomSheet.adapter;
                        if (itemsPresenter != null) {
                            itemsPresenter.submitList(arrayList);
                        }
                        popupBottomSheet.onCloseRequested();
                    } finally {
                        popupBottomSheet.processing = false;
                        // Runs after processing is cleared, so the flush sees the sheet as idle.
                        popupBottomSheet.flushQueue();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Taken for every index other than 0 and 1.
                return NFCViewModel.onControllerResult((NFCViewModel) this.target, (DiagnoseResult) obj, (DiagnoState) obj2, (Boolean) obj3);
        }
    }
}
