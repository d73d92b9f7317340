/*
 * One Function1 implementation whose behaviour is picked by a route id fixed at construction, so a
 * single class serves as many different one-argument callbacks. invoke casts its argument to the
 * type the chosen route needs. It then either forwards the argument to a view model, strips spaces
 * from a string, checks it for null, or returns Unit. Passing an argument of another type to a
 * route that casts it throws ClassCastException at the cast.
 */
package diagnostics;

import app.diagno.timer.TestItemViewHolder;

import kotlin.Unit;

import app.diagno.speaker.FoldableTestItemHolder;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import kotlin.text.StringsKt;

import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;
import in.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel;
import in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel;
import in.dortavel.diagno.network.tests.bluetooth.BluetoothViewModel;
import in.dortavel.diagno_longduration.tests.temperature.TemperatureViewModel;
import in.dortavel.license.utils.CompletionResult;

import kotlin.jvm.functions.Function1;

public final class TestActionRouter implements Function1 {
    /**
     * Selects the branch of invoke; 29 and any value outside 0 to 28 fall through to the default
     * branch.
     */
    public final int routeId;

    public TestActionRouter(int i) {
        this.routeId = i;
    }

    @Override
    public Object invoke(Object p0) {
        int routeId = this.routeId;
        // Shared Unit result returned by the branches that produce no value of their own.
        Unit unit = Unit.INSTANCE;
        // Context is expected by ids 0, 3, 15 and 23, String by 9, 18 and 19, CompletionResult by
        // 8, and Boolean by the rest (4 to 7, 10 to 14, 16, 20 to 22 and 24 to 26 ignore it).
        switch (routeId) {
            case 0:
                return BrineMexViewModel.onContextAvailable((Context) p0);
            case 1:
                return TemperatureViewModel.checkResult$lambda$1((Boolean) p0);
            case 2: {
                // The cast still runs, so a non-Boolean argument throws ClassCastException before
                // Unit is returned; routes 17 and 27 behave the same way.
                Boolean bool = (Boolean) p0;
                int mode = TestItemViewHolder.MODE_B0;
                return unit;
            }
            case 3:
                // Routes 3, 15 and 23 return whatever the named view model's requiredPermission
                // function yields for the given Context.
                return FCheckSpeakerViewModel.requiredPermission.invoke((Context) p0);
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // A null argument makes Intrinsics throw, naming the parameter it; any non-null
                // CompletionResult just yields Unit.
                Intrinsics.checkNotNullParameter((CompletionResult) p0, "it");
                return unit;
            case 9:
                // The identity transform DeviceInfo's admin app list is joined with.
                return (String) p0;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return PrinoLiaViewModel.requiredPermission.invoke((Context) p0);
            case 16:
                return Unit.INSTANCE;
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
                // Same as route 18. For example, "AB 12 C" becomes "AB12C", and the false argument
                // keeps matching case-sensitive.
                return StringsKt.replace(str, " ", "", false);
            }
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return PrinoLiaDataViewModel.requiredPermission.invoke((Context) p0);
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27: {
                Boolean bool = (Boolean) p0;
                int mode = TestItemViewHolder.MODE_B0;
                return unit;
            }
            case 28:
                // Route 28 hands the Boolean to turnOnWifi; the default branch hands it to
                // turnOnBluetooth instead.
                return BluetoothViewModel.turnOnWifi((Boolean) p0);
            default:
                return BluetoothViewModel.turnOnBluetooth((Boolean) p0);
        }
    }
}
