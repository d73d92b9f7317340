/*
 * Adapts a plain block into a suspend function over the pointer-input scope, handing it to
 * GestureRunner wrapped in a BlockRunner with mode 2.
 */
package app.coroutines

import app.compose.gesture.GestureRunner
import app.runner.BlockRunner
import pointerinput.PointerInputScope as ScopeHolder

class BlockInvocation(val block: () -> Unit) : suspend (ScopeHolder) -> Unit {

  override suspend fun invoke(scope: ScopeHolder) {
    GestureRunner.run(scope, BlockRunner(block, 2))
  }
}
