// Stand-in for Jetpack Compose (foundation.text): opening and closing a field's text input
// session, under the name the code uses. There is no keyboard here: a session is only recorded.
package textfield;

import java.util.WeakHashMap;

import scopes.ScopeHolder;
import scopes.ScopeLauncher;

public final class TextFieldSessions {
    private static final WeakHashMap<Object, Object> OPEN = new WeakHashMap<>();

    private TextFieldSessions() {
    }

    public static void open(ScopeHolder holder, Object fieldState, Object value, ScopeLauncher launcher, Object handle) {
        OPEN.put(fieldState, handle);
    }

    public static void close(Object fieldState) {
        OPEN.remove(fieldState);
    }

    public static boolean isOpen(Object fieldState) {
        return OPEN.containsKey(fieldState);
    }
}
