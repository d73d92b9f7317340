package engine

/**
 * The state-change callback the long-duration engine passes with its pauses (kind 13, the
 * permission request's pause): the pause needs no follow-up, the pending state's resolver does the
 * rest.
 */
class EngineCallback(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(changed: Boolean) {
    }
}
