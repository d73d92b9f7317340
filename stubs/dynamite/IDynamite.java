// Stand-in for play-services-basement's IDynamite loader binder: raw transactions and the cursor query.
package dynamite;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IDynamite {
    Parcel obtainParcel();

    /** Runs transaction code with the request, recycling it, and returns the reply. */
    Parcel transact(int code, Parcel request) throws RemoteException;

    IObjectWrapper queryModuleCursor(IObjectWrapper context, String module, boolean preferLocal, long requestTime)
            throws RemoteException;
}
