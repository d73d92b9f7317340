package diagnostics;

import app.diagno.timer.TestItemViewHolder;

import kotlin.Unit;

import app.diagno.speaker.FoldableTestItemHolder;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import kotlin.text.StringsKt;

import in.dortavel.diagno.diagno.deviceinfo.DeviceInfo;
import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;
import in.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel;
import in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel;
import in.dortavel.diagno.network.tests.bluetooth.BluetoothViewModel;
import in.dortavel.diagno_longduration.tests.temperature.TemperatureViewModel;
import in.dortavel.license.utils.CompletionResult;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 type shared by many callbacks, with routeId choosing the branch. The argument must
 * have the type that branch casts to, or the call throws ClassCastException.
 */
public final class TestActionRouter implements Function1 {
    public final int routeId;

    public TestActionRouter(int i) {
        this.routeId = i;
    }

    @Override
    public Object invoke(Object p0) {
        int routeId = this.routeId;
        Unit unit = Unit.INSTANCE;
        // Context is expected by ids 0, 3, 15 and 23, String by 9, 18 and 19, CompletionResult by
        // 8, and Boolean by the rest.
        switch (routeId) {
            case 0:
                return BrineMexViewModel.onContextAvailable((Context) p0);
            case 1:
                return TemperatureViewModel.onResult((Boolean) p0);
            case 2: {
                Boolean bool = (Boolean) p0;
                int mode = TestItemViewHolder.MODE_B0;
                return unit;
            }
            case 3:
                return FCheckSpeakerViewModel.requiredPermission.invoke((Context) p0);
            case 4:
                return FCheckSpeakerViewModel.onResult((Boolean) p0);
            case 5:
                return FCheckSpeakerViewModel.onAnswer((Boolean) p0);
            case 6:
                return FCheckSpeakerViewModel.onToggle((Boolean) p0);
            case 7:
                return FCheckSpeakerViewModel.onConfirm((Boolean) p0);
            case 8:
                // A null CompletionResult throws; any other value just returns Unit.
                Intrinsics.checkNotNullParameter((CompletionResult) p0, "it");
                return unit;
            case 9:
                return DeviceInfo.Builder.onValue((String) p0);
            case 10:
                return PrinoLiaViewModel.onResult((Boolean) p0);
            case 11:
                return PrinoLiaViewModel.onAnswer((Boolean) p0);
            case 12:
                return PrinoLiaViewModel.onToggle((Boolean) p0);
            case 13:
                return PrinoLiaViewModel.onConfirm((Boolean) p0);
            case 14:
                return PrinoLiaViewModel.onChoice((Boolean) p0);
            case 15:
                return PrinoLiaViewModel.requiredPermission.invoke((Context) p0);
            case 16:
                return PrinoLiaViewModel.onCheck((Boolean) p0);
            case 17: {
                Boolean bool = (Boolean) p0;
                int position = FoldableTestItemHolder.DEFAULT_POSITION;
                return unit;
            }
            case 18: {
                String str = (String) p0;
                // Cases 18 and 19 are identical. Both reject null before passing the string to
                // StringsKt.replace with a space and an empty string.
                Intrinsics.checkNotNullParameter(str, "it");
                return StringsKt.replace(str, " ", "", false);
            }
            case 19: {
                String str = (String) p0;
                Intrinsics.checkNotNullParameter(str, "it");
                return StringsKt.replace(str, " ", "", false);
            }
            case 20:
                return PrinoLiaDataViewModel.onResult((Boolean) p0);
            case 21:
                return PrinoLiaDataViewModel.onAnswer((Boolean) p0);
            case 22:
                return PrinoLiaDataViewModel.onToggle((Boolean) p0);
            case 23:
                return PrinoLiaDataViewModel.requiredPermission.invoke((Context) p0);
            case 24:
                return PrinoLiaDataViewModel.onConfirm((Boolean) p0);
            case 25:
                return PrinoLiaDataViewModel.onChoice((Boolean) p0);
            case 26:
                return PrinoLiaDataViewModel.onCheck((Boolean) p0);
            case 27: {
                Boolean bool = (Boolean) p0;
                int mode = TestItemViewHolder.MODE_B0;
                return unit;
            }
            case 28:
                // Id 28 calls turnOnWifi. Every id not listed, including negatives and 29 upward,
                // calls turnOnBluetooth.
                return BluetoothViewModel.turnOnWifi((Boolean) p0);
            default:
                return BluetoothViewModel.turnOnBluetooth((Boolean) p0);
        }
    }
}
