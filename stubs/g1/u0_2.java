// Stand-in for Jetpack Compose (androidx.compose.ui.platform, minified): a holder whose float
// state x a collected flow keeps current (ResultCollector kind 16).
package g1;

public class u0_2 {
    public final FloatState x = new FloatState();

    public static final class FloatState {
        private float value;

        public float getFloatValue() {
            return value;
        }

        public void setFloatValue(float value) {
            this.value = value;
        }
    }
}
