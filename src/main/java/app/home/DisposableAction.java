/*
 * Cleanup returned from disposable effects: the constructor takes a variant plus two untyped
 * objects, and dispose casts them to the types that variant expects. Most cases undo a
 * registration by removing a lifecycle observer, listener, callback or collection entry. Case 3
 * restores window state, case 8 saves state and stops observation, and case 10 releases one hold
 * on a shared counter. LifecycleEffectFactory builds the variants 0, 1 and 6.
 */
package app.home;

import Z.F_2;
import Z.J;
import Z.f0_2;
import Z.j0_2;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.lazy.layout.V_2;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

import g0.Z_2;

import in.dortavel.diagno.diagno.hardware.HardwareViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

import kotlin.jvm.functions.Function1;

import n0.L0_2;

import app.binding3.LifecycleDispatcher;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class DisposableAction implements DisposableEffectResult {
    /**
     * Its type depends on variant. Case 3 is the only case that tests it for null.
     */
    public final Object extra;
    // Selects which cleanup runs on dispose.
    public final int variant;
    public final Object view;

    /**
     * Callers must pair the variant with objects of the types that case casts to. A mismatch
     * surfaces as ClassCastException only when dispose runs, not here.
     */
    public DisposableAction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.view = obj;
        this.extra = obj2;
    }

    @Override
    public final void dispose() {
        Object obj = this.extra;
        Object obj2 = this.view;
        switch (this.variant) {
            // Cases 0, 1 and 6 each remove the LifecycleResumeObserver that LifecycleEffectFactory
            // added to the same owner.
            case 0:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((LifecycleResumeObserver) obj);
                return;
            case 1:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((LifecycleResumeObserver) obj);
                return;
            case 2:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((LifecycleDispatcher) obj);
                return;
            case 3:
                ((View) obj2).setKeepScreenOn(false);
                WindowInsetsControllerCompat controller = (WindowInsetsControllerCompat) obj;
                if (controller != null) {
                    controller.show(3);
                    return;
                }
                return;
            case 4:
                J j = (J) obj2;
                F_2 entry = (F_2) obj;
                j.a.n(entry);
                return;
            case 5:
                ((j0_2) obj2).g.remove((f0_2) obj);
                return;
            case 6:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((LifecycleResumeObserver) obj);
                return;
            case 7:
                ((V_2) obj2).c.k(obj);
                return;
            case 8:
                HardwareViewModel hardwareViewModel = (HardwareViewModel) obj2;
                // State is saved first, then foldable observation is cancelled.
                hardwareViewModel.saveState((DiagnoViewModel) obj);
                hardwareViewModel.cancelFoldableObservation();
                return;
            case 9:
                ((LifecycleOwner) obj2).getLifecycle().removeObserver((androidx.lifecycle.compose.e_2) obj);
                return;
            case 10:
                Z_2 tracker = (Z_2) obj2;
                View view2 = (View) obj;
                // The count t is shared by every disposer holding this tracker. For example, with
                // t at 2, the first dispose leaves 1 and stops. The second reaches 0 and clears
                // the view's insets listener, animation callback and attach listener u.
                int i = tracker.t - 1;
                tracker.t = i;
                if (i == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(view2, null);
                    ViewCompat.setWindowInsetsAnimationCallback(view2, null);
                    view2.removeOnAttachStateChangeListener(tracker.u);
                    return;
                }
                return;
            case 11:
                // Cases 11 and 12 unregister through the application context, not the Context
                // passed in.
                Context applicationContext = ((Context) obj2).getApplicationContext();
                applicationContext.unregisterComponentCallbacks((g1.J) obj);
                return;
            case 12:
                Context applicationContext2 = ((Context) obj2).getApplicationContext();
                applicationContext2.unregisterComponentCallbacks((g1.K_2) obj);
                return;
            default:
                ((L0_2) obj2).c.remove((Function1) obj);
                return;
        }
    }
}
