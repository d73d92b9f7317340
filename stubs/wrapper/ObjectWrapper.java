// Stand-in for play-services-basement's ObjectWrapper (its constructor is private): a binder that
// carries one object across an IObjectWrapper parameter.
package wrapper;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapper<T> extends Binder implements IObjectWrapper {
    private final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The wrapped object, or null when the wrapper came from elsewhere. */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(IObjectWrapper wrapper) {
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) wrapper).value;
        }
        return wrapper == null ? null : (T) com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapper);
    }
}
