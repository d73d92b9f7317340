package app.capture3;

import android.graphics.Canvas;

import kotlin.jvm.functions.Function0;

/** The canvas the mode screen's QR screenshots are drawn on (ModeSelectionFragment.sharedLazy), made once on first use. */
public final class SharedValueInitializer implements Function0<Canvas> {
    public static final SharedValueInitializer INSTANCE = new SharedValueInitializer();

    private SharedValueInitializer() {
    }

    @Override
    public Canvas invoke() {
        return new Canvas();
    }
}
