/*
 * One class, tagged by kind, serves as a transport transformer, component factory, transition
 * step, task listener, continuation and corner-size operator. Only g and create read kind, and
 * every other method behaves the same for any kind. As a continuation it reports whether a
 * Crashlytics report was enqueued, and on success it deletes the report's file.
 */
package crashlytics;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator;

import com.google.android.gms.tasks.Continuation;

import kotlin.jvm.internal.Intrinsics;

import Z.y_2;

import a3.r_2;
import a3.s_2;
import androidx.transition.Transition;

import android.util.Log;

import b6.O0_2;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.File;
import java.nio.charset.Charset;

public final class CrashlyticsDispatcher implements Transformer, com.google.firebase.inject.Deferred.DeferredHandler, ComponentFactory, y_2, s_2, OnCompleteListener, OnFailureListener, OnSuccessListener, Continuation, CornerSizeUnaryOperator {
    /**
     * Chooses the branch in g and create. It is fixed at construction.
     */
    public final int kind;

    public CrashlyticsDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument is not stored, so this builds the same object as the one-argument
     * constructor.
     */
    public CrashlyticsDispatcher(int kind, Object obj) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        O0_2 payload = (O0_2) obj;
        f6.a_2.b.getClass();
        // The payload becomes a string through c6.a_2.a.f, and that string is then encoded as
        // UTF-8 bytes.
        return c6.a_2.a.f(payload).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final float c(float f) {
        return f;
    }

    @Override
    public final void g(r_2 listener, Transition transition, boolean flag) {
        // Kinds 6, 7 and 8 pass the transition to a, e and c, and kind 9 calls b. Every other kind
        // calls d. The boolean flag is not read.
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
     * Kinds 25 and 26 use the transport registrar's third and second factories. Every other kind
     * uses its first.
     */
    @Override
    public final Object create(ComponentContainer container) {
        switch (this.kind) {
            case 25:
                // A new TransportRegistrar is built on each call, so the factory always comes from
                // a fresh component list.
                return new TransportRegistrar().getComponents().get(2).getFactory().create(container);
            case 26:
                return new TransportRegistrar().getComponents().get(1).getFactory().create(container);
            default:
                return new TransportRegistrar().getComponents().get(0).getFactory().create(container);
        }
    }

    /**
     * Corner sizes other than absolute ones pass through unchanged. An absolute size is rewrapped
     * as a clamped size of the same value.
     */
    @Override
    public final CornerSize apply(CornerSize value) {
        if (!(value instanceof AbsoluteCornerSize)) {
            return value;
        }
        AbsoluteCornerSize source = (AbsoluteCornerSize) value;
        return new ClampedCornerSize(source.getCornerSize());
    }

    @Override
    public final void onFailure(Exception exc) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        Log.d("ReviewHelper", "In-app review completed successfully");
    }

    @Override
    public final void handle(com.google.firebase.inject.Provider provider) {
        provider.get().getClass();
        throw new ClassCastException();
    }

    @Override
    public final void onSuccess(Object obj) {
        com.google.android.gms.location.LocationSettingsResponse result = (com.google.android.gms.location.LocationSettingsResponse) obj;
    }

    @Override
    public final Object then(Task task) {
        boolean z;
        // A successful task carries the enqueued report. Its file is deleted after the log line,
        // and true is returned whether or not the delete works.
        if (task.isSuccessful()) {
            Y5.a_2 report = (Y5.a_2) task.getResult();
            V5.b_2.a.b("Crashlytics report successfully enqueued to DataTransport: " + report.b);
            File file = report.c;
            // File.delete reports failure by returning false rather than throwing, so a file that
            // cannot be removed only produces a warning.
            if (file.delete()) {
                V5.b_2.a.b("Deleted report file: " + file.getPath());
            } else {
                V5.b_2.a.f("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            z = true;
        } else {
            // A failed task logs its exception and yields false.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
