package D;

import java.util.Set;

/** Stand-in for CameraX's QuirkSettings under its minified name: which quirks are on or off. */
public final class m0_2 {

    public final boolean defaultEnabled;
    public final Set<Class<?>> forceEnabled;
    public final Set<Class<?>> forceDisabled;

    public m0_2(boolean defaultEnabled, Set<Class<?>> forceEnabled, Set<Class<?>> forceDisabled) {
        this.defaultEnabled = defaultEnabled;
        this.forceEnabled = forceEnabled;
        this.forceDisabled = forceDisabled;
    }
}
