package app.runner

/**
 * A tap handler that runs block; the tap position it gets is not used. kind is the lambda's
 * index (BlockInvocation builds it with 2).
 */
class BlockRunner(val block: () -> Unit, val kind: Int) : (Any?) -> Unit {
    override fun invoke(position: Any?) {
        block()
    }
}
