// Stand-in for Jetpack Compose (ui.tooling): a previewed infinite transition, under the name the
// code uses. transition.animations are its running animations: B the animation spec, z the
// converter of its value type.
package app.ui.transition;

import java.util.ArrayList;
import java.util.List;

public class TransitionHost {
    public static final class Animation {
        public Object B;
        public Object z;
    }

    public static final class Transition {
        public final List<Animation> animations = new ArrayList<>();
    }

    public final Transition transition = new Transition();
}
