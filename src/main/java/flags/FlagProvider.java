/*
 * Binder interface for reading flag values by key. Each typed getter takes the key, a default and
 * an int source.
 */
package flags;

import android.os.IInterface;

public interface FlagProvider extends IInterface {
    void init(com.google.android.gms.dynamic.IObjectWrapper objectWrapper);

    boolean getBooleanFlagValue(String key, boolean defaultValue, int source);

    int getIntFlagValue(String key, int defaultValue, int source);

    long getLongFlagValue(String key, long defaultValue, int source);

    String getStringFlagValue(String key, String defaultValue, int source);
}
