// Stand-in for play-services' internal binder base under its minified name: a local Binder that is
// its own IInterface, which the flag provider stub extends.
package Y4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class a_2 extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
