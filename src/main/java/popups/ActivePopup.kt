package popups

/**
 * One popup question shown in the PopupBottomSheet: the request, its skip label, the callback that
 * receives the answer, and the timeout values. processed is set once the popup is answered,
 * dismissed or timed out, after which its row ignores clicks; isSelected holds the answer and
 * selectedSound the option chosen for an animal-sound question.
 */
class ActivePopup(
    @JvmField val request: PopupRequest,
    @JvmField val skipLabel: String?,
    @JvmField val onComplete: (Any?) -> Unit,
    @JvmField val timeoutMs: Long,
    @JvmField val startTime: Long,
    @JvmField val remainingMs: Long,
) {
    @JvmField var processed: Boolean = false
    @JvmField var isSelected: Boolean? = null
    @JvmField var selectedSound: Int? = null
}
