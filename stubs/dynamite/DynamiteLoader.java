// Stand-in for play-services-basement's module version source (local descriptor and remote loader).
package dynamite;

import android.content.Context;

public interface DynamiteLoader {
    int getLocalVersion(Context context, String module);

    int loadModuleVersion(Context context, String module, boolean preferLocal);
}
