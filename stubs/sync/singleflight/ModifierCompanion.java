// Stand-in for Jetpack Compose, under the word name this app's code uses: the empty
// modifier (Modifier.Companion).
package sync.singleflight;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion implements androidx.compose.ui.Modifier {
    public static final ModifierCompanion Instance = new ModifierCompanion();

    @Override
    public Modifier then(Modifier other) {
        return other;
    }
}
