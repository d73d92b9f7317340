/*
 * Implements a Kotlin Function1 whose invoke dispatches on the kind fixed at construction. Kinds 0
 * to 9, and any kind outside 0 to 22, return Unit without using the argument beyond a cast or a
 * status read, so a wrong argument type shows up only as an exception. Kinds 10 to 22 forward the
 * argument to a static helper and return whatever it returns.
 */
package app.camera.flow;

import kotlin.Unit;

import app.diagnostic.collect.TestBodyViewHolder;

import android.content.Context;

import in.dortavel.diagno.core.events.InlinePopupViewModel;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.sensors.tests.infrared.InfraredViewModel;
import in.dortavel.diagno.sensors.tests.ivr.Ivr1ViewModel;
import in.dortavel.diagno.sensors.tests.ivr.Ivr2ViewModel;
import in.dortavel.diagno.sensors.tests.ivr.IvrEsimViewModel;
import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;
import in.dortavel.diagno.sensors.tests.light.LightViewModel;
import in.dortavel.diagno.sensors.tests.lightsecondary.LightSecondaryViewModel;
import in.dortavel.diagno.sensors.tests.proximity.ProximityViewModel;

import kotlin.jvm.functions.Function1;

// One callback class shared by several call sites; kind selects the behaviour.
public final class ViewModelInvoker implements Function1 {
    /**
     * Chosen by the creator. CameraTestViewHolder uses 0 when variant 0 pauses on open, and 3 when
     * other variants pause on close.
     */
    public final int kind;

    public ViewModelInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // The cast throws ClassCastException for a non-Boolean argument. Reading MODE also
            // ensures CameraTestViewHolder is initialized, because MODE is set in a static block
            // and is not a compile-time constant.
            case 0:
                {
                    Boolean value = (Boolean) o;
                    int mode = CameraTestViewHolder.MODE;
                    return unit;
                }
            // Calls getStatus on the Resource, which throws NullPointerException for a null
            // argument, and returns Unit whatever the status is.
            case 1:
                {
                    ((Resource) o).getStatus();
                    Resource.Status success = Resource.Status.SUCCESS;
                    return unit;
                }
            // Only the cast to Resource is checked, so a null argument passes.
            case 2:
                {
                    Resource resource = (Resource) o;
                    return unit;
                }
            // Behaves the same as kind 0.
            case 3:
                {
                    Boolean value = (Boolean) o;
                    int mode = CameraTestViewHolder.MODE;
                    return unit;
                }
            // Behaves the same as kind 1.
            case 4:
                {
                    ((Resource) o).getStatus();
                    Resource.Status success = Resource.Status.SUCCESS;
                    return unit;
                }
            // Cases 5 to 9 are the view models' result callbacks that ignore their Boolean. Cases 10
            // to 22 return the named view model helper's result; each casts to Boolean except 17,
            // which needs a Context.
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return IvrEsimViewModel.onStartTestStopped((Boolean) o);
            case 11:
                return IvrEsimViewModel.onSuccessTestStopped((Boolean) o);
            case 12:
                return IvrViewModel.ignorePermissionCheckCallback((Boolean) o);
            case 13:
                return IvrViewModel.ignorePermissionRequestCallback((Boolean) o);
            case 14:
                return IvrViewModel.ignorePermissionGrantedCallback((Boolean) o);
            case 15:
                return IvrViewModel.ignoreDeniedCallback((Boolean) o);
            case 16:
                return IvrViewModel.ignoreFailCallback((Boolean) o);
            case 17:
                return IvrViewModel.requiredPermissionItems((Context) o);
            case 18:
                return IvrViewModel.ignoreSkipCallback((Boolean) o);
            case 19:
                return LightViewModel.ignoreStopFlag((Boolean) o);
            case 20:
                return LightSecondaryViewModel.ignoreStopFlag((Boolean) o);
            case 21:
                return InlinePopupViewModel.onStateResult((Boolean) o);
            case 22:
                return ProximityViewModel.ignoreStopFlag((Boolean) o);
            // Reached for any kind above 22 or below 0; it casts to Boolean and reads
            // TestBodyViewHolder.DEFAULT_KIND before returning Unit.
            default:
                {
                    Boolean value = (Boolean) o;
                    int mode = TestBodyViewHolder.DEFAULT_KIND;
                    return unit;
                }
        }
    }
}
