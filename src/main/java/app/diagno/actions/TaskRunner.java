/*
 * Runs one deferred job on a target object, with the kind fixed at construction choosing which
 * type the target is cast to and which action run() takes. Kinds 0, 7 and 27 re-post this same
 * runner on a Handler after 50, 1000 and 100 ms, kind 11 re-posts itself for the next animation
 * frame, and kind 5 resubmits itself to its executor when a task throws, so these keep going until
 * their stop condition. Kind 2 drains a SerialExecutor through drainQueue, which holds the queue
 * lock only while claiming the executor and taking the next task. Kind 14 blocks its thread on a
 * reference queue until interrupted.
 */
package app.diagno.actions;

import app.ixdatra.ui.IxdaTraFragment;
import app.concurrent.ImageRequest;
import app.defect.adapter.ItemsPresenter;
import app.diagnostic.collect.CompletionHandler;
import app.diagno.fragments2.PopupBottomSheet;
import references.ActiveReferences;
import app.hardware.util.DelayedTask;
import app.hardware.util.SerialExecutor;
import app.otp.fragment.OtpFragment;
import app.support2.MultiTypeHandler;
import app.ui.view.ViewCache;

import drag.DragHelper;

import fingerprint.FingerprintDialog;

import kotlinx.coroutines.Job;

import logging.AppLog;

import androidx.appcompat.view.menu.MenuBuilder;

import popups.ActivePopup;
import popups.PopupRequest;

import references.TrackedReference;

import scheduler.WorkItem;
import scheduler.WorkQueue;
import scheduler.WorkRunner;

import tasks.TaskDispatcher;

import kotlin.jvm.internal.Intrinsics;

import text.StringConcatHelper;

import webbridge.EvaluateScriptRunnable;
import webbridge.JsBridge;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.M_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.o0_2;
import androidx.compose.ui.platform.AndroidComposeView;
import carousel.CarouselState;
import drawer.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerAccess;

import com.bumptech.glide.m_2;
import com.google.android.gms.common.ConnectionResult;
import gmsinternal.zaaw;
import gmsinternal.zabq;
import gmsinternal.zact;
import sheet.BottomSheetBehavior;
import textinput.TextInputLayout;

import in.dortavel.dortavel_vision.OcrCaptureActivity;
import in.dortavel.diagno.core.ntp.NTPData;
import in.dortavel.diagno.display.ui.databinding.CshFragmentIxdaTraBinding;
import in.dortavel.diagno.display.ui.databinding.CshFragmentQcAutoCollectorBinding;
import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import in.dortavel.cec.app.R;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 27 have their own case, and any other value shows
     * the OTP progress view.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. Each branch casts it to its own type, so pairing a kind
     * with the wrong target type fails with ClassCastException.
     */
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Claims the executor once, then runs queued tasks until the queue is empty.
    public void drainQueue() {
        // started makes the claim happen once per call: only the first pass checks and sets state,
        // and later passes just poll the next task.
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable runnable;
                synchronized (((SerialExecutor) this.target).queue) {
                    if (!started) {
                        SerialExecutor serialExecutor = (SerialExecutor) this.target;
                        // State 4 is what this method sets while it drains, so finding it already
                        // set means a drain is under way, and this call leaves the queue
                        // untouched.
                        if (serialExecutor.state == 4) {
                            return;
                        }
                        // The generation counter goes up by one each time a drain claims the
                        // executor.
                        serialExecutor.generation = serialExecutor.generation + 1;
                        serialExecutor.state = 4;
                        started = true;
                    }
                    runnable = (Runnable) ((SerialExecutor) this.target).queue.poll();
                    // An empty queue ends the drain with state set back to 1 inside the same lock,
                    // so for any thread locking the queue the emptiness check and the state change
                    // happen together.
                    if (runnable == null) {
                        ((SerialExecutor) this.target).state = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so one task's interrupt
                // does not reach the next. The OR keeps whether any interrupt was seen, and the
                // finally block re-interrupts the thread on exit.
                interrupted |= Thread.interrupted();
                try {
                    // Tasks run outside the lock. A RuntimeException is logged with the task and
                    // the loop moves on; an Error leaves the loop and reaches the kind 2 handler
                    // in run().
                    runnable.run();
                } catch (RuntimeException e) {
                    AppLog.log("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Shows the current epoch milliseconds in the title and refreshes every 50 ms.
                IxdaTraFragment ixdaTraFragment = (IxdaTraFragment) this.target;
                try {
                    CshFragmentIxdaTraBinding cshFragmentIxdaTraBinding = ixdaTraFragment.binding;
                    if (cshFragmentIxdaTraBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cshFragmentIxdaTraBinding.title.setText(String.valueOf(System.currentTimeMillis()));
                } finally {
                    // The re-post is in finally, so it happens even when the binding is unset and
                    // the exception propagates. The loop stops only when the fragment's handler is
                    // null.
                    ixdaTraFragment.getClass();
                    Handler handler = ixdaTraFragment.handler;
                    if (handler != null) {
                        handler.postDelayed(this, 50);
                    }
                }
                return;
            case 1:
                CompletionHandler completionHandler = (CompletionHandler) this.target;
                // getAndSet(null) reads and clears the task's result in one call. Only the first
                // run that finds a result removes the callback; later runs see null and return.
                if (((DelayedTask) completionHandler.task).result.getAndSet((Object) null) != null) {
                    ((Handler) completionHandler.handler).removeCallbacks((DelayedTask) completionHandler.task);
                    return;
                }
                return;
            case 2:
                try {
                    drainQueue();
                    return;
                } catch (Error error) {
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).state = 1;
                        throw error;
                    }
                }
            case 3:
                ((O5.a_2) this.target).cancel(true);
                return;
            case 4:
                ImageRequest imageRequest = (ImageRequest) this.target;
                imageRequest.callback = null;
                imageRequest.source = null;
                return;
            case 5:
                // Takes tasks one at a time, holding the runner's lock only around nextTask, and
                // returns when nextTask gives null.
                while (true) {
                    WorkRunner runner = (WorkRunner) this.target;
                    WorkItem task;
                    synchronized (runner) {
                        task = runner.nextTask();
                    }
                    if (task == null) {
                        return;
                    }
                    WorkQueue queue = task.queue;
                    Intrinsics.checkNotNull(queue);
                    WorkRunner workRunner = (WorkRunner) this.target;
                    // Durations are measured only when FINE logging is on; otherwise startNanos
                    // stays -1 and nothing is logged.
                    boolean isLoggable = WorkRunner.logger.isLoggable(Level.FINE);
                    long startNanos = -1;
                    if (isLoggable) {
                        startNanos = System.nanoTime();
                        com.bumptech.glide.e_2.logTask(task, queue, "starting");
                    }
                    try {
                        WorkRunner.runTask(workRunner, task);
                    } catch (Throwable throwable) {
                        // When a task throws, this runner is first submitted to the executor again
                        // so that a new loop keeps taking tasks, and then the throwable is
                        // rethrown and ends this loop. If logging is enabled, the failure line
                        // with its duration is written either way.
                        try {
                            ((ThreadPoolExecutor) workRunner.backend.executor).execute(this);
                            throw throwable;
                        } finally {
                            if (isLoggable) {
                                com.bumptech.glide.e_2.logTask(task, queue, Intrinsics.stringPlus("failed a run in ", com.bumptech.glide.e_2.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (isLoggable) {
                        com.bumptech.glide.e_2.logTask(task, queue, Intrinsics.stringPlus("finished run in ", com.bumptech.glide.e_2.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            case 6:
                CarouselState carousel = (CarouselState) this.target;
                carousel.g0.setProgress(0.0f);
                carousel.getClass();
                carousel.getClass();
                int currentIndex = carousel.f0;
                throw null;
            case 7:
                // Checks every second for popups whose timeout has run out. While processing is
                // set the check is skipped, but the re-post at the end still happens.
                PopupBottomSheet popupBottomSheet = (PopupBottomSheet) this.target;
                ArrayList pending = popupBottomSheet.pendingPopups;
                if (!popupBottomSheet.processing) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Expired entries are gathered here and removed from pending after the loop,
                    // because removing while indexing through pending would shift later entries
                    // past the index.
                    ArrayList arrayList = new ArrayList();
                    int size = pending.size();
                    int index = 0;
                    while (index < size) {
                        Object obj = pending.get(index);
                        index++;
                        ActivePopup entry = (ActivePopup) obj;
                        if (!entry.processed) {
                            // Example: startTime 10000, timeoutMs 5000 and now 16000 give elapsed
                            // 6000 and remaining -1000, which is clamped to 0, so the entry
                            // expires; at now 12000 remaining is 3000 and the entry stays.
                            long elapsed = currentTimeMillis - entry.startTime;
                            long remaining = entry.timeoutMs - elapsed;
                            if (remaining < 0) {
                                remaining = 0;
                            }
                            if (remaining <= 0) {
                                arrayList.add(entry);
                                // Each expired popup's callback receives false, and its job, if
                                // one is stored, is cancelled.
                                entry.onComplete.invoke(Boolean.FALSE);
                                LinkedHashMap jobs = popupBottomSheet.jobs;
                                PopupRequest data = entry.request;
                                // The job stored under the popup's test id is handled, then the
                                // key is dropped.
                                Job job = (Job) jobs.get(data.testInfo.testId);
                                if (job != null) {
                                    job.cancel(null);
                                }
                                jobs.remove(data.testInfo.testId);
                            }
                        }
                    }
                    // Closing is requested only if something expired. In both branches the
                    // adapter, when present, is given the current pending list.
                    if (!arrayList.isEmpty()) {
                        pending.removeAll(arrayList);
                        ItemsPresenter itemsPresenter = popupBottomSheet.adapter;
                        if (itemsPresenter != null) {
                            itemsPresenter.submitList(pending);
                        }
                        popupBottomSheet.onCloseRequested();
                    } else {
                        ItemsPresenter itemsPresenter2 = popupBottomSheet.adapter;
                        if (itemsPresenter2 != null) {
                            itemsPresenter2.submitList(pending);
                        }
                    }
                }
                // Unconditional, so the check repeats every 1000 ms from the sheet's handler.
                popupBottomSheet.handler.postDelayed(this, 1000);
                return;
            case 8:
                M_2 actionBar = (M_2) this.target;
                Window.Callback callback = actionBar.b;
                Menu menu = actionBar.y();
                // Item-change dispatch is paused only when the menu is a MenuBuilder, and the
                // finally block resumes it whether the rebuild returns or throws.
                MenuBuilder actionMenu = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (actionMenu != null) {
                    actionMenu.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // The menu is rebuilt through the window callback for feature 0
                    // (Window.FEATURE_OPTIONS_PANEL). If either creating or preparing the panel
                    // returns false, the partly built menu is cleared again so no stale items
                    // remain.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (actionMenu != null) {
                        actionMenu.startDispatchingItemsChanged();
                    }
                }
            case 9:
                o0_2 listView = (o0_2) this.target;
                listView.c0 = null;
                listView.drawableStateChanged();
                return;
            case 10:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 11:
                androidx.core.widget.e_2 scrollHelper = (androidx.core.widget.e_2) this.target;
                o0_2 scrollTarget = scrollHelper.z;
                androidx.core.widget.a_2 scroller = scrollHelper.x;
                if (scrollHelper.c0) {
                    if (scrollHelper.Z) {
                        scrollHelper.Z = false;
                        scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1;
                        scroller.f = scroller.e;
                        scroller.h = 0.5f;
                    }
                    if (scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !scrollHelper.e()) {
                        scrollHelper.c0 = false;
                        return;
                    }
                    if (scrollHelper.b0) {
                        scrollHelper.b0 = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // When b0 is set, a synthetic ACTION_CANCEL (action 3) at 0,0 is sent once
                        // to the target and recycled right after.
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        scrollTarget.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    long startTime = scroller.f;
                    if (startTime != 0) {
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.a(currentAnimationTimeMillis);
                        long scrollElapsed = currentAnimationTimeMillis - startTime;
                        scroller.f = currentAnimationTimeMillis;
                        // The step scales elapsed milliseconds by 4v - 4v², which peaks at 1 when
                        // v is 0.5, and by the scroller's d. E.g. elapsed 16, v 0.5 and d 10
                        // scroll by 16 × 1 × 10 = 160, while v of 0 or 1 gives 0.
                        int delta = (int) (scrollElapsed * (value * 4.0f + -4.0f * value * value) * scroller.d);
                        scrollHelper.e0.scrollListBy(delta);
                        WeakHashMap cache = ViewCache.cache;
                        // Re-posts itself on the next animation frame, so scrolling continues
                        // until one of the stop conditions above is met.
                        scrollTarget.postOnAnimation(this);
                        return;
                    }
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                return;
            case 12:
                androidx.drawerlayout.widget.f_2 dragCallback = (androidx.drawerlayout.widget.f_2) this.target;
                DrawerLayout drawerLayout = dragCallback.j;
                int edgeSize = dragCallback.h.o;
                boolean isLeft = dragCallback.g == 3;
                View drawer;
                int targetLeft;
                // The target left edge leaves edgeSize pixels of the drawer inside the layout. On
                // the side checked against 3, width 300 and edgeSize 20 give -280; on the other
                // side, a layout 1080 wide gives 1060.
                if (isLeft) {
                    drawer = drawerLayout.d(3);
                    targetLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.d(5);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                if (drawer != null) {
                    // The drawer is moved only when it still lies short of the target on its side
                    // and f(drawer) returns 0. The drawer on the opposite side is then passed to b
                    // with true.
                    if (((isLeft && drawer.getLeft() < targetLeft) || (!isLeft && drawer.getLeft() > targetLeft)) && drawerLayout.f(drawer) == 0) {
                        androidx.drawerlayout.widget.d_2 layoutParams = (androidx.drawerlayout.widget.d_2) drawer.getLayoutParams();
                        dragCallback.h.u(drawer, targetLeft, drawer.getTop());
                        layoutParams.c = true;
                        drawerLayout.invalidate();
                        View otherDrawer = drawerLayout.d(isLeft ? 5 : 3);
                        if (otherDrawer != null) {
                            drawerLayout.b(otherDrawer, true);
                        }
                        // The cancel event goes to every child only while i0 is false, and i0 is
                        // set afterwards, so it is sent at most once until i0 is cleared.
                        if (!drawerLayout.i0) {
                            long uptimeMillis2 = SystemClock.uptimeMillis();
                            MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                                drawerLayout.getChildAt(childIndex).dispatchTouchEvent(obtain2);
                            }
                            obtain2.recycle();
                            drawerLayout.i0 = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 13:
                ViewPager viewPager = (ViewPager) this.target;
                // Scroll state 0 is ViewPager.SCROLL_STATE_IDLE, and it is set before populate
                // runs.
                ViewPagerAccess.setScrollState(viewPager, 0);
                ViewPagerAccess.populate(viewPager);
                return;
            case 14:
                ActiveReferences testSessionState = (ActiveReferences) this.target;
                testSessionState.getClass();
                // The loop keeps its thread until interrupted. An interrupt restores the flag and
                // ends the loop.
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, and each one taken is
                        // passed to release.
                        testSessionState.release((TrackedReference) ((ReferenceQueue) testSessionState.referenceQueue).remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 15:
                // The listener runs while the dispatcher's lock is held.
                synchronized (((TaskDispatcher) this.target).lock) {
                    ((tasks.OnCanceledListener) ((TaskDispatcher) this.target).target).onCanceled();
                }
                return;
            case 16:
                m_2 requestManager = (m_2) this.target;
                requestManager.z.i(requestManager);
                return;
            case 17:
                zaaw availabilityClient = (zaaw) this.target;
                zaaw.zaf(availabilityClient).cancelAvailabilityErrorNotifications(zaaw.zac(availabilityClient));
                return;
            case 18:
                zabq.zaj((zabq) this.target);
                return;
            case 19:
                zact.zac((zact) this.target).zae(new ConnectionResult(4));
                return;
            case 20:
                com.google.android.gms.common.api.internal.b_2 connection = (com.google.android.gms.common.api.internal.b_2) this.target;
                // The lock is taken before d runs and released in finally, even if d throws.
                connection.p.lock();
                try {
                    com.google.android.gms.common.api.internal.b_2.d(connection);
                    return;
                } finally {
                    connection.p.unlock();
                }
            case 21:
                com.google.android.material.bottomsheet.c_2 settlingTracker = (com.google.android.material.bottomsheet.c_2) this.target;
                settlingTracker.c = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settlingTracker.e;
                DragHelper dragHelper = bottomSheetBehavior.A0;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settlingTracker.a(settlingTracker.b);
                    return;
                } else if (bottomSheetBehavior.z0 == 2) {
                    bottomSheetBehavior.M(settlingTracker.b);
                    return;
                } else {
                    return;
                }
            case 22:
                // Calling jumpDrawablesToCurrentState after the click sets the view's state
                // drawables to their final look at once, without animating the transition.
                View view = ((TextInputLayout) this.target).z.H;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 23:
                AndroidComposeView composeView = (AndroidComposeView) this.target;
                // removeCallbacks drops any other pending posts of this runner, so the stored
                // event is handled once for this run.
                composeView.removeCallbacks(this);
                MotionEvent motionEvent = composeView.f1_3;
                if (motionEvent != null) {
                    // Tool type 3 is TOOL_TYPE_MOUSE. A mouse event is passed on unless it is
                    // ACTION_UP (1) or ACTION_HOVER_EXIT (10); any other tool's event is passed on
                    // unless it is ACTION_UP.
                    boolean isMouse = motionEvent.getToolType(0) == 3;
                    int action = motionEvent.getActionMasked();
                    if (!isMouse) {
                        if (action != 1) {
                            int eventType;
                            if (action == 7 || action == 9) {
                                eventType = 7;
                            } else {
                                eventType = 2;
                            }
                            AndroidComposeView composeView2 = (AndroidComposeView) this.target;
                            composeView2.I(motionEvent, eventType, composeView2.g1_3, false);
                            return;
                        }
                        return;
                    } else if (!(action == 10 || action == 1)) {
                        int eventType;
                        if (action == 7 || action == 9) {
                            eventType = 7;
                        } else {
                            eventType = 2;
                        }
                        AndroidComposeView composeView2 = (AndroidComposeView) this.target;
                        composeView2.I(motionEvent, eventType, composeView2.g1_3, false);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 24:
                MultiTypeHandler multiTypeHandler = (MultiTypeHandler) this.target;
                JsBridge bridge = (JsBridge) multiTypeHandler.second;
                WebView webView = (WebView) multiTypeHandler.first;
                Locale locale = Locale.US;
                String script = StringConcatHelper.surround(bridge.callbackId, "javascript:Dortavel.triggerCallback(\"", "\")");
                // The script is handed to the WebView through post, so it runs on the thread that
                // owns the view.
                webView.post(new EvaluateScriptRunnable(webView, script, 1));
                return;
            case 25:
                OcrCaptureActivity ocrCaptureActivity = (OcrCaptureActivity) this.target;
                // The set is copied into a list so its first two entries can be taken in iteration
                // order: the first fills statusText, and a second, if present, fills hintText.
                Set<String> set = ocrCaptureActivity.imeiSet;
                if (!set.isEmpty()) {
                    ArrayList arrayList2 = new ArrayList(set);
                    ocrCaptureActivity.rootLayout.setVisibility(0);
                    ocrCaptureActivity.statusText.setText(String.format("Imei1: %s", arrayList2.get(0)));
                    if (arrayList2.size() > 1) {
                        ocrCaptureActivity.hintText.setText(String.format("Imei2: %s", arrayList2.get(1)));
                    }
                }
                // The root layout is made visible when any IMEI or a serial number is present;
                // with neither, nothing changes.
                if (ocrCaptureActivity.serialNumber != null) {
                    ocrCaptureActivity.rootLayout.setVisibility(0);
                    ocrCaptureActivity.titleText.setText("SNo: " + ocrCaptureActivity.serialNumber);
                    return;
                }
                return;
            case 26:
                FingerprintDialog fingerprintDialog = (FingerprintDialog) this.target;
                Context context = fingerprintDialog.getContext();
                // Without a context getString cannot run, so the reset is logged and skipped.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                } else {
                    // Otherwise the dialog state is set to 1, with the touch-sensor prompt as the
                    // help text.
                    fingerprintDialog.viewModel.setFingerprintDialogState(1);
                    fingerprintDialog.viewModel.setFingerprintDialogHelpMessage(context.getString(R.string.fingerprint_dialog_touch_sensor));
                    return;
                }
            case 27:
                CshJarvisAgentConsentFragment cshJarvisAgentConsentFragment = (CshJarvisAgentConsentFragment) this.target;
                if (cshJarvisAgentConsentFragment.getContext() != null) {
                    try {
                        // The NTP offset is added to the device clock; e.g. 1000000 ms with offset
                        // 2500 shows 1002500. Offset 0 shows that number alone. Any other offset
                        // fills wrong_time_message with the time and the offset, or sets null text
                        // when localizedResources is null.
                        long offset = NTPData.INSTANCE.getOffset();
                        long currentTimeMillis = System.currentTimeMillis() + offset;
                        if (offset == 0) {
                            CshFragmentQcAutoCollectorBinding cshFragmentQcAutoCollectorBinding = cshJarvisAgentConsentFragment.binding;
                            if (cshFragmentQcAutoCollectorBinding != null) {
                                cshFragmentQcAutoCollectorBinding.timeMilli.setText(String.valueOf(currentTimeMillis));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            CshFragmentQcAutoCollectorBinding cshFragmentQcAutoCollectorBinding2 = cshJarvisAgentConsentFragment.binding;
                            if (cshFragmentQcAutoCollectorBinding2 != null) {
                                TextView textView = cshFragmentQcAutoCollectorBinding2.timeMilli;
                                Resources resources = cshJarvisAgentConsentFragment.localizedResources;
                                String text;
                                if (resources != null) {
                                    text = resources.getString(R.string.wrong_time_message, new Long[]{Long.valueOf(currentTimeMillis), Long.valueOf(offset)});
                                } else {
                                    text = null;
                                }
                                textView.setText(text);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } finally {
                        // The re-post is in finally, so the 100 ms refresh continues even when the
                        // binding is unset and the exception propagates. It ends only when
                        // getContext() returns null.
                        cshJarvisAgentConsentFragment.handler.postDelayed(this, 100);
                    }
                    return;
                } else {
                    return;
                }
            // Visibility 0 is View.VISIBLE, so this shows the progress view.
            default:
                ((OtpFragment) this.target).progressView.setVisibility(0);
                return;
        }
    }
}
