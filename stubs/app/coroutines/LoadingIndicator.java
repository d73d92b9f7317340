// Stand-in for Jetpack Compose (material3): CircularProgressIndicator (modifier, colour, stroke
// width, track colour, stroke cap) under the word name this app's code uses. It only draws, and
// nothing is drawn here.
package app.coroutines;

import androidx.compose.runtime.k_2;

public final class LoadingIndicator {
    private LoadingIndicator() {
    }

    public static void draw(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap, k_2 composer, int changed) {
    }
}
