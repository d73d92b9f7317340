package work

import app.collector.ResultCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import multitouch2.MultitouchTestFragment

/**
 * One status poll of the multitouch test dialog: the transaction's status is fetched from the
 * local repository and handed to ResultCollector 3, which acts on it and schedules the next poll.
 */
class FragmentCoroutine(
    private val fragment: MultitouchTestFragment
) : suspend (CoroutineScope) -> Unit {

    /** The form MultitouchTestFragment.launchCoroutine launches it in: no continuation yet, kind 2. */
    constructor(
        fragment: MultitouchTestFragment,
        completion: Continuation<*>?,
        kind: Int
    ) : this(fragment)

    /** Nothing is fetched without a transaction id or a local repository. */
    override suspend fun invoke(scope: CoroutineScope) {
        val txnId = fragment.txnId ?: return
        val repo = fragment.localRepository ?: return
        repo.getTxnStatusLocal(txnId, MultitouchTestFragment::class.java.simpleName)
            .collect(ResultCollector(3, fragment))
    }
}
