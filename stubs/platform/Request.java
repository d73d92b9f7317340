// Stand-in for Jetpack Compose (ui.platform.ClipEntry), under the word name this app's code gives
// it: the ClipData a clipboard entry carries.
package platform;

import android.content.ClipData;

public final class Request {
    public final ClipData clipData;

    public Request(ClipData clipData) {
        this.clipData = clipData;
    }
}
