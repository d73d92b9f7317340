// Stand-in for lifecycle-runtime-compose (built on Jetpack Compose): the body of the callback that
// dropUnlessStarted/dropUnlessResumed give, under its minified name a: block runs only while the
// owner's lifecycle is at least state, and is dropped otherwise.
@file:JvmName("DropUnlessLifecycleKt")
package androidx.lifecycle.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun a(lifecycleOwner: LifecycleOwner, state: Lifecycle.State, block: () -> Unit) {
    if (lifecycleOwner.lifecycle.currentState.isAtLeast(state)) {
        block()
    }
}
