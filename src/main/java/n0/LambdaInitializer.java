package n0;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import in.dortavel.capture.camera.CaptureViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import painter.DrawablePainter;
import painter.HandlerHolder;

/**
 * Lazy initializers; kind picks what is made: 5 and 11 the capture view model that the capture
 * screens share with their activity (PddEndTestFragment, ModeSelectionFragment), 19 the drawable
 * callback of a DrawablePainter.
 */
public final class LambdaInitializer implements Function0 {
    public final int kind;
    public final Object owner;

    public LambdaInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
            case 11:
                return new ViewModelProvider(((Fragment) this.owner).requireActivity()).get(CaptureViewModel.class);
            case 19:
                return new PainterCallback((DrawablePainter) this.owner);
            default:
                throw new IllegalArgumentException("Unknown initializer kind " + this.kind);
        }
    }

    /**
     * Redraws the painter when its drawable invalidates (by moving the draw tick that onDraw reads)
     * and runs the drawable's scheduled frames on the main thread.
     */
    static final class PainterCallback implements Drawable.Callback {
        private final DrawablePainter painter;

        PainterCallback(DrawablePainter painter) {
            this.painter = painter;
        }

        private static Handler mainHandler() {
            return (Handler) ((Lazy) HandlerHolder.mainHandler).getValue();
        }

        @Override
        public void invalidateDrawable(Drawable who) {
            MutableState tick = this.painter.alpha3;
            tick.setValue(((Number) tick.getValue()).intValue() + 1);
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            mainHandler().postAtTime(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            mainHandler().removeCallbacks(what);
        }
    }
}
