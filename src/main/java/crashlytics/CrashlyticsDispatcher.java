package crashlytics;

import F5.n_2;

import com.google.android.gms.tasks.Continuation;

import kotlin.jvm.internal.Intrinsics;

import Z.y_2;

import a3.r_2;
import a3.s_2;
import a3.t_2;

import android.util.Log;

import b6.O0_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.textfield.v_2;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.File;
import java.nio.charset.Charset;

import u.g0_2;

/**
 * Implements many single-method interfaces. Only methods that switch on kind vary with it.
 */
public final class CrashlyticsDispatcher implements c5.d_2, com.google.firebase.inject.Deferred.DeferredHandler, c5.a_2, y_2, s_2, OnCompleteListener, ag.a_2, v_2, OnSuccessListener, Continuation, c5.c_2, n_2 {
    public final int kind;

    public CrashlyticsDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * obj is not stored.
     */
    public CrashlyticsDispatcher(int kind, Object obj) {
        this.kind = kind;
    }

    /**
     * Serializes the payload to a string, then encodes it as UTF-8 bytes.
     */
    @Override
    public final Object apply_2(Object obj) {
        O0_2 payload = (O0_2) obj;
        f6.a_2.b.getClass();
        return c6.a_2.a.f(payload).getBytes(Charset.forName("UTF-8"));
    }

    /**
     * Identity mapping.
     */
    @Override
    public final float c(float f) {
        return f;
    }

    /**
     * Kinds 6 to 9 each pick one listener callback. Any other kind calls d().
     */
    @Override
    public final void g(r_2 listener, t_2 transition, boolean flag) {
        switch (this.kind) {
            case 6:
                listener.a(transition);
                return;
            case 7:
                listener.e(transition);
                return;
            case 8:
                listener.c(transition);
                return;
            case 9:
                listener.b();
                return;
            default:
                listener.d();
                return;
        }
    }

    /**
     * Kinds 25 and 26 use c and b. Every other kind uses a.
     */
    @Override
    public final Object e(g0_2 container) {
        switch (this.kind) {
            case 25:
                return TransportRegistrar.c(container);
            case 26:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    /**
     * Values other than F5.a_2 pass through unchanged. F5.a_2 is rewrapped as F5.c_2 over its
     * field a.
     */
    @Override
    public final F5.d_2 h(F5.d_2 value) {
        int i = MaskableFrameLayout.C;
        if (!(value instanceof F5.a_2)) {
            return value;
        }
        F5.a_2 source = (F5.a_2) value;
        return new F5.c_2(source.a);
    }

    @Override
    public final void n(Exception exc) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        Log.d("ReviewHelper", "In-app review completed successfully");
    }

    /**
     * Always ends by throwing ClassCastException, after calling get().
     */
    @Override
    public final void handle(com.google.firebase.inject.Provider provider) {
        provider.get().getClass();
        throw new ClassCastException();
    }

    @Override
    public final void onSuccess(Object obj) {
        com.google.android.gms.location.LocationSettingsResponse result = (com.google.android.gms.location.LocationSettingsResponse) obj;
    }

    /**
     * Returns true whenever the task succeeded. A report file that cannot be deleted is only
     * logged and still counts as success.
     */
    @Override
    public final Object then(Task task) {
        boolean z;
        if (task.isSuccessful()) {
            Y5.a_2 report = (Y5.a_2) task.getResult();
            V5.b_2.a.b("Crashlytics report successfully enqueued to DataTransport: " + report.b);
            File file = report.c;
            if (file.delete()) {
                V5.b_2.a.b("Deleted report file: " + file.getPath());
            } else {
                V5.b_2.a.f("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            z = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
