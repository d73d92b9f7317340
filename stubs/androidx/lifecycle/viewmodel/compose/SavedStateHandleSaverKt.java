// Stand-in for lifecycle-viewmodel-compose's SavedStateHandleSaver: b is the save step of the
// saver it builds for a mutable state, which saves the state's current value with the inner saver.
package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.Z_2;

import saver.SaveRequest;
import saver.ValueSaver;

public final class SavedStateHandleSaverKt {
    private SavedStateHandleSaverKt() {
    }

    public static Object b(ValueSaver saver, SaveRequest scope, Z_2 state) {
        return saver.save(scope, state.getValue());
    }
}
