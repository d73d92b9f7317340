// Stand-in for Jetpack Compose (lottie-compose): LottieAnimatable under its minified name. It holds
// the composition, the progress g(), the iteration count f(), the iteration z, reverse-on-repeat A,
// the speed h() and the mutex b0 that its animations run under. Nothing is drawn.
package M3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public class h_2 implements app.animation.AnimationState {
    public Object composition;
    public float progress;
    public int iterations = 1;
    public float speed = 1.0f;
    public boolean isPlaying;
    public final MutableState<Object> z = SnapshotStateKt.mutableStateOf(1);
    public final MutableState<Object> A = SnapshotStateKt.mutableStateOf(false);
    public final Mutex b0 = MutexKt.Mutex(false);

    public float g() {
        return progress;
    }

    public int f() {
        return iterations;
    }

    public float h() {
        return speed;
    }

    /** Stops a running animation where it is. */
    public void d() {
        isPlaying = false;
    }

    @Override
    public float getProgress() {
        return progress;
    }
}
