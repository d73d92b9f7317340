/*
 * Single Function1 class that stands for many small callbacks, each picked by an index fixed at
 * construction. Most cases cast the argument to Boolean or Context and forward it to a static
 * view-model method, returning that method's result. Others return Unit without reading the
 * argument, and index 26 builds a serializer holder from a list.
 */
package app.testdispatch;

import app.diagno.timer.TestItemViewHolder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import listutil.ListHelpers;

import android.content.Context;

import in.dortavel.diagno.device.tests.vibration.VibrationViewModel;
import in.dortavel.diagno.device.tests.volumebutton.VolumeButtonViewModel;
import in.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;
import in.dortavel.diagno_longduration.tests.connectivity.LongConnectivityViewModel;
import in.dortavel.diagno_longduration.tests.cpu_performance.CPUPerformanceViewModel;
import in.dortavel.diagno_longduration.tests.soak.BatterySoakingViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import serializers.PolymorphicSerializerHolder;

import kotlinx.serialization.KSerializer;

// Dispatches to one of several static callbacks, chosen by switching_field.
public final class TestActionDispatcher implements Function1 {
    public final int switching_field;

    /**
     * The index never changes after construction, so one instance always runs the same case.
     */
    public TestActionDispatcher(int index) {
        this.switching_field = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each cast throws ClassCastException for a wrongly typed argument, while a null passes
        // the cast and reaches the callee.
        switch (this.switching_field) {
            case 0:
                // Forwards to the same view model class as ConnectivityCallback index 0, but
                // through a different static method.
                return LongConnectivityViewModel.unitForRequestResult((Boolean) obj);
            case 1:
            case 16:
            case 27:
                // Cases 1, 16 and 27 read TestItemViewHolder.MODE, discard it and return Unit,
                // ignoring the argument.
                int mode = TestItemViewHolder.MODE;
                return Unit.INSTANCE;
            case 2:
                return VibrationViewModel.ignorePermissionRequested((Boolean) obj);
            case 3:
                return VibrationViewModel.ignorePermissionRequest((Boolean) obj);
            case 4:
                return VibrationViewModel.ignoreStartResult((Boolean) obj);
            case 5:
                return VibrationViewModel.ignoreControllerResult((Boolean) obj);
            case 6:
                return VibrationViewModel.ignorePermissionDenial((Boolean) obj);
            case 7:
                // Cases 7, 14 and 20 take a Context rather than a Boolean and return whatever the
                // callee produces.
                return VibrationViewModel.getRequiredPermissions((Context) obj);
            case 8:
                return AbstSpeakerViewModel.ignoreStopResult((Boolean) obj);
            case 9:
                // Cases 9 to 13, 21 to 24 and 28 return Unit without touching the argument, so any
                // value, even null, is accepted.
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return AbstSpeakerViewModel.getRequiredPermissions((Context) obj);
            case 15:
                return CPUPerformanceViewModel.toUnit((Boolean) obj);
            case 17:
                return VolumeButtonViewModel.ignoreSkipResult((Boolean) obj);
            case 18:
                return VolumeButtonViewModel.onTestCompleteAck((Boolean) obj);
            case 19:
                return VolumeButtonViewModel.onTestCompleteSignal((Boolean) obj);
            case 20:
                // Unlike the other cases, this calls a function value held in a static field
                // rather than a static method.
                return FCheckEarSpeakerViewModel.requiredPermission.invoke((Context) obj);
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return BatterySoakingViewModel.ignoreSoakResult((Boolean) obj);
            case 26:
                List list = (List) obj;
                // A null list fails here under the name argSerializers. The holder wraps one
                // element taken from the list, cast to KSerializer.
                Intrinsics.checkNotNullParameter(list, "argSerializers");
                return new PolymorphicSerializerHolder((KSerializer) ListHelpers.elementOf(list));
            case 28:
                return Unit.INSTANCE;
            // Every index not listed above ends up here, such as 29 or a negative value; like 28,
            // it ignores its Boolean result.
            default:
                return Unit.INSTANCE;
        }
    }
}
