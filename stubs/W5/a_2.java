// Stand-in for Crashlytics' analytics event logger under its minified name: takes one event bundle.
package W5;

import android.os.Bundle;

public interface a_2 {
    void i(Bundle bundle);
}
