/*
 * Runnable that either moves queued test popups from a TestListFragment into a PopupBottomSheet or
 * schedules test-list collection. Kind 0 waits one second on the main looper and then posts kind
 * 2, which launches CollectTestListCoroutine in the fragment's lifecycle scope. Kind 1 drains
 * pendingTests: if the fragment's sheet is showing, the items are appended to it; otherwise stale
 * dialogs are dismissed and a new sheet is created, filled and shown. Both paths clear
 * pendingTests after handing the items over, so each queued popup is passed on once.
 */
package app.diagno.fragments2;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import app.diagno.bridge.CollectTestListCoroutine;

import kotlin.collections.CollectionsKt;

import kotlin.Triple;

import fragmentutils.FragmentUtilsKt;

import kotlinx.coroutines.BuildersKt;

import popups.ActivePopup;

import java.util.ArrayList;

public final class PopupQueueRunnable implements Runnable {

    public PopupQueueRunnable(TestListFragment testListFragment, int kind) {
        this.kind = kind;
        this.fragment = testListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = 0;
        switch (this.kind) {
            case 0:
                // The delay is in milliseconds; this call returns at once, and kind 2 runs later
                // on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new PopupQueueRunnable(this.fragment, 2), 1000);
                return;
            case 1:
                TestListFragment testListFragment = this.fragment;
                ArrayList arrayList = testListFragment.pendingTests;
                if (!arrayList.isEmpty()) {
                    Fragment activeFragment = testListFragment.activeDialog;
                    boolean dialogShowing = false;
                    // The sheet must be both visible and added, so one that is hidden or already
                    // detached counts as not showing.
                    if (activeFragment != null && activeFragment.isVisible()) {
                        Fragment visibleFragment = testListFragment.activeDialog;
                        if (visibleFragment.isAdded()) {
                            dialogShowing = true;
                        }
                    }
                    // An open popup sheet takes the queued items directly
                    if (dialogShowing) {
                        // Each ActivePopup becomes a Triple of request, skip label and completion
                        // callback, the form that enqueuePopups takes. The list is presized to the
                        // queue length, and 10 is only the fallback for non-collections.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        ArrayList arrayList3 = arrayList;
                        int size = arrayList3.size();
                        while (i < size) {
                            Object obj = arrayList3.get(i);
                            i++;
                            ActivePopup activePopup = (ActivePopup) obj;
                            arrayList2.add(new Triple(activePopup.request, activePopup.skipLabel, activePopup.onComplete));
                        }
                        PopupBottomSheet popupBottomSheet = testListFragment.activeDialog;
                        if (popupBottomSheet != null) {
                            popupBottomSheet.enqueuePopups(arrayList2);
                        }
                        // The queue is cleared after enqueueing so that the same items are not
                        // handed over again on the next run.
                        arrayList.clear();
                        return;
                    }
                    testListFragment.dismissStaleDialogs();
                    // Showing a dialog after the parent manager has saved state throws. The sheet
                    // is therefore made only while the fragment is added, not detached or being
                    // removed, and the state is not yet saved. Otherwise the items stay queued for
                    // a later run.
                    if (!arrayList.isEmpty() && testListFragment.isAdded() && !testListFragment.isDetached() && !testListFragment.isRemoving() && !testListFragment.getParentFragmentManager().isStateSaved()) {
                        testListFragment.activeDialog = new PopupBottomSheet();
                        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        ArrayList arrayList5 = arrayList;
                        int size2 = arrayList5.size();
                        int j = 0;
                        while (j < size2) {
                            Object obj2 = arrayList5.get(j);
                            j++;
                            ActivePopup activePopup2 = (ActivePopup) obj2;
                            arrayList4.add(new Triple(activePopup2.request, activePopup2.skipLabel, activePopup2.onComplete));
                        }
                        PopupBottomSheet popupBottomSheet2 = testListFragment.activeDialog;
                        if (popupBottomSheet2 != null) {
                            popupBottomSheet2.enqueuePopups(arrayList4);
                        }
                        arrayList.clear();
                        PopupBottomSheet popupBottomSheet3 = testListFragment.activeDialog;
                        if (popupBottomSheet3 != null) {
                            // ResultsPanelAction kind 1 sets activeDialog back to null when
                            // invoked, which lets a later run create a new sheet.
                            popupBottomSheet3.dismissCallback = new ResultsPanelAction(testListFragment, 1);
                        }
                        if (popupBottomSheet3 != null) {
                            try {
                                popupBottomSheet3.show(testListFragment.getParentFragmentManager(), "popup_queue");
                            } catch (IllegalStateException e) {
                                // Fall back to adding the sheet with a transaction that tolerates lost state
                                PopupBottomSheet popupBottomSheet4 = testListFragment.activeDialog;
                                if (popupBottomSheet4 != null) {
                                    FragmentManager parentFragmentManager = testListFragment.getParentFragmentManager();
                                    // commitAllowingStateLoss adds the same sheet under the same
                                    // tag without the saved-state check. Container id 0 places it
                                    // in no view, since a dialog fragment shows in its own window.
                                    androidx.fragment.app.FragmentTransaction beginTransaction = FragmentUtilsKt.beginTransaction(parentFragmentManager, parentFragmentManager);
                                    beginTransaction.add(0, popupBottomSheet4, "popup_queue");
                                    beginTransaction.commitAllowingStateLoss();
                                }
                            }
                        }
                    }
                }
                return;
            default:
                TestListFragment testListFragment2 = this.fragment;
                // Because the coroutine runs in the lifecycle scope, it is cancelled when the
                // fragment's lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(testListFragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectTestListCoroutine(testListFragment2, null, 1));
                return;
        }
    }
    public final TestListFragment fragment;
    public final int kind;
}
