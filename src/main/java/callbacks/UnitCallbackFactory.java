package callbacks;

import android.content.Context;

import in.dortavel.diagno.network.ConnectivityPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import permissions.NetworkPermissions;

/**
 * One-argument callbacks of the SIM and eSIM live-call tests, by kind: 25 gives the permissions
 * the SIM test needs (location and phone state) for a context; 9, 27 and 29 are the state-change
 * callbacks of the eSIM live call's resume and the SIM test's resume and pause, which take the
 * Boolean answer and have nothing more to do.
 */
public final class UnitCallbackFactory implements Function1 {
    public final int kind;

    public UnitCallbackFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 25) {
            return ConnectivityPermissions.INSTANCE.getPermissions((Context) arg, NetworkPermissions.ACCESS_FINE_LOCATION,
                    NetworkPermissions.ACCESS_COARSE_LOCATION, NetworkPermissions.READ_PHONE_STATE);
        }
        return Unit.INSTANCE;
    }
}
