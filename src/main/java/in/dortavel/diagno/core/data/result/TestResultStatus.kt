/*
 * Models a diagnostic test's outcome as a sealed set of cases, each with a fixed integer
 * statusCode (SUCCESS 1, FAIL 0, SKIP -2, RETRY -3, PENDING -4). SUCCESS, SKIP and RETRY are
 * singletons, while FAIL and PENDING carry a reason object. resultCode turns a case into an
 * integer, and getResultFromCode maps an integer back to a case. Parcels carry no tag naming the
 * case, so the reader must pick the matching subclass's CREATOR.
 */
package `in`.dortavel.diagno.core.data.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class TestResultStatus(val statusCode: Int) : Parcelable {

    /**
     * FAIL reports its reason's statusCode instead of its own 0, so the specific failure stays
     * visible; PENDING reports -4 whatever its reason is.
     */
    @get:Keep
    val resultCode: Int
        get() {
            return when (this) {
                is SUCCESS -> statusCode
                is FAIL -> reason.statusCode
                is SKIP -> statusCode
                is RETRY -> statusCode
                is PENDING -> statusCode
            }
        }

    /** The case's name (SUCCESS, FAIL, SKIP, RETRY or PENDING), as reports to the box carry it. */
    val value: String
        get() = javaClass.simpleName

    data object SUCCESS : TestResultStatus(statusCode = 1) {
        override fun describeContents(): Int = 0
        /**
         * Writes one int, 1, which CREATOR reads and discards, so the read position matches what
         * was written.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SUCCESS> = object : Parcelable.Creator<SUCCESS> {
            // The object holds no state: the 1 written by writeToParcel is read past, and the same
            // instance comes back.
            override fun createFromParcel(`in`: Parcel): SUCCESS = SUCCESS.also { `in`.readInt() }
            override fun newArray(size: Int): Array<SUCCESS?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FAIL(val reason: ResultFailReason) : TestResultStatus(statusCode = 0) {
        override fun describeContents(): Int = 0
        /**
         * Only the reason's fields are written, with no marker for FAIL itself; createFromParcel
         * reads them back through ResultFailReason.CREATOR in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            reason.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<FAIL> {
            override fun createFromParcel(parcel: Parcel): FAIL {
                return FAIL(ResultFailReason.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<FAIL?> {
                return arrayOfNulls(size)
            }
        }
    }


    data object SKIP : TestResultStatus(statusCode = -2) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SKIP> = object : Parcelable.Creator<SKIP> {
            override fun createFromParcel(`in`: Parcel): SKIP = SKIP.also { `in`.readInt() }
            override fun newArray(size: Int): Array<SKIP?> = arrayOfNulls(size)
        }
    }

    data object RETRY : TestResultStatus(statusCode = -3) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RETRY> = object : Parcelable.Creator<RETRY> {
            override fun createFromParcel(`in`: Parcel): RETRY = RETRY.also { `in`.readInt() }
            override fun newArray(size: Int): Array<RETRY?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PENDING(val reason: ResultPendingReason) : TestResultStatus(statusCode = -4) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            reason.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<PENDING> {
            override fun createFromParcel(parcel: Parcel): PENDING {
                return PENDING(ResultPendingReason.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PENDING?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        @Keep
        fun getResultFromCode(integer: Int?): TestResultStatus? {
            // Fail reasons are tried first, so the fixed codes below match only when getFailReason
            // returns null for the value; a null or unmatched code then ends as null.
            ResultFailReason.getFailReason(integer)?.let {
                return FAIL(it)
            }

            // Code -4 always rebuilds PENDING with WAITING_RESULT, so any other pending reason is
            // not recovered from its code; 0 reaches this point only if getFailReason rejected it,
            // and then yields null.
            return when (integer) {
                1 -> SUCCESS
                -2 -> SKIP
                -3 -> RETRY
                -4 -> PENDING(reason = ResultPendingReason.WAITING_RESULT)
                else -> null
            }
        }
    }
}
