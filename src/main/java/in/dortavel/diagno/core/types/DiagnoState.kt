/*
 * Models the lifecycle state of a diagnosis run as singleton states plus one Pending case that
 * carries a reason, the prior state and a callback. Each state wraps an EventTypes value whose id
 * is its text form, and getStateFromId maps an id back to a state. The companion functions return
 * fixed groupings of these states, building a new array on each call.
 */
package `in`.dortavel.diagno.core.types

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class DiagnoState(@Keep val eventType: EventTypes): Parcelable {

    @Parcelize
    object Start: DiagnoState(EventTypes.START)

    @Parcelize
    object Paused: DiagnoState(EventTypes.PAUSED)

    @Parcelize
    object Resumed: DiagnoState(EventTypes.RESUMED)

    @Parcelize
    object Stopped: DiagnoState(EventTypes.STOPPED)

    @Parcelize
    object Suspended: DiagnoState(EventTypes.SUSPENDED)

    @Parcelize
    object Completed: DiagnoState(EventTypes.COMPLETED)

    @Parcelize
    object Failed: DiagnoState(EventTypes.FAILED)

    @Parcelize
    object Retest: DiagnoState(EventTypes.RETEST)

    @Parcelize
    object Skipped: DiagnoState(EventTypes.SKIPPED)

    /**
     * Pending is the only case with per-instance data, so it is a data class compared by value,
     * unlike the singleton objects.
     */
    @Parcelize
    data class Pending(val reason: StatusPendingReason, val fromState: DiagnoState?, val onChange: (Boolean) -> Unit, val customConfig: EventTypes? = null):
        DiagnoState(EventTypes.PENDING)

    @Parcelize
    object None: DiagnoState(EventTypes.NONE)

    /**
     * Returns the event id, the same text getStateFromId takes back.
     */
    override fun toString(): String {
        return this.eventType.id
    }

    /**
     * The groups overlap: Stopped is in both retest groups, and Retest is in retestStates but not
     * runnableRetestStates; Start and Pending are in no group.
     */
    companion object {
        @Keep
        fun runnableStates() = arrayOf(
            None,
            Paused,
            Resumed
        )

        @Keep
        fun autoRunnableStates() = arrayOf(None, Suspended)

        @Keep
        fun runnableRetestStates() = arrayOf(
            Failed,
            Skipped,
            Paused,
            Stopped,
            Suspended
        )

        @Keep
        fun retestStates() = arrayOf(
            Failed,
            Retest,
            Skipped,
            Stopped
        )

        @Keep
        fun completeState() = arrayOf(
            Completed,
            Failed,
            Retest,
            Skipped
        )

        @Keep
        fun getStateFromId(id: String): DiagnoState {
            return when(EventTypes.getById(id)){
                EventTypes.START -> Start
                EventTypes.PAUSED -> Paused
                EventTypes.RESUMED -> Resumed
                EventTypes.STOPPED -> Stopped
                EventTypes.SUSPENDED -> Suspended
                EventTypes.COMPLETED -> Completed
                EventTypes.FAILED -> Failed
                // An id alone cannot supply Pending's reason, prior state or callback, so PENDING
                // falls back to None, as does any id that matches no listed entry.
                EventTypes.PENDING -> None
                EventTypes.RETEST -> Retest
                EventTypes.SKIPPED -> Skipped
                EventTypes.NONE -> None
                else -> None
            }
        }
    }

}
