package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableLongState;

import app.button.ButtonBody;
import app.button.ButtonProps;
import app.button.ThrottledClick;
import g0.S_2;
import kotlin.jvm.functions.Function0;

/** The app's button composable and the painter of its icon. */
public final class ButtonFunctions {
    private ButtonFunctions() {
    }

    /**
     * A button showing the props' text, and their icon when one is set. While enabled, a press runs
     * onClick, except a press that comes throttleMs or less after the last accepted one.
     */
    public static void Button(long throttleMs, ButtonProps props, Function0 onClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.S(-1340937012);
        Object lastClickTime = impl.H();
        if (lastClickTime == androidx.compose.runtime.j.a) {
            lastClickTime = new MutableLongState(0L);
            impl.d0(lastClickTime);
        }
        ThrottledClick click = new ThrottledClick(throttleMs, onClick, (MutableLongState) lastClickTime);
        if (props.enabled) {
            impl.startClickable(click);
        }
        new ButtonBody(props, props.iconResId == null ? 0 : 1).invoke(new S_2(), composer, 0);
        if (props.enabled) {
            impl.endClickable();
        }
        impl.p(false);
    }

    /** The painter of a drawable resource, as painterResource gives it. */
    public static S0.b_2 iconPainter(int iconResId, ComposerImpl composer) {
        return android.support.v4.media.session.e_2.E(iconResId, 0, composer);
    }
}
