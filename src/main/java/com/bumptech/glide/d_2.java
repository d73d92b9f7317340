/*
 * Collects, in one abstract base, static helpers that choose a curve fit, map fingerprint error
 * codes to strings, trace through reflection below API 29, pack float pairs into a long, read
 * theme attributes and run a coroutine block in a scope. It also holds Compose functions for a
 * permission row, a permission dialog and a QR result screen. Instance methods match fonts, load
 * typefaces through a temporary file and set view alpha or visibility through hidden APIs.
 * QrResultScreen draws QrHeading, QrCodeSection, DeviceReportLink and ResetButton, passing each
 * the change bits of the parameters it forwards. Static reflective handles are filled on first
 * use, and flags stop retries after a lookup fails.
 */
package com.bumptech.glide;

import H0.r_2;

import L1.w_2;

import O0.G_2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

import Za.PermissionRowRestart;

import a3.F_2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.u_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import b6.u0_2;

import d1.K_2;

import g0.O_2;
import g0.Q_2;
import g0.S_2;
import g0.s_2;

import g1.J0_2;

import kotlinx.coroutines.CompletedExceptionally;

import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;
import in.dortavel.cdp.common.api.response.QrHeaderResponse;
import in.dortavel.cdp.ui.composeScreens.garvoTo.GarvoToViewModel;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.permission.PermissionViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.SharedFlow;

import kotlinx.coroutines.internal.ScopeCoroutine;

import app.ui.view.Z_2;

import app.coroutines.D0_2;
import app.coroutines.N_2;
import app.coroutines.P_2;
import app.coroutines.y_2;

import u1.t_2;

import w0.J;
import in.dortavel.cec.app.R;

/**
 * Subclasses, such as the Q1 fits that B returns, implement the time-based abstract methods F
 * through K and the typeface methods h and i. The static members use no instance state, so they
 * can be called without any subclass.
 */
public abstract class d_2 implements Z_2 {
    // Value of Trace.TRACE_TAG_APP, read reflectively before API 29.
    public static long a_3;
    // Reflective handle to Trace.isTagEnabled.
    public static Method b;
    // Reflective handle to Trace.traceCounter.
    public static Method c;
    // Cleared once the hidden alpha API turns out to be missing.
    public static boolean d = true;
    // Reflective handle to View.mViewFlags.
    public static Field e;
    // Whether the mViewFlags lookup has already been attempted.
    public static boolean f;

    public d_2() {
        new ConcurrentHashMap<>();
    }

    /**
     * Chooses a fit from type, with one override: a single time sample forces type 2 whatever was
     * asked. Type 0 builds Q1.h_2 from the full arrays. Type 2 builds Q1.c_2 from the first time
     * and the first value row only. Any other type builds Q1.g_2, whose i array is sized to one
     * row's width. Example: time {0.5} with type 0 becomes type 2, giving a Q1.c_2 that holds 0.5
     * and values[0]. values must have at least one row, or values[0] throws.
     */
    public static d_2 B(int type, double[] time, double[][] values) {
        if (time.length == 1) {
            type = 2;
        }
        if (type != 0) {
            if (type != 2) {
                Q1.g_2 curveFit = new Q1.g_2();
                int length = values[0].length;
                curveFit.i = new double[length];
                curveFit.g = time;
                curveFit.h = values;
                if (length > 2) {
                    double previous = 0.0;
                    int index = 0;
                    while (index < time.length) {
                        double current = values[index][0];
                        if (index > 0) {
                            Math.hypot(current - previous, current - previous);
                        }
                        index++;
                        previous = current;
                    }
                }
                return curveFit;
            }
            double firstTime = time[0];
            double[] firstValues = values[0];
            Q1.c_2 constantFit = new Q1.c_2();
            constantFit.g = firstTime;
            constantFit.h = firstValues;
            return constantFit;
        }
        return new Q1.h_2(time, values);
    }

    /**
     * Encodes two facts in a result from 0 to 3: 1 is added when version compares at or above
     * t_2.A, and 2 is added when mode equals 1. Example: mode 1 with an older version returns 2,
     * mode 0 with a newer version returns 1, and mode 1 with a newer version returns 3.
     */
    public static final int C(int mode, t_2 version) {
        boolean atLeast = version.a(t_2.A) >= 0;
        boolean single = mode == 1;
        if (single && atLeast) {
            return 3;
        }
        if (atLeast) {
            return 1;
        }
        return single ? 2 : 0;
    }

    /**
     * The argument order is resource id first and context second, the reverse of the
     * AppCompatDrawableManager call it forwards to.
     */
    public static Drawable D(int resId, Context context) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    /**
     * Maps a fingerprint error code to a localized message; a null context yields an empty string
     * before any code is examined. Codes 1, 10, 11 and 12 each have their own string, codes 7 and
     * 9 share the lockout string, and any other code is logged as unknown and gets the default
     * message.
     */
    public static String E(int errorCode, Context context) {
        if (context == null) {
            return "";
        }
        if (errorCode != 1) {
            if (errorCode != 7) {
                switch (errorCode) {
                    case 9:
                        // Code 9 breaks out of the switch into the lockout return below, the same
                        // string that code 7 reaches by skipping the switch entirely.
                        break;
                    case 10:
                        return context.getString(R.string.fingerprint_error_user_canceled);
                    case 11:
                        return context.getString(R.string.fingerprint_error_no_fingerprints);
                    case 12:
                        return context.getString(R.string.fingerprint_error_hw_not_present);
                    default:
                        {
                            Log.e("BiometricUtils", "Unknown error code: " + errorCode);
                            return context.getString(R.string.default_error_msg);
                        }
                }
            }
            return context.getString(R.string.fingerprint_error_lockout);
        }
        return context.getString(R.string.fingerprint_error_hw_not_available);
    }

    /**
     * Splits reflection failures by kind. An InvocationTargetException means the target method
     * itself threw, so its cause is rethrown unchanged when it is a RuntimeException and wrapped
     * in one otherwise. Any other exception, such as a lookup or access failure, is only logged at
     * verbose level, and the caller continues with its own fallback value.
     */
    public static void M(String methodName, Exception exception) {
        if (exception instanceof InvocationTargetException) {
            Throwable cause = exception.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
        Log.v("Trace", "Unable to call " + methodName + " via reflection", exception);
    }

    /**
     * Lazily creates the shared F.e_2 instance. After the first call, the unlocked read returns at
     * once. The second null check inside the class lock keeps two racing first callers from each
     * building an instance.
     */
    public static F.e_2 N() {
        if (F.e_2.z != null) {
            return F.e_2.z;
        }
        synchronized (F.e_2.class) {
            if (F.e_2.z == null) {
                F.e_2.z = new F.e_2(0);
            }
        }
        return F.e_2.z;
    }

    /**
     * An input type of 0 means the field accepts no typed input, so the result is true only for
     * fields that take text entry.
     */
    public static boolean O(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Reports whether app tracing is on. From API 29 the answer comes from Z2.a_2.a(); below that
     * Trace.isTagEnabled is called reflectively. Any failure not raised inside the target method
     * is logged by M and reported as false.
     */
    public static boolean P() {
        if (Build.VERSION.SDK_INT >= 29) {
            return Z2.a_2.a();
        }
        try {
            // b doubles as the loaded marker, so TRACE_TAG_APP is read into a_3 only once,
            // together with the method lookup. a_3 is assigned nowhere else, and X passes whatever
            // value it holds below API 29.
            if (b == null) {
                a_3 = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                Class[] parameterTypes = {long.class};
                b = Trace.class.getMethod("isTagEnabled", parameterTypes);
            }
            return (Boolean) b.invoke(null, a_3);
        } catch (Exception exception) {
            M("isTagEnabled", exception);
            return false;
        }
    }

    /**
     * Uses the same lazy, lock-guarded creation as N, here for F.f_2.a_3, whose single instance
     * wraps a Handler on the main looper. The Handler is built only when that instance is.
     */
    public static F.d_2 Q() {
        if (F.f_2.a_3 != null) {
            return F.f_2.a_3;
        }
        synchronized (F.f_2.class) {
            if (F.f_2.a_3 == null) {
                F.f_2.a_3 = new F.d_2(new Handler(Looper.getMainLooper()));
            }
        }
        return F.f_2.a_3;
    }

    /**
     * Interleaves two strings one character at a time, starting with first. first must be as long
     * as second or exactly one character longer; any other length difference throws. Example:
     * "ace" and "bd" give "abcde", and equal lengths "ab" and "cd" give "acbd". The builder is
     * sized to the sum of both lengths, which is the exact output length.
     */
    public static String R(String first, String second) {
        int difference = first.length() - second.length();
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length = first.length();
        int capacity = second.length() + length;
        StringBuilder builder = new StringBuilder(capacity);
        for (int index = 0; index < first.length(); index++) {
            builder.append(first.charAt(index));
            // Guards the last step when first is one character longer, because second has no
            // character at that index.
            if (second.length() > index) {
                builder.append(second.charAt(index));
            }
        }
        return builder.toString();
    }

    // Adds a packed int pair to a packed float pair.
    public static final long S(long floats, long ints) {
        // The high 32 bits of each long hold x and the low 32 bits hold y, the same layout e
        // produces. Casting a half to int keeps its sign, so a negative offset subtracts. Example:
        // floats packed from (1.5, 2.0) and ints packed from (3, -1) give the pair (4.5, 1.0).
        float x = Float.intBitsToFloat((int) (floats >> 32)) + (int) (ints >> 32);
        float y = Float.intBitsToFloat((int) (floats & 0xffffffffL)) + (int) (ints & 0xffffffffL);
        // The low half is masked before the OR. Otherwise a negative y, whose bit pattern sets the
        // sign bit, would sign-extend into the high 32 bits and overwrite x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Resolves attr against the context's theme and follows references to the final value. It
     * returns null when the theme does not define the attribute, which both U and V test for.
     */
    public static TypedValue T(int attr, Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value;
        }
        return null;
    }

    public static boolean U(Context context, int attr, boolean defaultValue) {
        TypedValue value = T(attr, context);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN. Any other type, or a missing attribute, falls
        // back to defaultValue instead of reading data.
        if (value != null && value.type == 18) {
            return value.data != 0;
        }
        return defaultValue;
    }

    /**
     * Works like T but requires the attribute. A missing attribute throws IllegalArgumentException
     * naming componentName and the attribute's resource name, so the caller gets either a non-null
     * value or an exception.
     */
    public static TypedValue V(Context context, int attr, String componentName) {
        TypedValue value = T(attr, context);
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attr)));
        }
        return value;
    }

    // Rounds both halves of a packed float pair into a packed int pair.
    public static final long W(long packed) {
        // Math.round rounds halves upward, so the pair (2.5, -1.5) becomes (3, -1). The low int is
        // masked to 32 bits before the OR so that a negative y cannot fill the high half where x
        // sits.
        int x = Math.round(Float.intBitsToFloat((int) (packed >> 32)));
        return Math.round(Float.intBitsToFloat((int) (packed & 0xffffffffL))) & 0xffffffffL | (long) x << 32;
    }

    /**
     * Records a counter value under name, which d0 cuts to 127 characters on both paths. API 29
     * and later go through Z2.a_2.b. Older releases call Trace.traceCounter reflectively, caching
     * the Method in c on first use and passing the tag held in a_3. Reflection errors go to M,
     * which rethrows failures raised inside traceCounter and logs the rest.
     */
    public static void X(int value, String name) {
        if (Build.VERSION.SDK_INT >= 29) {
            Z2.a_2.b(value, d0(name));
            return;
        }
        String traceName = d0(name);
        try {
            if (c == null) {
                Class[] parameterTypes = {long.class, String.class, int.class};
                c = Trace.class.getMethod("traceCounter", parameterTypes);
            }
            c.invoke(null, a_3, traceName, value);
            return;
        } catch (Exception exception) {
            M("traceCounter", exception);
            return;
        }
    }

    /**
     * Writes value into slots.e at an index measured from the last entry of slots.a: index =
     * slots.f - slots.a[slots.b - 1].b + offset. Example: f = 10, that entry's b = 4 and offset 1
     * give index 7. slots.b must be at least 1.
     */
    public static final void Y(J slots, int offset, Object value) {
        slots.e[slots.f - slots.a[slots.b - 1].b + offset] = value;
    }

    /**
     * Two-value form of Y. The base is computed once and both offsets are added to it, so both
     * writes land relative to the same entry. Example: base 6 with offsets 0 and 2 writes indices
     * 6 and 8.
     */
    public static final void Z(J slots, int firstOffset, Object firstValue, int secondOffset, Object secondValue) {
        int base = slots.f - slots.a[slots.b - 1].b;
        Object[] values = slots.e;
        values[firstOffset + base] = firstValue;
        values[base + secondOffset] = secondValue;
    }

    /**
     * Invokes block with receiver first and scope second, then completes scope with the outcome.
     * An exception thrown by block is not rethrown directly; it is wrapped in
     * CompletedExceptionally so it follows the same completion path as a normal result. If
     * completion ends exceptionally, its cause is thrown; otherwise the unboxed final state is
     * returned. sneakyThrow lets any throwable, checked or not, leave without being declared.
     */
    public static final Object c0(ScopeCoroutine scope, ScopeCoroutine receiver, kotlin.jvm.functions.Function2 block) {
        try {
            Object result;
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, scope);
            } catch (Throwable throwable) {
                result = new CompletedExceptionally(throwable, false);
            }
            Object outcome = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // COROUTINE_SUSPENDED from block is returned as is. Any other result goes to scope.makeCompletingOnce,
            // and when that yields COMPLETING_WAITING_CHILDREN the caller also gets COROUTINE_SUSPENDED.
            if (result != outcome) {
                Object state = scope.makeCompletingOnce$kotlinx_coroutines_core(result);
                if (state != kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    if (state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) state).cause;
                    }
                    // unboxState turns the completed state back into the plain value that is
                    // handed to the caller.
                    outcome = kotlinx.coroutines.JobSupportKt.unboxState(state);
                }
            }
            return outcome;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Wraps content in the app theme. When the low two bits of changed equal 2 and composer.x() is
     * true, only composer.N() runs. Otherwise three colours are read from resources through the
     * Context obtained with composer.k and passed, with content, to P_2.a. In both cases, when
     * composer.r() returns a scope, its d field receives an object built from changed and content.
     * Every composable below ends with the same step, using its own arguments.
     */
    public static final void AppTheme(D0.e_2 content, androidx.compose.runtime.k_2 rawComposer, int changed) {
        n_2 composer = (n_2) rawComposer;
        composer.U(584590341);
        if ((changed & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
            P_2.a(y_2.e(G_2.c(context.getColor(R.color.option_selected)), G_2.c(context.getColor(R.color.gradient_middle)),
                    G_2.c(context.getColor(R.color.gradient_end)), -546), null, Wb.b_2.a, content, composer, 3456);
        }
        s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new Fb.AppThemeRestart(changed, content, 19);
        }
    }

    // Trace section names are limited to 127 characters.
    public static String d0(String name) {
        // Example: a 200-character name keeps its first 127 characters. Names of 127 characters or
        // fewer are returned as the same instance.
        if (name.length() <= 127) {
            return name;
        }
        return name.substring(0, 127);
    }

    /**
     * Packs x into the high 32 bits and y into the low 32 bits as raw IEEE bits; S and W read the
     * halves back in the same order. The int for y is widened to long with sign extension, so the
     * mask is needed: for y = -1.0f the sign bit would otherwise set every high bit and erase x.
     */
    public static final long e(float x, float y) {
        long high = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
    }

    /**
     * Runs check and returns its result, logging message when the result is false and message is
     * not null. A ClassNotFoundException or NoSuchMethodException escaping from check is logged
     * with a matching prefix and becomes false; a null message is logged as the prefix alone.
     * Other exceptions propagate to the caller.
     */
    public static final boolean e0(String message, Function0 check) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            boolean booleanValue = (Boolean) check.invoke();
            if (!booleanValue && message != null) {
                Log.e("ReflectionGuard", message);
            }
            return booleanValue;
        } catch (ClassNotFoundException exception) {
            Log.e("ReflectionGuard", "ClassNotFound: ".concat(message == null ? "" : message));
        } catch (NoSuchMethodException exception) {
            Log.e("ReflectionGuard", "NoSuchMethod: ".concat(message == null ? "" : message));
        }
        return false;
    }

    /**
     * At alpha 1.0 the same modifier instance is returned and nothing is added to the chain. Any
     * other value, including one above 1, goes through androidx.compose.ui.graphics.a_2.b with
     * alpha in the third slot.
     */
    public static final r_2 f(r_2 modifier, float alpha) {
        if (alpha == 1.0F) {
            return modifier;
        }
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, alpha, 0.0F, null, true, 126971);
    }

    /**
     * Throws NullPointerException carrying message when value is null; a non-null value passes
     * with no effect.
     */
    public static void g(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Draws one permission as a full-width row: an optional icon, a 12-unit spacer, a weighted
     * column with the title and an optional subtitle, then a coloured status text. item's change
     * state lives in bits 1 and 2 of changed (mask 6). When those bits are zero they are filled
     * from composer.i(item): 4 for true, 2 for false. If the resulting low two bits equal 2 and
     * composer.x() is true, only N() runs. A null item fails the parameter check before any
     * composer call.
     */
    public static final void PermissionRow(PermissionItem item, androidx.compose.runtime.k_2 rawComposer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        n_2 composer = (n_2) rawComposer;
        composer.U(-1673059904);
        if ((((changed & 6) == 0 ? (composer.i(item) ? 4 : 2) | changed : changed) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            H0.o_2 companion = H0.o_2.a;
            r_2 modifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.c(companion, 1.0F), 0.0F,
                    u0_2.r(composer, R.dimen.imei_spacing_2), 1);
            H0.h_2 verticalAlignment = H0.d_2.X;
            Q_2 rowPolicy = O_2.a(g0.j.a, verticalAlignment, composer, 48);
            // This node pattern repeats throughout the file. The code captures composer.P and
            // composer.m(), materializes the modifier, then calls W(). When composer.O is true the
            // node comes from l(constructor); otherwise g0() runs. The measure policy, local map
            // and modifier are then applied through u_2.B, while the key hash is applied only when
            // O is true or H() differs from it. Each such block ends with a matching p(true).
            int keyHash = composer.P;
            m0_2 localMap = composer.m();
            r_2 materialized = H0.a_2.c(modifier, composer);
            f1.j.V.getClass();
            f1.z constructor = f1.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            f1.h_2 setMeasurePolicy = f1.i_2.f;
            u_2.B(setMeasurePolicy, composer, rowPolicy);
            f1.h_2 setLocalMap = f1.i_2.e;
            u_2.B(setLocalMap, composer, localMap);
            f1.h_2 setKeyHash = f1.i_2.i;
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), keyHash)) {
                X0.a_2.v(keyHash, composer, keyHash, setKeyHash);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u_2.B(setModifier, composer, materialized);
            // S with a constant key opens a group that p(false) closes right after the branch, so
            // the group exists whether or not the icon is drawn. The same S and p(false) pairing
            // wraps every conditional part below.
            composer.S(1548554278);
            String icon = item.getIcon();
            // The default icon is drawn only when the icon string is null or empty and
            // getDefaultIc() is positive. A non-empty icon string, or a default id of 0 or less,
            // produces the debug log and no image.
            if (icon != null && icon.length() != 0 || item.getDefaultIc() <= 0) {
                Log.d("csh", "Permission Item Image not loaded: PermissionScreen");
            } else {
                android.support.v4.media.session.e_2.c(android.support.v4.media.session.e_2.E(item.getDefaultIc(), 0,
                        composer), item.getTitle(),
                        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.m(companion,
                        u0_2.r(composer, R.dimen.status_icon_size)), u0_2.r(composer, R.dimen.status_icon_size)), null, null, 0.0F, null, composer, 0, 120);
            }
            composer.p(false);
            g0.d_2.a(androidx.compose.foundation.layout.c_2.m(companion, 12), composer);
            if (!(1.0F > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero");
            }
            // The column gets weight 1 with fill set to true, so it takes the width left over
            // after the icon and spacer. The status text then keeps its own size at the end of the
            // row.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            s_2 columnPolicy = g0.r_2.a(g0.j.c, H0.d_2.Y, composer, 0);
            int columnKeyHash = composer.P;
            m0_2 columnLocalMap = composer.m();
            r_2 columnModifier = H0.a_2.c(element, composer);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            u_2.B(setMeasurePolicy, composer, columnPolicy);
            u_2.B(setLocalMap, composer, columnLocalMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), columnKeyHash)) {
                X0.a_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            u_2.B(setModifier, composer, columnModifier);
            String title = item.getTitle();
            long titleColor = theme.AppTheme.m(composer, R.color.palette_title);
            long titleSize = e7.a_2.J(u0_2.r(composer, R.dimen.body_size), 4294967296L);
            long titleLineHeight = e7.a_2.J(u0_2.r(composer, R.dimen.step1_line_height), 4294967296L);
            theme.AppTheme.b(new app.button.CshTextProps(titleSize, title, null, null, titleColor, new H1.o_2(titleLineHeight), 5, null, 1932), composer, 8);
            composer.S(808633230);
            // The subtitle is shown only while the permission is still missing.
            if (!item.isGranted()) {
                String subTitle = item.getSubTitle();
                // An empty subtitle counts as absent. The subtitle is then read again and null is
                // replaced by an empty string, so the text handed on is never null.
                if (subTitle != null && subTitle.length() != 0) {
                    String currentSubTitle = item.getSubTitle();
                    String subTitleText = currentSubTitle == null ? "" : currentSubTitle;
                    long subTitleColor = theme.AppTheme.m(composer, R.color.palette_sub_title);
                    long subTitleSize = e7.a_2.J(u0_2.r(composer, R.dimen.sub_title_size), 4294967296L);
                    long subTitleLineHeight = e7.a_2.J(u0_2.r(composer, R.dimen.body_size), 4294967296L);
                    r_2 subTitleModifier = androidx.compose.foundation.layout.b_2.h(companion, 0.0F, u0_2.r(composer, R.dimen.qr_border_width), 0.0F, 0.0F, 13);
                    theme.AppTheme.c(new app.button.CshTextProps(subTitleSize, subTitleText, null, null, subTitleColor, new H1.o_2(subTitleLineHeight), 5, subTitleModifier, 908), composer, 8);
                }
            }
            composer.p(false);
            composer.p(true);
            // The status text and its colour come from the same isGranted test, each in its own
            // keyed group. Granted gives permission_granted in palette_success; otherwise the text
            // is permission_not_granted in palette_error.
            String statusText;
            if (item.isGranted()) {
                composer.S(1548612680);
                statusText = Zf.a_2.s(composer, R.string.permission_granted);
                composer.p(false);
            } else {
                composer.S(1548614345);
                statusText = Zf.a_2.s(composer, R.string.permission_not_granted);
                composer.p(false);
            }
            long statusColor;
            if (item.isGranted()) {
                composer.S(1548616904);
                statusColor = theme.AppTheme.m(composer, R.color.palette_success);
                composer.p(false);
            } else {
                composer.S(1548618566);
                statusColor = theme.AppTheme.m(composer, R.color.palette_error);
                composer.p(false);
            }
            long statusSize = e7.a_2.J(u0_2.r(composer, R.dimen.body_size), 4294967296L);
            long statusLineHeight = e7.a_2.J(u0_2.r(composer, R.dimen.font_size), 4294967296L);
            r_2 statusModifier = androidx.compose.foundation.layout.b_2.h(companion, u0_2.r(composer, R.dimen.imei_spacing_4), 0.0F, u0_2.r(composer, R.dimen.scan_subtitle_padding),
                    0.0F, 10);
            theme.AppTheme.d(new app.button.CshTextProps(statusSize, statusText, null, null, statusColor, new H1.o_2(statusLineHeight), 5, statusModifier, 908), composer, 8);
            composer.p(true);
        }
        s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new PermissionRowRestart(changed, item, 1);
        }
    }

    /**
     * Shows the permission dialog. permissionViewModel is optional: when changed leaves its slot
     * (bits 1 to 3) at zero, the slot is forced to 2 so the value is never compared, and the view
     * model is resolved from LocalViewModelStoreOwner. The other three parameters take slots 0x30,
     * 0x180 and 0xc00, each set from composer.i. The body is skipped only when x() is true and
     * dirty & 0x493 equals 1170, meaning bit 0 is clear and every slot holds its false value (2,
     * 16, 128 or 1024).
     */
    public static final void PermissionDialog(PermissionViewModel permissionViewModel, DiagnoViewModel diagnoViewModel, ResultViewModel resultViewModel,
            Function1 onDismiss, androidx.compose.runtime.k_2 rawComposer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diagnoViewModel, "diagnoViewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultViewModel, "resultViewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        n_2 composer = (n_2) rawComposer;
        composer.U(-288856246);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(diagnoViewModel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(resultViewModel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onDismiss) ? 2048 : 1024;
        }
        PermissionViewModel viewModel;
        if ((dirty & 0x493) == 1170 && composer.x()) {
            composer.N();
            viewModel = permissionViewModel;
        } else {
            composer.P();
            int dirtyFlags;
            // Bit 0 of changed set together with composer.w() returning false keeps the caller's
            // view model; in every other case the default is looked up. Both branches clear the
            // first slot in dirtyFlags, because that slot no longer describes the value in use.
            if ((changed & 1) != 0 && !composer.w()) {
                composer.N();
                dirtyFlags = dirty & ~0xe;
                viewModel = permissionViewModel;
            } else {
                // Default argument: resolve the view model from the current store owner.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                // A missing store owner is a hard failure; there is no fallback view model.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that have a default factory supply their creation extras, and all others
                // use CreationExtras.Empty. The view model is then fetched by class through
                // ViewModelKt.viewModel.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                viewModel = (PermissionViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PermissionViewModel.class), owner, null,
                        null, extras, composer, 0, 0);
                dirtyFlags = dirty & ~0xe;
            }
            composer.q();
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // The context need not be an Activity. When it is not, both activity and window are
            // null, and that null window is what the second remembered object below receives.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            Window window = activity != null ? activity.getWindow() : null;
            composer.S(-78631922);
            // The holder is stored once. H() returns the value kept at this position, and only
            // when it equals the empty marker is a new holder created from Boolean.FALSE and
            // stored with d0. Later passes reuse the same holder, so its value persists across
            // recomposition.
            Object rememberedState = composer.H();
            V_2 empty = androidx.compose.runtime.j.a;
            if (rememberedState == empty) {
                rememberedState = u_2.x(Boolean.FALSE);
                composer.d0(rememberedState);
            }
            androidx.compose.runtime.Z_2 flagState = (androidx.compose.runtime.Z_2) rememberedState;
            composer.p(false);
            composer.S(-78629947);
            // The object is rebuilt when any of the four inputs differs according to composer.i,
            // or when nothing is stored yet; otherwise the stored object is reused. It is then
            // passed to u_2.f with Unit, a key that never changes.
            boolean effectChanged = composer.i(viewModel) | composer.i(diagnoViewModel) | composer.i(resultViewModel) | composer.i(context);
            Object rememberedEffect = composer.H();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new ba.PermissionStateRestoreEffect(viewModel, diagnoViewModel, resultViewModel, context, null);
                composer.d0(rememberedEffect);
            }
            kotlin.jvm.functions.Function2 launchedEffect = (kotlin.jvm.functions.Function2) rememberedEffect;
            composer.p(false);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            u_2.f(launchedEffect, composer, unit);
            composer.S(-78626012);
            // Uses the same remember pattern, keyed on window and both view models. The stored
            // object is handed to u_2.d with Unit.
            boolean disposableChanged = composer.i(window) | composer.i(viewModel) | composer.i(diagnoViewModel);
            Object rememberedDisposable = composer.H();
            if (disposableChanged || rememberedDisposable == empty) {
                rememberedDisposable = new Eb.PermissionStateSaveEffect(window, viewModel, 10, diagnoViewModel);
                composer.d0(rememberedDisposable);
            }
            Function1 disposableEffect = (Function1) rememberedDisposable;
            composer.p(false);
            u_2.d(unit, disposableEffect, composer);
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult permissionContract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
            composer.S(-78613791);
            // 0x1c00 is the onDismiss slot. It equals 2048 when composer.i(onDismiss) returned
            // true or the caller passed 4 in that slot, and only then is the stored callback
            // replaced. Example: a new onDismiss lambda makes i return true, dirty gains 2048, and
            // onDismissChanged becomes true.
            int onDismissBits = dirtyFlags & 0x1c00;
            boolean onDismissChanged = onDismissBits == 2048;
            Object rememberedPermissionCallback = composer.H();
            if (onDismissChanged || rememberedPermissionCallback == empty) {
                rememberedPermissionCallback = new Hc.SettingsPageResult(onDismiss, 13);
                composer.d0(rememberedPermissionCallback);
            }
            Function1 onPermissionResult = (Function1) rememberedPermissionCallback;
            composer.p(false);
            // The first launcher uses StartActivityForResult and reports through the onDismiss
            // wrapper. It must exist before the second callback is built, because that callback is
            // constructed with it.
            androidx.activity.result.ActivityResultLauncher permissionLauncher = launchers.LauncherFactory.rememberLauncher(permissionContract, onPermissionResult, composer, 0);
            androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions activityContract = new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions();
            composer.S(-78605499);
            // The second launcher uses RequestMultiplePermissions. Its callback is rebuilt when
            // the context or the first launcher changes, or under the same onDismiss test, and it
            // is created with context, the first launcher, onDismiss and flagState.
            boolean activityChanged = composer.i(context) | composer.i(permissionLauncher) | onDismissChanged;
            Object rememberedActivityCallback = composer.H();
            if (activityChanged || rememberedActivityCallback == empty) {
                Fd.PermissionRequestResult activityCallback = new Fd.PermissionRequestResult(context, permissionLauncher, onDismiss, flagState, 3);
                composer.d0(activityCallback);
                rememberedActivityCallback = activityCallback;
            }
            Function1 onActivityResult = (Function1) rememberedActivityCallback;
            composer.p(false);
            androidx.activity.result.ActivityResultLauncher activityLauncher = launchers.LauncherFactory.rememberLauncher(activityContract, onActivityResult, composer, 0);
            composer.S(-78571665);
            Object rememberedDismissRequest = composer.H();
            // This dismiss callback has no keys, so it is created once and kept for as long as
            // this position stays in the composition.
            if (rememberedDismissRequest == empty) {
                rememberedDismissRequest = new Eb.IgnoredDismissRequest(22);
                composer.d0(rememberedDismissRequest);
            }
            Function0 onDismissRequest = (Function0) rememberedDismissRequest;
            composer.p(false);
            // The content object receives the resolved view model, onDismiss and activityLauncher,
            // which is the multiple-permission launcher despite its name. w_2 is built from three
            // false flags.
            e7.a_2.a(onDismissRequest, new w_2(false, false, false),
                    D0.j.d(319973971, new app.permission.dialog.PermissionDialogContent(viewModel, onDismiss, activityLauncher, 1), composer), composer, 438, 0);
        }
        s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ab.PermissionDialogRestart(viewModel, diagnoViewModel, resultViewModel, onDismiss, changed);
        }
    }

    /**
     * Same double-checked creation as N, locked on DirectExecutor.
     */
    public static app.hardware.util.DirectExecutor o() {
        if (app.hardware.util.DirectExecutor.instance != null) {
            return app.hardware.util.DirectExecutor.instance;
        }
        synchronized (app.hardware.util.DirectExecutor.class) {
            if (app.hardware.util.DirectExecutor.instance == null) {
                app.hardware.util.DirectExecutor.instance = new app.hardware.util.DirectExecutor(0);
            }
        }
        return app.hardware.util.DirectExecutor.instance;
    }

    // Applies translated text to the semantics nodes that provide a set-text action.
    public static void p(J0.c_2 semanticsOwner, LongSparseArray responses) {
        // Each key in responses is narrowed to int and used to fetch a node through
        // semanticsOwner.c().b. An entry is skipped without error when it has no response, no
        // "android:text" value, no text, no node, no semantics node, or no action under n1.i_2.k.
        // Otherwise the action's function receives the text wrapped in q1.g_2.
        int size = responses.size();
        for (int index = 0; index < size; index++) {
            long keyAt = responses.keyAt(index);
            ViewTranslationResponse response = (ViewTranslationResponse) responses.get(keyAt);
            if (response != null) {
                TranslationResponseValue value = response.getValue("android:text");
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        J0_2 nodeInfo = (J0_2) semanticsOwner.c().b((int) keyAt);
                        if (nodeInfo != null) {
                            n1.m_2 semanticsNode = nodeInfo.a;
                            if (semanticsNode != null) {
                                n1.j config = semanticsNode.d;
                                n1.s_2 setTextKey = n1.i_2.k;
                                Object entry = config.x.g(setTextKey);
                                if (entry == null) {
                                    entry = null;
                                }
                                n1.a_2 accessibilityAction = (n1.a_2) entry;
                                if (accessibilityAction != null) {
                                    Function1 action = (Function1) accessibilityAction.b;
                                    if (action != null) {
                                        action.invoke(new q1.g_2(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the passed and failed chips in a padded, rounded row. passedCount fills slot 0x6 and
     * failedCount fills slot 0x30 from composer.e. The body is skipped only when x() is true and
     * dirty & 0x13 equals 18, meaning both slots hold their false value and bit 0 is clear.
     */
    public static final void TestCountChips(int passedCount, int failedCount, androidx.compose.runtime.k_2 rawComposer, int changed) {
        n_2 composer = (n_2) rawComposer;
        composer.U(-936448919);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.e(passedCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(failedCount) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.x()) {
            composer.N();
        } else {
            H0.h_2 verticalAlignment = H0.d_2.X;
            float startPadding = u0_2.r(composer, R.dimen.scan_subtitle_padding);
            H0.o_2 companion = H0.o_2.a;
            r_2 modifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.b_2.h(companion,
                    startPadding, 0.0F, 0.0F, 0.0F, 14), 3), theme.AppTheme.m(composer, R.color.imei_divider), m0.e_2.a(u0_2.r(composer, R.dimen.scan_margin))),
                    u0_2.r(composer, R.dimen.spacing));
            Q_2 rowPolicy = O_2.a(g0.j.a, verticalAlignment, composer, 48);
            int keyHash = composer.P;
            m0_2 localMap = composer.m();
            r_2 materialized = H0.a_2.c(modifier, composer);
            f1.i_2 nodeFactory = f1.j.V;
            nodeFactory.getClass();
            f1.z constructor = f1.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            // applyLayoutState receives the node factory, the row policy and the local map, and
            // returns the setter that E.p_2.o applies with keyHash. The same O and H() test as in
            // PermissionRow decides whether the key hash is set.
            f1.h_2 setKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, rowPolicy, composer, localMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), keyHash)) {
                E.p_2.o(setKeyHash, keyHash, composer, keyHash);
            }
            u_2.B(f1.i_2.c, composer, materialized);
            // Three separate tests pick the chips, each in its own group. Example: (5, 0) draws
            // only PassedCountChip, and (0, 3) draws only FailedCountChip. (2, 3) draws Failed, a
            // divider, then Passed. (0, 0) passes the first two tests and draws PassedCountChip,
            // then FailedCountChip.
            composer.S(-1976684749);
            if (failedCount == 0) {
                // dirty & 0x7e forwards both parameter slots and drops bit 0. FailedCountChip and PassedCountChip take the
                // same two parameters in the same order, so the slots line up unchanged.
                PassedCountChip(passedCount, failedCount, composer, dirty & 0x7e);
            }
            composer.p(false);
            composer.S(-1976681551);
            if (passedCount == 0) {
                FailedCountChip(passedCount, failedCount, composer, dirty & 0x7e);
            }
            composer.p(false);
            composer.S(-1976677920);
            if (failedCount != 0 && passedCount != 0) {
                int childChanged = dirty & 0x7e;
                FailedCountChip(passedCount, failedCount, composer, childChanged);
                // The vertical divider appears only between the two chips, when both counts are
                // non-zero.
                g0.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.platform.a_2.a(companion,
                        "amz_vertical_divider_tst_count"), u0_2.r(composer, R.dimen.imei_start_margin), 0.0F, 0.0F, 0.0F, 14), 2), 20),
                        theme.AppTheme.m(composer, R.color.imei_line), G_2.a), composer, 0);
                PassedCountChip(passedCount, failedCount, composer, childChanged);
            }
            composer.p(false);
            composer.p(true);
        }
        s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new eb.CountComposableRestart(passedCount, failedCount, changed, 0);
        }
    }

    /**
     * Draws the bottom button row. Slots: viewModel 0x6, context 0x30 and onResetButtonClicked
     * 0x180; the body is skipped when x() is true and dirty & 0x93 equals 146. The label comes
     * from the config's see-how text, falling back to the see_how string when the config or its
     * text is null or empty.
     */
    public static final void ResetButton(GarvoToViewModel viewModel, Context context, Function0 onResetButtonClicked,
            androidx.compose.runtime.k_2 rawComposer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResetButtonClicked, "onResetButtonClicked");
        n_2 composer = (n_2) rawComposer;
        composer.U(-494631004);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(context) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onResetButtonClicked) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.x()) {
            composer.N();
        } else {
            LegoSdkConfigResponse sdkConfig = viewModel.getSdkConfig();
            String seeHowText;
            if (sdkConfig != null) {
                seeHowText = sdkConfig.getSeeHowText();
            } else {
                seeHowText = null;
            }
            if (seeHowText == null || seeHowText.length() == 0) {
                seeHowText = context.getString(R.string.see_how);
                kotlin.jvm.internal.Intrinsics.checkNotNull(seeHowText);
            }
            H0.o_2 companion = H0.o_2.a;
            r_2 modifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.c_2.c(companion, 1.0F),
                    u0_2.r(composer, R.dimen.imei_start_margin_2));
            g0.c_2 startArrangement = g0.j.a;
            Q_2 rowPolicy = O_2.a(new g0.g_2(16), H0.d_2.Q, composer, 6);
            int keyHash = composer.P;
            m0_2 localMap = composer.m();
            r_2 materialized = H0.a_2.c(modifier, composer);
            f1.i_2 nodeFactory = f1.j.V;
            nodeFactory.getClass();
            f1.z constructor = f1.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            f1.h_2 setKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, rowPolicy, composer, localMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), keyHash)) {
                E.p_2.o(setKeyHash, keyHash, composer, keyHash);
            }
            u_2.B(f1.i_2.c, composer, materialized);
            long resetTextColor = theme.AppTheme.m(composer, R.color.option_selected);
            long resetTextSize = e7.a_2.J(u0_2.r(composer, R.dimen.text_dimension), 4294967296L);
            float resetWeight = u0_2.r(composer, R.dimen.tnc_header_padding_2);
            long resetBackground = theme.AppTheme.m(composer, R.color.scan_background);
            a0.z resetBorder = T4.f_2.a(3, theme.AppTheme.m(composer, R.color.option_selected));
            r_2 resetModifier = androidx.compose.foundation.layout.c_2.d(S_2.a(androidx.compose.ui.platform.a_2.a(companion,
                    "qr_amz_btn_reset")), u0_2.r(composer, R.dimen.scan_title_padding));
            app.button.ButtonProps resetButton = new app.button.ButtonProps(seeHowText, null, null, resetTextSize, new O0.p_2(resetBackground), resetTextColor, resetModifier, null, false, resetBorder, resetWeight, 0.0F, 0.0F,
                    127782);
            composer.S(900462802);
            // (dirty & 0x380) == 256 means the onResetButtonClicked slot holds 4, the value
            // composer.i sets on a change, and only then is the stored click wrapper replaced.
            // QrResultScreen shifts its own slot into this position, so its 2048 arrives here as
            // 256.
            int resetChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object rememberedReset = composer.H();
            V_2 empty = androidx.compose.runtime.j.a;
            if (resetChanged != 0 || rememberedReset == empty) {
                rememberedReset = new Eb.CallbackClick(onResetButtonClicked, 27);
                composer.d0(rememberedReset);
            }
            Function0 onResetClick = (Function0) rememberedReset;
            composer.p(false);
            app.ui.ButtonFunctions.Button(0L, resetButton, onResetClick, composer, 0);
            composer.S(900464808);
            // The config is read again instead of reusing sdkConfig. The second button appears
            // only when getShowReevaluateDeviceButton() equals Boolean.TRUE, so null, FALSE or a
            // null config hides it.
            LegoSdkConfigResponse currentSdkConfig = viewModel.getSdkConfig();
            if (currentSdkConfig != null ? kotlin.jvm.internal.Intrinsics.areEqual(currentSdkConfig.getShowReevaluateDeviceButton(), Boolean.TRUE) : false) {
                long reevaluateTextSize = e7.a_2.J(u0_2.r(composer, R.dimen.text_dimension), 4294967296L);
                float reevaluateWeight = u0_2.r(composer, R.dimen.button_margin);
                r_2 reevaluateModifier = androidx.compose.foundation.layout.c_2.d(S_2.a(androidx.compose.ui.platform.a_2.a(companion,
                        "qr_amz_reevaluate_btn")), u0_2.r(composer, R.dimen.scan_title_padding));
                app.button.ButtonProps reevaluateButton = new app.button.ButtonProps(null, null, R.string.reevaluate_button, reevaluateTextSize, null, 0L, reevaluateModifier, null, false, null, reevaluateWeight, 0.0F, 0.0F,
                        128883);
                composer.S(900485585);
                // The reevaluate click is keyed on viewModel and context, the two values its
                // wrapper is built with.
                boolean reevaluateChanged = composer.i(viewModel) | composer.i(context);
                Object rememberedReevaluate = composer.H();
                if (reevaluateChanged || rememberedReevaluate == empty) {
                    rememberedReevaluate = new be.ReEvaluateActions(9, viewModel, context);
                    composer.d0(rememberedReevaluate);
                }
                Function0 onReevaluateClick = (Function0) rememberedReevaluate;
                composer.p(false);
                app.ui.ButtonFunctions.Button(0L, reevaluateButton, onReevaluateClick, composer, 0);
            }
            composer.p(false);
            composer.p(true);
        }
        s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new eb.ClickComposableRestart(viewModel, context, onResetButtonClicked, changed, 0);
        }
    }

    /**
     * Draws a rounded, padded box that holds a column containing CompletionCode and QrCodeCard.
     * Its single slot (mask 6) is filled from composer.i(viewModel) when it is zero. dirty & 0xe
     * forwards exactly that slot to both children, so they skip under the same conditions.
     */
    public static final void QrCodeSection(GarvoToViewModel viewModel, androidx.compose.runtime.k_2 rawComposer, int changed) {
        n_2 composer = (n_2) rawComposer;
        composer.U(1762824872);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            H0.o_2 companion = H0.o_2.a;
            r_2 modifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.c_2.c(companion,
                    1.0F), u0_2.r(composer, R.dimen.scan_subtitle_padding)), theme.AppTheme.m(composer, R.color.imei_divider), m0.e_2.a(u0_2.r(composer, R.dimen.scan_margin))),
                    u0_2.r(composer, R.dimen.scan_padding_2)), 0.0F, u0_2.r(composer, R.dimen.imei_spacing_2), 0.0F, 0.0F, 13);
            K_2 boxPolicy = g0.o_2.d(H0.d_2.x, false);
            int keyHash = composer.P;
            m0_2 localMap = composer.m();
            r_2 materialized = H0.a_2.c(modifier, composer);
            f1.i_2 nodeFactory = f1.j.V;
            nodeFactory.getClass();
            f1.z constructor = f1.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            f1.h_2 setKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, boxPolicy, composer, localMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), keyHash)) {
                E.p_2.o(setKeyHash, keyHash, composer, keyHash);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u_2.B(setModifier, composer, materialized);
            s_2 columnPolicy = g0.r_2.a(g0.j.c, H0.d_2.Y, composer, 0);
            int columnKeyHash = composer.P;
            m0_2 columnLocalMap = composer.m();
            r_2 columnModifier = H0.a_2.c(companion, composer);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            f1.h_2 setColumnKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, columnPolicy, composer, columnLocalMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), columnKeyHash)) {
                E.p_2.o(setColumnKeyHash, columnKeyHash, composer, columnKeyHash);
            }
            u_2.B(setModifier, composer, columnModifier);
            int childChanged = dirty & 0xe;
            // CompletionCode is emitted before QrCodeCard, so the code block sits above the card in the column.
            CompletionCode(viewModel, composer, childChanged);
            QrCodeCard(viewModel, composer, childChanged);
            composer.p(true);
            composer.p(true);
        }
        s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new eb.ViewModelComposableRestart(viewModel, changed, 2);
        }
    }

    /**
     * Draws the top-level result screen. viewModel's slot is forced to 2 and resolved from
     * LocalViewModelStoreOwner when needed, as in PermissionDialog; the four callbacks take slots
     * 0x30 through 0x6000. The body is skipped only when x() is true and dirty & 0x2493 equals
     * 9362, meaning bit 0 is clear and every slot holds its false value. After the effects, a
     * full-size box holds the lock message or the main column, then a bottom column with the reset
     * row and an optional reevaluate dialog.
     */
    public static final void QrResultScreen(GarvoToViewModel viewModel, Function0 showDeviceReport, Function0 onReEvaluate, Function0 onResetButtonClicked,
            Function0 showRatingDialog, androidx.compose.runtime.k_2 rawComposer, int changed) {
        H0.g_2 startAlignment = H0.d_2.Y;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showDeviceReport, "showDeviceReport");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onReEvaluate, "onReEvaluate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResetButtonClicked, "onResetButtonClicked");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showRatingDialog, "showRatingDialog");
        n_2 composer = (n_2) rawComposer;
        composer.U(479626428);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(showDeviceReport) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onReEvaluate) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onResetButtonClicked) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(showRatingDialog) ? 16384 : 8192;
        }
        GarvoToViewModel qrViewModel;
        if ((dirty & 0x2493) == 9362 && composer.x()) {
            composer.N();
            qrViewModel = viewModel;
        } else {
            composer.P();
            int dirtyFlags;
            // Uses the same default-argument handling as PermissionDialog: the caller's view model
            // is kept only when bit 0 is set and composer.w() is false.
            if ((changed & 1) != 0 && !composer.w()) {
                composer.N();
                dirtyFlags = dirty & ~0xe;
                qrViewModel = viewModel;
            } else {
                // Default argument: resolve the view model from the current store owner.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                qrViewModel = (GarvoToViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(GarvoToViewModel.class), owner, null, null,
                        extras, composer, 0, 0);
                dirtyFlags = dirty & ~0xe;
            }
            composer.q();
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // uiState holds the result of u_2.l for the view model's UI state. Every branch below
            // reads getValue() from it, so each section draws from the current state.
            f1_2 uiState = u_2.l(qrViewModel.getUiState(), composer);
            composer.S(380961983);
            // The rating effect is rebuilt when composer.g(uiState) is true, or when the
            // showRatingDialog slot (0xe000) equals 16384, the value composer.i sets when that
            // callback changed.
            boolean ratingChanged = composer.g(uiState) | (0xe000 & dirtyFlags) == 16384;
            Object rememberedRatingEffect = composer.H();
            V_2 empty = androidx.compose.runtime.j.a;
            if (ratingChanged || rememberedRatingEffect == empty) {
                rememberedRatingEffect = new B8.RatingDialogEffect(showRatingDialog, uiState, null, 9);
                composer.d0(rememberedRatingEffect);
            }
            kotlin.jvm.functions.Function2 ratingEffect = (kotlin.jvm.functions.Function2) rememberedRatingEffect;
            composer.p(false);
            u_2.f(ratingEffect, composer, kotlin.Unit.INSTANCE);
            // uiEvent is passed as the key to u_2.f, while the effect object itself is keyed on
            // the context and the view model.
            SharedFlow uiEvent = qrViewModel.getUiEvent();
            composer.S(380966482);
            boolean eventChanged = composer.i(context) | composer.i(qrViewModel);
            Object rememberedEventEffect = composer.H();
            if (eventChanged || rememberedEventEffect == empty) {
                rememberedEventEffect = new c9.UiEventToastEffect(context, qrViewModel, null, 4);
                composer.d0(rememberedEventEffect);
            }
            kotlin.jvm.functions.Function2 eventEffect = (kotlin.jvm.functions.Function2) rememberedEventEffect;
            composer.p(false);
            u_2.f(eventEffect, composer, uiEvent);
            // The outer box fills the screen with O0.p_2.e as its background, and the bottom
            // column below reuses the same colour and shape.
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            long backgroundColor = O0.p_2.e;
            F5.f_2 rectangleShape = G_2.a;
            r_2 modifier = androidx.compose.foundation.a_2.b(fillMaxSize, backgroundColor, rectangleShape);
            K_2 boxPolicy = g0.o_2.d(H0.d_2.x, false);
            int keyHash = composer.P;
            m0_2 localMap = composer.m();
            r_2 materialized = H0.a_2.c(modifier, composer);
            f1.i_2 nodeFactory = f1.j.V;
            nodeFactory.getClass();
            f1.z constructor = f1.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            f1.h_2 setKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, boxPolicy, composer, localMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), keyHash)) {
                E.p_2.o(setKeyHash, keyHash, composer, keyHash);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u_2.B(setModifier, composer, materialized);
            // The lock flag switches the whole main area. When it is set, only the lock message
            // box is drawn above the bottom area; otherwise the heading column and its sections
            // are drawn.
            boolean locked = ((garvoto.AmzUiState) uiState.getValue()).getLockVisibility();
            H0.o_2 companion = H0.o_2.a;
            if (locked) {
                composer.S(-859974547);
                String lockMessage = ((garvoto.AmzUiState) uiState.getValue()).getLockErrMsg();
                // The phrase "can't be picked" is 15 characters long, so the span from
                // highlightStart to highlightStart + 15 covers exactly that phrase in the message.
                int highlightStart = kotlin.text.StringsKt.indexOf(lockMessage, "can't be picked", 0, false);
                StringBuilder builder = new StringBuilder(16);
                new ArrayList<>();
                ArrayList spans = new ArrayList<>();
                new ArrayList<>();
                builder.append(lockMessage);
                q1.K_2 spanStyle = new q1.K_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, B1.l_2.c, null,
                        61439);
                spans.add(new q1.c_2(spanStyle, highlightStart, highlightStart + 15, 8));
                String text = builder.toString();
                // Each span is converted with a(builder.length()), using the full text length,
                // before the text and the ranges form the q1.g_2 that the text props receive.
                ArrayList ranges = new ArrayList<>(spans.size());
                int size = spans.size();
                for (int index = 0; index < size; index++) {
                    ranges.add(((q1.c_2) spans.get(index)).a(builder.length()));
                }
                q1.g_2 annotatedText = new q1.g_2(text, ranges);
                r_2 lockModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
                        theme.AppTheme.m(composer, R.color.wallpaper_paint), rectangleShape);
                K_2 lockBoxPolicy = g0.o_2.d(H0.d_2.B, false);
                int lockKeyHash = composer.P;
                m0_2 lockLocalMap = composer.m();
                r_2 lockMaterialized = H0.a_2.c(lockModifier, composer);
                composer.W();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.g0();
                }
                f1.h_2 setLockKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, lockBoxPolicy, composer, lockLocalMap);
                if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), lockKeyHash)) {
                    E.p_2.o(setLockKeyHash, lockKeyHash, composer, lockKeyHash);
                }
                u_2.B(setModifier, composer, lockMaterialized);
                long messageColor = theme.AppTheme.m(composer, R.color.imei_dialog_text);
                long messageSize = e7.a_2.J(u0_2.r(composer, R.dimen.text_dimension), 4294967296L);
                long messageLineHeight = e7.a_2.J(u0_2.r(composer, R.dimen.line_height_dimension), 4294967296L);
                r_2 messageModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.ui.platform.a_2.a(companion,
                        "qr_amz_mdm_lock_msg"), u0_2.r(composer, R.dimen.title_top_padding));
                theme.AppTheme.d(new app.button.CshTextProps(messageSize, null, annotatedText, null, messageColor, new H1.o_2(messageLineHeight), 3, messageModifier, 906), composer, 8);
                composer.p(true);
                composer.p(false);
            } else {
                composer.S(-858486485);
                r_2 contentModifier = androidx.compose.foundation.layout.b_2.h(u0_2.H(fillMaxSize, u0_2.D(composer)), 0.0F, 0.0F, 0.0F, 100, 7);
                s_2 columnPolicy = g0.r_2.a(g0.j.c, startAlignment, composer, 0);
                int columnKeyHash = composer.P;
                m0_2 columnLocalMap = composer.m();
                r_2 columnMaterialized = H0.a_2.c(contentModifier, composer);
                composer.W();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.g0();
                }
                f1.h_2 setColumnKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, columnPolicy, composer, columnLocalMap);
                if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), columnKeyHash)) {
                    E.p_2.o(setColumnKeyHash, columnKeyHash, composer, columnKeyHash);
                }
                u_2.B(setModifier, composer, columnMaterialized);
                // QrHeading receives changed 0, so it compares the view model itself instead of
                // trusting a forwarded slot.
                QrHeading(qrViewModel, composer, 0);
                // While isFail is false the code box is shown; otherwise a fixed-height spacer takes
                // its place.
                if (!((garvoto.AmzUiState) uiState.getValue()).isFail()) {
                    composer.S(998052716);
                    QrCodeSection(qrViewModel, composer, 0);
                    composer.p(false);
                } else {
                    composer.S(998133378);
                    g0.d_2.a(androidx.compose.foundation.layout.c_2.d(companion, u0_2.r(composer, R.dimen.title_top_padding)), composer);
                    composer.p(false);
                }
                composer.S(1279128187);
                String deviceName = qrViewModel.getDeviceName();
                // The report link appears only when the device name is non-empty. dirtyFlags << 3
                // & 0x380 moves the showDeviceReport slot (0x70 here) into DeviceReportLink's
                // third slot, so 32, the changed value, becomes 256, which that function tests
                // before replacing its click wrapper.
                if (deviceName != null && deviceName.length() != 0) {
                    DeviceReportLink(qrViewModel, context, showDeviceReport, composer, dirtyFlags << 3 & 0x380);
                }
                composer.p(false);
                composer.p(true);
                composer.p(false);
            }
            // The bottom column is positioned with H0.d_2.L inside the outer box and painted with
            // the same backgroundColor and rectangle shape as that box.
            H0.i_2 bottomCenter = H0.d_2.L;
            r_2 bottomModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.a.a(companion, bottomCenter), backgroundColor, rectangleShape);
            s_2 bottomPolicy = g0.r_2.a(g0.j.c, startAlignment, composer, 0);
            int bottomKeyHash = composer.P;
            m0_2 bottomLocalMap = composer.m();
            r_2 bottomMaterialized = H0.a_2.c(bottomModifier, composer);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            f1.h_2 setBottomKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, bottomPolicy, composer, bottomLocalMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), bottomKeyHash)) {
                E.p_2.o(setBottomKeyHash, bottomKeyHash, composer, bottomKeyHash);
            }
            u_2.B(setModifier, composer, bottomMaterialized);
            T4.f_2.e(androidx.compose.ui.platform.a_2.a(companion, "hdw_shadow_view"), 5, null, composer, 54, 4);
            // dirtyFlags >> 3 & 0x380 moves the onResetButtonClicked slot (0x1c00 here) into
            // ResetButton's third slot, so 2048 becomes 256. viewModel and context arrive with
            // zero slots and are compared inside ResetButton.
            ResetButton(qrViewModel, context, onResetButtonClicked, composer, dirtyFlags >> 3 & 0x380);
            composer.p(true);
            composer.S(-581847366);
            // The reevaluate dialog is drawn only while getShowReEvaluateDialog() is true. Its
            // dismiss callback is created once. The confirm action is rebuilt when the view model
            // changes or the onReEvaluate slot (0x380) equals 256, and the cancel action when the
            // view model changes.
            if (((garvoto.AmzUiState) uiState.getValue()).getShowReEvaluateDialog()) {
                String dialogTitle = Zf.a_2.s(composer, R.string.imei_dialog_title);
                composer.S(-581841168);
                Object rememberedDismiss = composer.H();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new Eb.IgnoredDismissRequest(22);
                    composer.d0(rememberedDismiss);
                }
                Function0 onDialogDismiss = (Function0) rememberedDismiss;
                composer.p(false);
                String confirmText = Zf.a_2.s(composer, R.string.reevaluate_button);
                composer.S(-581836503);
                boolean confirmChanged = composer.i(qrViewModel) | (dirtyFlags & 0x380) == 256;
                Object rememberedConfirm = composer.H();
                if (confirmChanged || rememberedConfirm == empty) {
                    rememberedConfirm = new be.ReEvaluateActions(8, qrViewModel, onReEvaluate);
                    composer.d0(rememberedConfirm);
                }
                Function0 onConfirm = (Function0) rememberedConfirm;
                composer.p(false);
                String cancelText = Zf.a_2.s(composer, R.string.cancel);
                composer.S(-581827618);
                boolean cancelChanged = composer.i(qrViewModel);
                Object rememberedCancel = composer.H();
                if (cancelChanged || rememberedCancel == empty) {
                    rememberedCancel = new Cb.ReEvaluateDialogCancel(qrViewModel, 1);
                    composer.d0(rememberedCancel);
                }
                Function0 onCancel = (Function0) rememberedCancel;
                composer.p(false);
                dialogs.AlertDialogs.show(null, dialogTitle, onDialogDismiss, confirmText, onConfirm, true, cancelText, onCancel, true, composer, 100860294, 0);
            }
            composer.p(false);
            composer.p(true);
        }
        s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new eb.QrResultScreenRestart(qrViewModel, showDeviceReport, onReEvaluate, onResetButtonClicked, showRatingDialog, changed);
        }
    }

    /**
     * Draws the failed-count chip: an icon tinted with O0.p_2.i, followed by a label. passedCount
     * == 0 selects the no_failed_screens string; otherwise the label is failedCount followed by "
     * Failed", so (3, 2) gives "2 Failed". The slots and the skip test match TestCountChips.
     */
    public static final void FailedCountChip(int passedCount, int failedCount, androidx.compose.runtime.k_2 rawComposer, int changed) {
        n_2 composer = (n_2) rawComposer;
        composer.U(-1823640898);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.e(passedCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.e(failedCount) ? 32 : 16) : dirty) & 0x13) == 18 && composer.x()) {
            composer.N();
        } else {
            composer.S(756672544);
            String label = passedCount == 0 ? Zf.a_2.s(composer, R.string.no_failed_screens) : failedCount + " Failed";
            composer.p(false);
            S0.b_2 icon = android.support.v4.media.session.e_2.E(R.drawable.ic_status_fail, 0, composer);
            long tint = O0.p_2.i;
            H0.o_2 companion = H0.o_2.a;
            N_2.a(icon, "Failed",
                    androidx.compose.foundation.layout.c_2.j(androidx.compose.ui.platform.a_2.a(companion,
                    "qr_amz_failed_test_icon"), u0_2.r(composer, R.dimen.failed_icon_size)), tint, composer, 3120, 0);
            long textSize = e7.a_2.J(u0_2.r(composer, R.dimen.label_size), 4294967296L);
            long textColor = theme.AppTheme.m(composer, R.color.imei_status_text);
            r_2 textModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.platform.a_2.a(companion,
                    "qr_amz_failed_test_count"), u0_2.r(composer, R.dimen.spacing), 0.0F, 0.0F, 0.0F, 14);
            theme.AppTheme.d(new app.button.CshTextProps(textSize, label, null, null, textColor, null, 0, textModifier, 1004), composer, 8);
        }
        s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new eb.CountComposableRestart(passedCount, failedCount, changed, 1);
        }
    }

    /**
     * Draws a card with the device label and name and, when allowed, the test counts with a link
     * to the full report. Slots: viewModel 0x6, context 0x30 and showDeviceReport 0x180. The body
     * is skipped when x() is true and dirtyFlags & 0x93 equals 146.
     */
    public static final void DeviceReportLink(GarvoToViewModel viewModel, Context context, Function0 showDeviceReport,
            androidx.compose.runtime.k_2 rawComposer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showDeviceReport, "showDeviceReport");
        n_2 composer = (n_2) rawComposer;
        composer.U(-702378263);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(context) ? 32 : 16;
        }
        int dirtyFlags = (changed & 0x180) == 0 ? dirty | (composer.i(showDeviceReport) ? 256 : 128) : dirty;
        if ((dirtyFlags & 0x93) == 146 && composer.x()) {
            composer.N();
        } else {
            f1_2 uiState = u_2.l(viewModel.getUiState(), composer);
            float horizontalPadding = u0_2.r(composer, R.dimen.scan_subtitle_padding);
            H0.o_2 companion = H0.o_2.a;
            r_2 modifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.f(companion, horizontalPadding, 0.0F, 2),
                    1.0F);
            long backgroundColor = O0.p_2.e;
            float cornerRadius = 8;
            r_2 cardModifier = F.f_2.g(androidx.compose.foundation.a_2.b(modifier, backgroundColor, m0.e_2.a(cornerRadius)), 1, G_2.d(4293651435L),
                    m0.e_2.a(cornerRadius));
            K_2 boxPolicy = g0.o_2.d(H0.d_2.x, false);
            int keyHash = composer.P;
            m0_2 localMap = composer.m();
            r_2 materialized = H0.a_2.c(cardModifier, composer);
            f1.i_2 nodeFactory = f1.j.V;
            nodeFactory.getClass();
            f1.z constructor = f1.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            f1.h_2 setKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, boxPolicy, composer, localMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), keyHash)) {
                E.p_2.o(setKeyHash, keyHash, composer, keyHash);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u_2.B(setModifier, composer, materialized);
            r_2 columnModifier = androidx.compose.foundation.layout.b_2.f(companion, 0.0F, u0_2.r(composer, R.dimen.column_padding), 1);
            s_2 columnPolicy = g0.r_2.a(g0.j.c, H0.d_2.Y, composer, 0);
            int columnKeyHash = composer.P;
            m0_2 columnLocalMap = composer.m();
            r_2 columnMaterialized = H0.a_2.c(columnModifier, composer);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            f1.h_2 setColumnKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, columnPolicy, composer, columnLocalMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), columnKeyHash)) {
                E.p_2.o(setColumnKeyHash, columnKeyHash, composer, columnKeyHash);
            }
            u_2.B(setModifier, composer, columnMaterialized);
            long labelSize = e7.a_2.J(u0_2.r(composer, R.dimen.button_text_size), 4294967296L);
            long labelLineHeight = e7.a_2.J(u0_2.r(composer, R.dimen.line_height_dimension), 4294967296L);
            r_2 labelModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.ui.platform.a_2.a(companion,
                    "qr_amz_device_lbl"), u0_2.r(composer, R.dimen.scan_subtitle_padding), 0.0F, 2);
            theme.AppTheme.d(new app.button.CshTextProps(labelSize, null, null, Integer.valueOf(R.string.qr_device_label), 0L, new H1.o_2(labelLineHeight), 0, labelModifier, 982), composer, 8);
            g0.d_2.a(androidx.compose.foundation.layout.c_2.d(companion, u0_2.r(composer, R.dimen.spacing)), composer);
            String deviceName = viewModel.getDeviceName();
            composer.S(1146835671);
            // A null device name drops only the name text; the label above it is still drawn.
            if (deviceName != null) {
                long nameSize = e7.a_2.J(u0_2.r(composer, R.dimen.scan_text_size), 4294967296L);
                long nameColor = theme.AppTheme.m(composer, R.color.option_selected);
                r_2 nameModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.ui.platform.a_2.a(companion,
                        "qr_amz_device_name"), u0_2.r(composer, R.dimen.scan_subtitle_padding), 0.0F, 2);
                theme.AppTheme.d(new app.button.CshTextProps(nameSize, deviceName, null, null, nameColor, null, 0, nameModifier, 1004), composer, 8);
            }
            composer.p(false);
            // The report section is hidden unless the state allows it and the config does not switch it off.
            boolean hideReport;
            // Example: with the display flag true, a null config or a config whose
            // getShowDeviceReport() is null or TRUE shows the section. Only an explicit FALSE
            // hides it, and a false display flag hides it regardless of the config.
            if (((garvoto.AmzUiState) uiState.getValue()).isDisplaySeeReport()) {
                LegoSdkConfigResponse sdkConfig = viewModel.getSdkConfig();
                if (sdkConfig != null ? !kotlin.jvm.internal.Intrinsics.areEqual(sdkConfig.getShowDeviceReport(), Boolean.FALSE) : true) {
                    hideReport = false;
                } else {
                    hideReport = true;
                }
            } else {
                hideReport = true;
            }
            composer.S(1146860993);
            if (!hideReport) {
                T4.f_2.e(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.platform.a_2.a(companion,
                        "device_rpt_shadow_view"), 0.0F, u0_2.r(composer, R.dimen.imei_spacing_2), 0.0F, 0.0F, 13), 5, null, composer, 48, 4);
                r_2 rowModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c(companion, 1.0F),
                        0.0F, u0_2.r(composer, R.dimen.column_padding), 0.0F, 0.0F, 13);
                H0.h_2 centerVertically = H0.d_2.X;
                Q_2 rowPolicy = O_2.a(g0.j.f, centerVertically, composer, 54);
                int rowKeyHash = composer.P;
                m0_2 rowLocalMap = composer.m();
                r_2 rowMaterialized = H0.a_2.c(rowModifier, composer);
                composer.W();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.g0();
                }
                f1.h_2 setRowKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, rowPolicy, composer, rowLocalMap);
                if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), rowKeyHash)) {
                    E.p_2.o(setRowKeyHash, rowKeyHash, composer, rowKeyHash);
                }
                u_2.B(setModifier, composer, rowMaterialized);
                // TestCountChips receives changed 0, so both counts are compared inside it.
                TestCountChips(((garvoto.AmzUiState) uiState.getValue()).getPassedCount(), ((garvoto.AmzUiState) uiState.getValue()).getFailedCount(), composer, 0);
                LegoSdkConfigResponse sdkConfig = viewModel.getSdkConfig();
                String seeDeviceReport;
                if (sdkConfig != null) {
                    seeDeviceReport = sdkConfig.getSeeDeviceReport();
                } else {
                    seeDeviceReport = null;
                }
                // Follows the same fallback rule as the see-how text: null or empty config text is
                // replaced by the see_device_report string.
                if (seeDeviceReport == null || seeDeviceReport.length() == 0) {
                    seeDeviceReport = context.getString(R.string.see_device_report);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(seeDeviceReport);
                }
                composer.S(-2007158127);
                // A value of 256 in the showDeviceReport slot triggers a new click wrapper, and
                // QrResultScreen produces that value by shifting its own slot. The wrapper becomes
                // the click handler of the inner row that holds the link text and icon.
                int reportChanged = (dirtyFlags & 0x380) == 256 ? 1 : 0;
                Object rememberedClick = composer.H();
                if (reportChanged != 0 || rememberedClick == androidx.compose.runtime.j.a) {
                    rememberedClick = new Eb.CallbackClick(showDeviceReport, 28);
                    composer.d0(rememberedClick);
                }
                Function0 onReportClick = (Function0) rememberedClick;
                composer.p(false);
                r_2 clickableModifier = androidx.compose.foundation.a_2.e(companion, null, onReportClick, 7);
                Q_2 linkPolicy = O_2.a(g0.j.a, centerVertically, composer, 48);
                int linkKeyHash = composer.P;
                m0_2 linkLocalMap = composer.m();
                r_2 linkMaterialized = H0.a_2.c(clickableModifier, composer);
                composer.W();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.g0();
                }
                f1.h_2 setLinkKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, linkPolicy, composer, linkLocalMap);
                if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), linkKeyHash)) {
                    E.p_2.o(setLinkKeyHash, linkKeyHash, composer, linkKeyHash);
                }
                u_2.B(setModifier, composer, linkMaterialized);
                long linkSize = e7.a_2.J(u0_2.r(composer, R.dimen.label_size), 4294967296L);
                long linkColor = theme.AppTheme.m(composer, R.color.option_selected);
                r_2 linkModifier = androidx.compose.foundation.layout.c_2.q(androidx.compose.ui.platform.a_2.a(companion,
                        "qr_amz_full_rpt_btn"), 3);
                theme.AppTheme.d(new app.button.CshTextProps(linkSize, seeDeviceReport, null, null, linkColor, null, 5, linkModifier, 940), composer, 8);
                S0.b_2 icon = android.support.v4.media.session.e_2.E(R.drawable.ic_permission_status, 0, composer);
                long tint = O0.p_2.i;
                N_2.a(icon, "See Full Report",
                        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.platform.a_2.a(companion,
                        "qr_amz_full_rpt_icon"), 0.0F, 0.0F, u0_2.r(composer, R.dimen.column_padding), 0.0F, 11), u0_2.r(composer, R.dimen.close_icon_size)),
                        u0_2.r(composer, R.dimen.scan_padding_2)), tint, composer, 3120, 0);
                composer.p(true);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        }
        s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new eb.ClickComposableRestart(viewModel, context, showDeviceReport, changed, 1);
        }
    }

    /**
     * Draws the heading column: the header text from the UI state, an optional subtitle from the
     * header map, and the default exchange-code title while the state is not a failure. Its single
     * viewModel slot follows the same fill-and-skip rule as QrCodeCard.
     */
    public static final void QrHeading(GarvoToViewModel viewModel, androidx.compose.runtime.k_2 rawComposer, int changed) {
        n_2 composer = (n_2) rawComposer;
        composer.U(234481975);
        if ((((changed & 6) == 0 ? (composer.i(viewModel) ? 4 : 2) | changed : changed) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            f1_2 uiState = u_2.l(viewModel.getUiState(), composer);
            H0.o_2 companion = H0.o_2.a;
            r_2 modifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0F);
            float topPadding = u0_2.r(composer, R.dimen.scan_subtitle_padding);
            r_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(modifier, u0_2.r(composer, R.dimen.scan_subtitle_padding), topPadding, u0_2.r(composer, R.dimen.scan_subtitle_padding),
                    0.0F, 8);
            s_2 columnPolicy = g0.r_2.a(g0.j.c, H0.d_2.Y, composer, 0);
            int keyHash = composer.P;
            m0_2 localMap = composer.m();
            r_2 materialized = H0.a_2.c(paddedModifier, composer);
            f1.i_2 nodeFactory = f1.j.V;
            nodeFactory.getClass();
            f1.z constructor = f1.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            f1.h_2 setKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, columnPolicy, composer, localMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), keyHash)) {
                E.p_2.o(setKeyHash, keyHash, composer, keyHash);
            }
            u_2.B(f1.i_2.c, composer, materialized);
            String heading = ((garvoto.AmzUiState) uiState.getValue()).getHeaderText();
            long headingSize = e7.a_2.J(u0_2.r(composer, R.dimen.digit1_line_height), 4294967296L);
            r_2 headingModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.c(companion, 1.0F),
                    "qr_amz_heading_txt");
            theme.AppTheme.d(new app.button.CshTextProps(headingSize, heading, null, null, 0L, null, 5, headingModifier, 956), composer, 8);
            QrHeaderResponse header = ((garvoto.AmzUiState) uiState.getValue()).getHeaderMap();
            // A null header map and a null subtitle both lead to no subtitle, but an empty
            // subtitle string is still drawn.
            String subTitle = header != null ? header.getSubTitle() : null;
            composer.S(-1777091747);
            if (subTitle != null) {
                long subTitleSize = e7.a_2.J(u0_2.r(composer, R.dimen.content_spacing), 4294967296L);
                long subTitleLineHeight = e7.a_2.J(u0_2.r(composer, R.dimen.font_size), 4294967296L);
                r_2 subTitleModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.platform.a_2.a(companion,
                        "qr_amz_subheading_txt"), 0.0F, u0_2.r(composer, R.dimen.scan_subtitle_padding), 0.0F, 0.0F, 13), 1.0F);
                theme.AppTheme.c(new app.button.CshTextProps(subTitleSize, subTitle, null, null, 0L, new H1.o_2(subTitleLineHeight), 5, subTitleModifier, 924), composer, 8);
            }
            composer.p(false);
            composer.S(-1777070747);
            if (!((garvoto.AmzUiState) uiState.getValue()).isFail()) {
                long titleSize = e7.a_2.J(u0_2.r(composer, R.dimen.content_spacing), 4294967296L);
                long titleLineHeight = e7.a_2.J(u0_2.r(composer, R.dimen.font_size), 4294967296L);
                r_2 titleModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.platform.a_2.a(companion,
                        "qr_amz_exchange_code_title"), 0.0F, u0_2.r(composer, R.dimen.scan_subtitle_padding), 0.0F, 0.0F, 13), 1.0F);
                theme.AppTheme.d(new app.button.CshTextProps(titleSize, null, null, Integer.valueOf(R.string.qr_subtitle_default), 0L, new H1.o_2(titleLineHeight), 5, titleModifier, 918), composer, 8);
            }
            composer.p(false);
            composer.p(true);
        }
        s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new eb.ViewModelComposableRestart(viewModel, changed, 3);
        }
    }

    /**
     * Mirrors FailedCountChip with the counts' roles swapped. failedCount == 0 selects the
     * no_tests_passed string; otherwise the label is passedCount followed by " Passed", so (4, 1)
     * gives "4 Passed".
     */
    public static final void PassedCountChip(int passedCount, int failedCount, androidx.compose.runtime.k_2 rawComposer, int changed) {
        n_2 composer = (n_2) rawComposer;
        composer.U(1938942705);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.e(passedCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.e(failedCount) ? 32 : 16) : dirty) & 0x13) == 18 && composer.x()) {
            composer.N();
        } else {
            composer.S(441366931);
            String label = failedCount == 0 ? Zf.a_2.s(composer, R.string.no_tests_passed) : passedCount + " Passed";
            composer.p(false);
            S0.b_2 icon = android.support.v4.media.session.e_2.E(R.drawable.ic_passed_section, 0, composer);
            long tint = O0.p_2.i;
            H0.o_2 companion = H0.o_2.a;
            N_2.a(icon, "Passed",
                    androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.platform.a_2.a(companion,
                    "qr_amz_passed_test_icon"), u0_2.r(composer, R.dimen.imei_start_margin), 0.0F, 0.0F, 0.0F, 14), u0_2.r(composer, R.dimen.scan_padding_2)),
                    tint, composer, 3120, 0);
            long textSize = e7.a_2.J(u0_2.r(composer, R.dimen.label_size), 4294967296L);
            long textColor = theme.AppTheme.m(composer, R.color.option_selected);
            r_2 textModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.platform.a_2.a(companion,
                    "qr_amz_passed_test_count"), u0_2.r(composer, R.dimen.spacing), 0.0F, 0.0F, 0.0F, 14);
            theme.AppTheme.d(new app.button.CshTextProps(textSize, label, null, null, textColor, null, 0, textModifier, 1004), composer, 8);
        }
        s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new eb.CountComposableRestart(passedCount, failedCount, changed, 2);
        }
    }

    /**
     * Draws a full-width box holding a rounded card of card_size, aligned to the centre. The
     * card's content object is created from uiState, so the card follows the view model's current
     * state.
     */
    public static final void QrCodeCard(GarvoToViewModel viewModel, androidx.compose.runtime.k_2 rawComposer, int changed) {
        n_2 composer = (n_2) rawComposer;
        composer.U(-828939709);
        if ((((changed & 6) == 0 ? (composer.i(viewModel) ? 4 : 2) | changed : changed) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            androidx.compose.runtime.Z_2 uiState = u_2.l(viewModel.getUiState(), composer);
            H0.o_2 companion = H0.o_2.a;
            r_2 modifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0F);
            K_2 boxPolicy = g0.o_2.d(H0.d_2.x, false);
            int keyHash = composer.P;
            m0_2 localMap = composer.m();
            r_2 materialized = H0.a_2.c(modifier, composer);
            f1.i_2 nodeFactory = f1.j.V;
            nodeFactory.getClass();
            f1.z constructor = f1.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            f1.h_2 setKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, boxPolicy, composer, localMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), keyHash)) {
                E.p_2.o(setKeyHash, keyHash, composer, keyHash);
            }
            u_2.B(f1.i_2.c, composer, materialized);
            m0.d_2 shape = m0.e_2.a(u0_2.r(composer, R.dimen.card_radius));
            r_2 cardModifier = androidx.compose.foundation.layout.c_2.j(companion, u0_2.r(composer, R.dimen.card_size));
            H0.i_2 center = H0.d_2.B;
            D0_2.b(androidx.compose.foundation.layout.a_2.a.a(cardModifier, center), shape, null, D0_2.f(62, 2),
                    D0.j.d(1913981755, new garvoto.QrCardContent(uiState, 0), composer), composer, 196608, 20);
            composer.p(true);
        }
        s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new eb.ViewModelComposableRestart(viewModel, changed, 1);
        }
    }

    /**
     * Draws a centred column. While the state is not a failure, it shows a label with the code
     * length, then the code itself. A thin shadow box follows in every case.
     */
    public static final void CompletionCode(GarvoToViewModel viewModel, androidx.compose.runtime.k_2 rawComposer, int changed) {
        n_2 composer = (n_2) rawComposer;
        composer.U(550078077);
        if ((((changed & 6) == 0 ? (composer.i(viewModel) ? 4 : 2) | changed : changed) & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            H0.o_2 companion = H0.o_2.a;
            r_2 modifier = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.c(companion, 1.0F));
            H0.g_2 centerHorizontally = H0.d_2.Z;
            s_2 columnPolicy = g0.r_2.a(g0.j.c, centerHorizontally, composer, 48);
            int keyHash = composer.P;
            m0_2 localMap = composer.m();
            r_2 materialized = H0.a_2.c(modifier, composer);
            f1.i_2 nodeFactory = f1.j.V;
            nodeFactory.getClass();
            f1.z constructor = f1.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            f1.h_2 setKeyHash = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeFactory, composer, columnPolicy, composer, localMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.H(), keyHash)) {
                E.p_2.o(setKeyHash, keyHash, composer, keyHash);
            }
            u_2.B(f1.i_2.c, composer, materialized);
            f1_2 uiState = u_2.l(viewModel.getUiState(), composer);
            String code = viewModel.getCode();
            composer.S(1097723325);
            if (!((garvoto.AmzUiState) uiState.getValue()).isFail()) {
                // The digit count comes from the code's length; a null code yields the word "null"
                // through String.valueOf. Example: code "482913" gives "Completion Code
                // (6-digits)".
                String label = "Completion Code (" + String.valueOf(code != null ? Integer.valueOf(code.length()) : null)
                        + "-digits)";
                long labelSize = e7.a_2.J(u0_2.r(composer, R.dimen.label_size), 4294967296L);
                long labelColor = theme.AppTheme.m(composer, R.color.label_color);
                r_2 labelModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.platform.a_2.a(companion,
                        "qr_amz_transaction_id_label"), 0.0F, 0.0F, 0.0F, u0_2.r(composer, R.dimen.qr_border_width), 7);
                theme.AppTheme.c(new app.button.CshTextProps(labelSize, label, null, null, labelColor, null, 0, labelModifier, 1004), composer, 8);
                // The label is drawn even without a code; only the code text requires a non-null
                // value.
                if (code != null) {
                    long codeColor = theme.AppTheme.m(composer, R.color.wallpaper_paint);
                    long codeSize = e7.a_2.J(u0_2.r(composer, R.dimen.content_spacing), 4294967296L);
                    long codeLineHeight = e7.a_2.J(u0_2.r(composer, R.dimen.font_size), 4294967296L);
                    r_2 codeModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.platform.a_2.a(companion,
                            "qr_amz_transaction_id"), u0_2.r(composer, R.dimen.title_top_padding)), ((t0.w_2) composer.k(y_2.a)).a,
                            m0.e_2.a(u0_2.r(composer, R.dimen.qr_border_width))), 2), u0_2.r(composer, R.dimen.scan_value_spacing), 0.0F, 2);
                    theme.AppTheme.d(new app.button.CshTextProps(codeSize, code, null, null, codeColor, new H1.o_2(codeLineHeight), 0, codeModifier, 972), composer, 8);
                }
            }
            composer.p(false);
            g0.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.f(androidx.compose.ui.platform.a_2.a(companion,
                    "qr_amz_shadow_view"), 0.0F, u0_2.r(composer, R.dimen.imei_spacing_2), 1), 1.0F), u0_2.r(composer, R.dimen.shape_radius)),
                    theme.AppTheme.m(composer, R.color.text_field_text), G_2.a), composer, 0);
            composer.p(true);
        }
        s0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new eb.ViewModelComposableRestart(viewModel, changed, 0);
        }
    }

    // Picks the font whose weight and italic flag are closest to the requested style.
    public androidx.core.provider.FontsContractCompat.FontInfo A(androidx.core.provider.FontsContractCompat.FontInfo[] fonts, int style) {
        // Bit 0 of style selects weight 700 instead of 400, and bit 1 asks for italic. Score = 2 ×
        // weight distance + 1 for an italic mismatch, so weight dominates. A font replaces the
        // current best only with a strictly lower score, so the earliest font wins ties. Example:
        // style 3 against (700, upright), scoring 1, and (600, italic), scoring 200, picks the
        // first. An empty array returns null.
        new g4.f_2(1);
        int weight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        androidx.core.provider.FontsContractCompat.FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (androidx.core.provider.FontsContractCompat.FontInfo font : fonts) {
            int score = Math.abs(font.getWeight() - weight) * 2 + (font.isItalic() == italic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Reads alpha through F_2.a while d is set. A NoSuchMethodError clears that static flag, so
     * every later call from any instance, including a0, goes straight to View.getAlpha().
     */
    public float L(View view) {
        if (d) {
            try {
                return F_2.a(view);
            } catch (NoSuchMethodError error) {
                d = false;
            }
        }
        return view.getAlpha();
    }

    @Override
    public void a() {}

    /**
     * Mirrors L for writing and shares the flag d, so a missing method found by either one stops
     * both from trying again.
     */
    public void a0(View view, float alpha) {
        if (d) {
            try {
                F_2.b(view, alpha);
                return;
            } catch (NoSuchMethodError error) {
                d = false;
            }
        }
        view.setAlpha(alpha);
    }

    @Override
    public void b() {}

    // Writes the visibility bits of View.mViewFlags directly.
    public void b0(View view, int visibility) {
        // The lookup runs once per process. f is set even when the field is missing; e then stays
        // null, and later calls change nothing.
        if (!f) {
            try {
                e = View.class.getDeclaredField("mViewFlags");
                e.setAccessible(true);
            } catch (NoSuchFieldException exception) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            f = true;
        }
        Field field = e;
        if (field != null) {
            try {
                int flags = field.getInt(view);
                // Bits 0xc hold the visibility value (View.VISIBLE 0, INVISIBLE 4, GONE 8). They
                // are cleared and visibility is ORed in, leaving the other flags as they were.
                // Example: flags ending in 0x8 with visibility 4 end in 0x4. A visibility value
                // with bits outside 0xc would set those other flags too. An IllegalAccessException
                // leaves the view unchanged.
                e.setInt(view, visibility | flags & ~0xc);
            } catch (IllegalAccessException exception) {}
        }
    }

    /**
     * Rejects every call on this base class; the message names API 29 as the level at which this
     * form is expected.
     */
    public Typeface j(Context context, List fonts, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Builds a typeface from stream through a temporary file. A null temp file returns null before
     * the stream is read. A failed copy or a RuntimeException returns null, and any other
     * throwable is rethrown. delete() is called on every path once the file exists, including
     * after success, because the Typeface is created first.
     */
    public Typeface k(Context context, InputStream stream) {
        File file = e_2.getTempFile(context);
        if (file == null) {
            return null;
        }
        // The labelled block lets a failed copy break out to the shared delete-and-return-null
        // step at its end.
        created: {
            Typeface typeface;
            try {
                if (!e_2.copyStreamToFile(stream, file)) {
                    break created;
                }
                typeface = Typeface.createFromFile(file.getPath());
            } catch (RuntimeException exception) {
                file.delete();
                return null;
            } catch (Throwable throwable) {
                file.delete();
                throw throwable;
            }
            file.delete();
            return typeface;
        }
        file.delete();
        return null;
    }

    /**
     * Resource form of k: the resource identified by id is copied into the temp file, and the
     * outcomes and cleanup match k's on every path.
     */
    public Typeface l(Context context, Resources resources, int id, String path, int style) {
        File file = e_2.getTempFile(context);
        if (file == null) {
            return null;
        }
        created: {
            Typeface typeface;
            try {
                if (!e_2.copyResourceToFile(file, resources, id)) {
                    break created;
                }
                typeface = Typeface.createFromFile(file.getPath());
            } catch (RuntimeException exception) {
                file.delete();
                return null;
            } catch (Throwable throwable) {
                file.delete();
                throw throwable;
            }
            file.delete();
            return typeface;
        }
        file.delete();
        return null;
    }

    public abstract double F(double time);

    public abstract void G(double time, double[] output);

    public abstract void H(double time, float[] output);

    public abstract double I(double time);

    public abstract void J(double time, double[] output);

    public abstract double[] K();

    /**
     * Abstract typeface builders left to subclasses: one from a parsed font-family resource entry
     * and one from FontInfo records, each with a style.
     */
    public abstract Typeface h(Context context, androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources, int style);

    public abstract Typeface i(Context context, androidx.core.provider.FontsContractCompat.FontInfo[] fonts, int style);

    public d_2(int ignored) {}

    /**
     * Rethrows thrown unchanged without declaring it; the cast to T is unchecked, so checked
     * exceptions pass as well. It never returns normally. The RuntimeException return type lets
     * c0's catch block end in a throw statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
