/*
 * Packs eight unrelated callbacks into one Kotlin one-argument function. The constructor fixes
 * selector and target, and invoke casts target and the argument to the types the chosen branch
 * needs. Branches 0, 2 and 4 forward to static handlers on a fragment or view model. Branch 1
 * finishes an NFC activity when a tag intent arrives, and branch 3 fills a polymorphic serial
 * descriptor. Branch 5 and the default branch format an element description, and branch 6
 * dismisses a dialog. A selector paired with the wrong target shows up only as a
 * ClassCastException when invoke runs.
 */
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

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * {@link Function1} that runs one of several callbacks against {@code target},
 * chosen by {@code selector}.
 */
public final class DispatchFunction1 implements Function1 {

    /**
     * Picks the branch in invoke. Values 0 to 6 have their own case. Any other value falls to the
     * default branch, which casts target to PluginGeneratedSerialDescriptor.
     */
    public final int selector;
    public final Object target;

    public DispatchFunction1(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public Object invoke(Object argument) {
        switch (selector) {
            case 0:
                return LanvoNiaFragment.handleJarvisImgStatus((LanvoNiaFragment) target, (Resource) argument);
            case 1: {
                NfcActivity activity = (NfcActivity) target;
                Intent intent = (Intent) argument;
                // action stays null for a null intent, so none of the three equals checks below
                // can match and the branch just returns Unit.
                String action = null;
                if (intent != null) {
                    action = intent.getAction();
                }
                // Calling equals on the constant means a null action cannot throw. A tag, tech or
                // NDEF discovery action each counts as a pass.
                if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
                        || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                        || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
                    // The fail reason is stored before finishWithFailReason is called. Intents
                    // with any other action leave the activity untouched.
                    activity.setFailReason(ResultFailReason.NO_FAIL);
                    activity.finishWithFailReason();
                }
                return Unit.INSTANCE;
            }
            case 2:
                // The argument is cast to Boolean, so a non-Boolean value throws
                // ClassCastException before the handler runs.
                return FingerprintViewModel.handleResult((FingerprintViewModel) target, (Boolean) argument);
            case 3: {
                // Polymorphic descriptor: a "type" element and a "value" element
                PolymorphicSerializer holder = (PolymorphicSerializer) target;
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) argument;
                // The finished descriptor has two elements in this order: "type", described as a
                // String, and "value", a contextual descriptor. Neither element is optional (the
                // last argument is false), and neither carries annotations (the empty list).
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                builder.element("type", StringSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                // For a base class whose simple name is Shape, the name becomes
                // kotlinx.serialization.Polymorphic<Shape>. The cast through ClassReference is
                // what provides getSimpleName.
                String serialName = "kotlinx.serialization.Polymorphic<" + ((ClassReference) (kotlin.reflect.KClass) holder.getBaseClass()).getSimpleName() + ">";
                SerialKind kind = SerialKind.CONTEXTUAL.INSTANCE;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                Intrinsics.checkNotNullParameter(serialName, "serialName");
                // Neither check can fail here. The name always starts with a fixed non-blank
                // prefix, and the kind is CONTEXTUAL, not CLASS.
                if (StringsKt.isBlank(serialName)) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (kind.equals(StructureKind.CLASS.INSTANCE)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                // The inner builder gets no elements. So the value descriptor's element count,
                // taken from its name list, is 0, and its type-parameter list is empty.
                ClassSerialDescriptorBuilder innerBuilder = new ClassSerialDescriptorBuilder(serialName);
                builder.element("value", new SerialDescriptorImpl(serialName, kind, innerBuilder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(typeParameters), innerBuilder), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            }
            case 4:
                // As in branch 2, a non-Boolean argument fails at the cast before the handler
                // runs.
                return IvrViewModel.handlePermissionResult((IvrViewModel) target, (Boolean) argument);
            case 5: {
                SerialDescriptorImpl descriptor = (SerialDescriptorImpl) target;
                // index must be a valid element index. The result is the element's name, a colon
                // and a space, then the element descriptor's serial name.
                int index = (Integer) argument;
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            case 6: {
                TestBodyViewHolder holder = (TestBodyViewHolder) target;
                // A non-null controller must be a BatterySoakingDialog or the cast throws. A null
                // controller means there is nothing to dismiss.
                DialogFragment dialog = (BatterySoakingDialog) holder.controller;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Formats the same way as case 5, but for a PluginGeneratedSerialDescriptor. For
                // example, index 0 of an element named id with an Int descriptor gives "id:
                // kotlin.Int". An index out of range fails inside the descriptor calls.
                PluginGeneratedSerialDescriptor list = (PluginGeneratedSerialDescriptor) target;
                int index = (Integer) argument;
                return list.getElementName(index) + ": " + list.getElementDescriptor(index).getSerialName();
            }
        }
    }
}
