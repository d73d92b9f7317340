// Stand-in for a lifecycle observer of lifecycle-runtime-compose under its minified name: kind 2
// runs its first action when the owner resumes and its second when it pauses.
package androidx.lifecycle.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class e_2 implements LifecycleEventObserver {
    private final int kind;
    private final Function0 first;
    private final Function0 second;

    public e_2(int kind, Function0 first, Function0 second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            first.invoke();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            second.invoke();
        }
    }
}
