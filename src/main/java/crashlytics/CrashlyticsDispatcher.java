package crashlytics;

import F5.n_2;

import S5.f_2;

import kotlin.jvm.internal.Intrinsics;

import Z.y_2;

import a3.r_2;
import a3.s_2;
import a3.t_2;

import android.util.Log;

import b6.O0_2;

import tasks.e_2;
import tasks.g_2;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.textfield.v_2;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.File;
import java.nio.charset.Charset;

import u.g0_2;

/**
 * Implements many single-method interfaces. Only methods that switch on kind vary with it.
 */
public final class CrashlyticsDispatcher implements c5.d_2, r6.a_2, c5.a_2, y_2, s_2, e_2, ag.a_2, v_2, y4.d_2, f_2, c5.c_2, n_2 {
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
    public final void b(g_2 task) {
        Intrinsics.checkNotNullParameter(task, "it");
        Log.d("ReviewHelper", "In-app review completed successfully");
    }

    /**
     * Always ends by throwing ClassCastException, after calling get().
     */
    @Override
    public final void a(r6.b_2 provider) {
        provider.get().getClass();
        throw new ClassCastException();
    }

    @Override
    public final void d(Object obj) {
        com.google.android.gms.location.b_2 result = (com.google.android.gms.location.b_2) obj;
    }

    /**
     * Returns true whenever the task succeeded. A report file that cannot be deleted is only
     * logged and still counts as success.
     */
    @Override
    public final Object f(g_2 task) {
        boolean z;
        if (task.f()) {
            Y5.a_2 report = (Y5.a_2) task.e();
            V5.b_2.a.b("Crashlytics report successfully enqueued to DataTransport: " + report.b);
            File file = report.c;
            if (file.delete()) {
                V5.b_2.a.b("Deleted report file: " + file.getPath());
            } else {
                V5.b_2.a.f("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            z = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.d());
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
