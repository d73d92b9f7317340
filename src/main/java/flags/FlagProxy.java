/*
 * FlagProvider wrapper around an IBinder that FlagProviderStub.asInterface could not resolve
 * locally. Its getters return false, 0, 0 or null without reading their arguments or the binder.
 * init does nothing, and asBinder returns the wrapped binder.
 */
package flags;

import android.os.IBinder;

public final class FlagProxy implements FlagProvider {
    public final IBinder binder;

    public FlagProxy(IBinder binder) {
        this.binder = binder;
    }

    public boolean getBooleanFlagValue(String key, boolean defaultValue, int source) {
        return false;
    }

    public int getIntFlagValue(String key, int defaultValue, int source) {
        return 0;
    }

    public long getLongFlagValue(String key, long defaultValue, int source) {
        return 0;
    }

    public String getStringFlagValue(String key, String defaultValue, int source) {
        return null;
    }

    public void init(com.google.android.gms.dynamic.IObjectWrapper objectWrapper) {
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
