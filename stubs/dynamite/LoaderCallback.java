// Stand-in for play-services-basement's version policy: picks local or remote from both versions.
package dynamite;

import android.content.Context;

public interface LoaderCallback {
    VersionResult compareVersions(Context context, String module, DynamiteLoader loader);
}
