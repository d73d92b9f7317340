/*
 * Chooses which test view model backs a sensor screen. The view id is resolved to a
 * SensorTestType, and a null result yields null. Each known type maps to exactly one view model
 * class, fetched through HashHelper.getViewModel with the given store owner. The Application held
 * here is only handed back through getApplication and plays no part in the lookup.
 */
package in.dortavel.diagno.sensors.groups.sensor;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelStoreOwner;

import in.dortavel.diagno.core.controllers.AbstViewModelController;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.sensors.tests.accelerometer.AccelerometerViewModel;
import in.dortavel.diagno.sensors.tests.compass.CompassViewModel;
import in.dortavel.diagno.sensors.tests.faceid.FaceIdViewModel;
import in.dortavel.diagno.sensors.tests.fcheckend.FcheckEndViewModel;
import in.dortavel.diagno.sensors.tests.rallario.RallaRioViewModel;
import in.dortavel.diagno.sensors.tests.fingerprint.FingerprintViewModel;
import in.dortavel.diagno.sensors.tests.gyroscope.GyroscopeViewModel;
import in.dortavel.diagno.sensors.tests.help.SensorHelpViewModel;
import in.dortavel.diagno.sensors.tests.infrared.InfraredViewModel;
import in.dortavel.diagno.sensors.tests.ivr.Ivr1ViewModel;
import in.dortavel.diagno.sensors.tests.ivr.Ivr2ViewModel;
import in.dortavel.diagno.sensors.tests.ivr.IvrEsimViewModel;
import in.dortavel.diagno.sensors.tests.light.LightViewModel;
import in.dortavel.diagno.sensors.tests.lightsecondary.LightSecondaryViewModel;
import in.dortavel.diagno.sensors.tests.proximity.ProximityViewModel;
import in.dortavel.diagno.sensors.tests.rotate.AutoRotationViewModel;
import in.dortavel.diagno.sensors.types.SensorTestType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helpers.HashHelper;

@Keep
public final class SensorsVMController extends AbstViewModelController {

    /**
     * The Application is passed in at construction, returned as is by getApplication, and never
     * reassigned.
     */
    @NotNull
    private final Application application;

    public SensorsVMController (@NotNull Application application) {
        this.application = application;
    }

    @NotNull
    public final Application getApplication() {
        return application;
    }

    /**
     * Returns null when viewId, passed on as given including null, names no sensor test type.
     * Otherwise it returns the view model obtained from owner for that type, cast to
     * BaseTestViewModel.
     */
    @Nullable
    @Override
    public BaseTestViewModel getTestViewModel(@NotNull ViewModelStoreOwner owner, @Nullable String viewId) {
        SensorTestType type = SensorTestType.Companion.findViewTypeById(viewId);

        if (type == null) {
            return null;
        }

        BaseTestViewModel vm;

        // A new SensorTestType needs its own case here; without one, lookups for it reach the
        // default branch and throw.
        switch (type) {
            case PROXIMITY -> {
                // The result of getViewModel is cast, so every class listed must extend
                // BaseTestViewModel or the cast throws ClassCastException.
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, ProximityViewModel.class);
            }
            case LIGHT -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, LightViewModel.class);
            }
            case LIGHT_SECONDARY -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, LightSecondaryViewModel.class);
            }
            case ACCELEROMETER -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, AccelerometerViewModel.class);
            }
            case AUTO_ROTATION -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, AutoRotationViewModel.class);
            }
            case GYROSCOPE -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, GyroscopeViewModel.class);
            }
            case INFRARED -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, InfraredViewModel.class);
            }
            case COMPASS -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, CompassViewModel.class);
            }
            case FACE_ID -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, FaceIdViewModel.class);
            }
            case FINGERPRINT -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, FingerprintViewModel.class);
            }
            case SENSOR8_HELP -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, SensorHelpViewModel.class);
            }
            // FCHECK_HELP_START maps to RallaRioViewModel, while FCHECK_HELP_END has its own
            // FcheckEndViewModel.
            case FCHECK_HELP_START -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, RallaRioViewModel.class);
            }
            case FCHECK_HELP_END -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, FcheckEndViewModel.class);
            }
            // Each of the three IVR types maps to a separate view model class.
            case IVR_S1 -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, Ivr1ViewModel.class);
            }
            case IVR_S2 -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, Ivr2ViewModel.class);
            }
            case IVR_ESIM -> {
                vm = (BaseTestViewModel) HashHelper.getViewModel(owner, IvrEsimViewModel.class);
            }
            // Reached only for a type with no case above; it throws NoWhenBranchMatchedException
            // rather than returning null, so a missing mapping fails at once.
            default -> {
                throw new NoWhenBranchMatchedException();
            }
        }

        return vm;
    }
}
