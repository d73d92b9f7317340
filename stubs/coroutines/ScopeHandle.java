// Stand-in for Jetpack Compose (the CoroutineScope rememberCoroutineScope hands out), under the
// word name this app's code gives it.
package coroutines;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeHandle extends CoroutineScope {
}
