package results

import app.diagnostic.multimedia.MultimediaTestController
import app.diagnostic.multimedia.ProfileDiagnostics
import java.io.Serializable

/**
 * Run on the profile writer's executor: kind 1 hands the result code and its data to the
 * writer's diagnostics.
 */
class ResultTask(
    val controller: MultimediaTestController,
    val code: Int,
    val data: Serializable?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (controller.context as ProfileDiagnostics).onResultReceived(code, data)
            else -> throw IllegalStateException("Unknown result task kind $kind")
        }
    }
}
