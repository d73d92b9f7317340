package app.pdd2

import `in`.dortavel.pdd.common.remote.model.PddImageStatus
import state.GroupReviewState

/**
 * One row of the PDD defect list: the image status from the server, the group it falls in
 * (Retry, IssueFound, Pending or IssueNone), and whether it opens its group.
 */
class ImageItem {
    /** Set before the row is listed; Java code reads and writes it as a field. */
    lateinit var status: PddImageStatus

    /** The row's group; the end screen sets it under this name. */
    @JvmField
    var state: GroupReviewState? = null

    /** The same group, as the list adapter names it. */
    var issue: GroupReviewState?
        get() = state
        set(value) {
            state = value
        }

    @JvmField
    var isFirst: Boolean = false
}
