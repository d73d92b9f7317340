/*
 * Converts an IBinder to a FlagProvider. Null gives null, and a local object registered under the
 * IFlagProvider descriptor is returned as is. Any other binder is wrapped in a FlagProxy.
 */
package flags;

import android.os.IBinder;
import android.os.IInterface;

public abstract class FlagProviderStub extends Y4.a_2 implements FlagProvider {
    public static FlagProvider asInterface(IBinder binder) {
        FlagProvider provider = null;
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
            provider = localInterface instanceof FlagProvider ? (FlagProvider) localInterface : new FlagProxy(binder);
        }
        return provider;
    }
}
