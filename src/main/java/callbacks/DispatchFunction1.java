package callbacks;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.nfc.NfcAdapter;

import androidx.fragment.app.DialogFragment;

import app.diagnostic.collect.TestBodyViewHolder;

import kotlin.text.StringsKt;

import in.dortavel.diagno.capture.ui.tests.lanvonia.LanvoNiaFragment;
import in.dortavel.diagno.connectivity.ui.test.nfc.NfcActivity;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.sensors.tests.fingerprint.FingerprintViewModel;
import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;

import kotlin.jvm.functions.Function1;

import app.soak.BatterySoakingDialog;

import app.serialization.descriptors.a_2;
import app.serialization.descriptors.c_2;
import app.serialization.descriptors.f_2;
import app.serialization.descriptors.h_2;

import wg.G_2;
import wg.z;

/**
 * {@link Function1} that runs one of several callbacks against {@code target},
 * chosen by {@code selector}.
 */
public final class DispatchFunction1 implements Function1 {

    /**
     * Picks the branch in invoke. Values 0 to 6 have their own case. Any other value falls to the
     * default branch, which casts target to z.
     */
    public final int selector;
    public final Object target;

    public DispatchFunction1(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Each case casts target and argument to its own types, so a mismatched pair throws
     * ClassCastException. Case 5 and the default branch unbox the argument, so a null argument
     * throws NullPointerException there.
     */
    @Override
    public Object invoke(Object argument) {
        switch (selector) {
            case 0:
                return LanvoNiaFragment.handleJarvisImgStatus((LanvoNiaFragment) target, (Resource) argument);
            case 1: {
                NfcActivity activity = (NfcActivity) target;
                Intent intent = (Intent) argument;
                // A null intent leaves action null. That matches none of the three NFC actions, so
                // the activity is left as it is.
                String action = null;
                if (intent != null) {
                    action = intent.getAction();
                }
                // Any one of the three discovery actions counts. Every other action does nothing
                // and still returns p_2.a.
                if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
                        || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                        || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
                    // failReason is assigned first so it already holds NO_FAIL when
                    // finishWithFailReason runs.
                    activity.failReason = ResultFailReason.NO_FAIL;
                    activity.finishWithFailReason();
                }
                return Unit.INSTANCE;
            }
            case 2:
                return FingerprintViewModel.handleResult((FingerprintViewModel) target, (Boolean) argument);
            case 3: {
                // Polymorphic descriptor: a "type" element and a "value" element
                V2.p_2 holder = (V2.p_2) target;
                a_2 builder = (a_2) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                a_2.a(builder, "type", G_2.b);
                // Wraps the holder's name. For example, a name "Foo" gives
                // "kotlinx.serialization.Polymorphic<Foo>".
                String serialName = "kotlinx.serialization.Polymorphic<" + ((ClassReference) (kotlin.reflect.KClass) holder.b).getSimpleName() + ">";
                c_2 kind = c_2.L;
                f_2[] typeParameters = new f_2[0];
                Intrinsics.checkNotNullParameter(serialName, "serialName");
                // Blank names and the CLASS kind are refused with IllegalArgumentException before
                // any "value" descriptor is built.
                if (StringsKt.isBlank(serialName)) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (kind.equals(h_2.H)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                // innerBuilder gets no elements, so the element count passed on is 0.
                a_2 innerBuilder = new a_2(serialName);
                // Added after "type", so "type" is element 0 and "value" is element 1.
                a_2.a(builder, "value", new ug.g_2(serialName, kind, innerBuilder.b.size(), ArraysKt.toList(typeParameters), innerBuilder));
                return Unit.INSTANCE;
            }
            case 4:
                return IvrViewModel.handlePermissionResult((IvrViewModel) target, (Boolean) argument);
            case 5: {
                ug.g_2 descriptor = (ug.g_2) target;
                // index must be valid for both e and f. The result is the name, a colon and a
                // space, then f[index].a().
                int index = (Integer) argument;
                return descriptor.e[index] + ": " + descriptor.f[index].a();
            }
            case 6: {
                TestBodyViewHolder holder = (TestBodyViewHolder) target;
                // A controller of another type throws ClassCastException. A null controller skips
                // the dismiss.
                DialogFragment dialog = (BatterySoakingDialog) holder.controller;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
            default: {
                z list = (z) target;
                int index = (Integer) argument;
                return list.e[index] + ": " + list.g(index).a();
            }
        }
    }
}
