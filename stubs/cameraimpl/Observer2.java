package cameraimpl;

import androidx.lifecycle.Observer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for CameraX's adapter from a LiveData observer to an observable's listener: while
 * active, each value the live data posts goes to the listener on the listener's executor.
 */
public class Observer2 implements Observer<Object> {

    /** The listener side: it receives each value. */
    public interface ValueListener {
        void onValue(Object value);
    }

    public final AtomicBoolean active = new AtomicBoolean(true);
    public final ValueListener listener;
    public final Executor executor;

    public Observer2(ValueListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void onChanged(Object value) {
        executor.execute(() -> {
            if (active.get()) {
                listener.onValue(value);
            }
        });
    }
}
