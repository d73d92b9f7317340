// Stand-in for Jetpack Compose, under the word name this app's code uses: the empty
// modifier (Modifier.Companion).
package ui;

import androidx.compose.ui.Modifier;

public final class ModifierRoot implements androidx.compose.ui.Modifier {
    public static final ModifierRoot INSTANCE = new ModifierRoot();

    @Override
    public Modifier then(Modifier other) {
        return other;
    }
}
