package flingdefaults;

import android.view.ViewConfiguration;

/** Stand-in for Jetpack Compose's fling defaults under the name the code uses: the platform's scroll friction. */
public final class FrictionDefault {
    public static final float value = ViewConfiguration.getScrollFriction();

    private FrictionDefault() {
    }
}
