// Stand-in for Jetpack Compose.
// The animation duration scale of a coroutine context: always 1 (animations run at normal speed).
package Z;

import kotlin.coroutines.CoroutineContext;

public class d_2 {
    public static float k(CoroutineContext context) {
        return 1.0f;
    }
}
