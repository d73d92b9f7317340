package logs

import app.diagno.fragments2.AutomaticGroupFragment
import app.overscroll.OpOwner
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoViewModel

/** The app's merged helpers under this name; the retest sheet is app.compat.AppLog's. */
object AppLog {
    /** Runs owner's pending operations; the second argument is passed as null by its caller. */
    @JvmStatic
    fun flush(owner: OpOwner, unused: Any?) {
        owner.flush()
    }

    /** Opens the retest sheet for the tests in mappedIds (group id to test ids). */
    @JvmStatic
    fun startRetest(fragment: AutomaticGroupFragment, diagnoViewModel: DiagnoViewModel, mappedIds: Map<*, *>, resetEnabled: Boolean) {
        app.compat.AppLog.showRetestSheet(fragment, diagnoViewModel, mappedIds, resetEnabled)
    }
}
