/*
 * Holds the values of a QR code request and moves them between Android components as a Parcel.
 * writeToParcel writes nine strings in declaration order and then three nullable values, and
 * CREATOR reads them back in that same order, so a field change must be made in both places.
 * getQrCodeData turns nullable inputs into a SealedResult and uses isValid to decide whether every
 * required value is present.
 */
package `in`.dortavel.pdd.common.net.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import `in`.dortavel.pdd.common.error.SealedResult
import `in`.dortavel.pdd.common.sealed.TestFlowState
import `in`.solralio.api.kotlin.exception.APIException

@Keep
data class QrCodeData(
    var account: String = "",
    var mode: String = "",
    var pddTxnId: String = "",
    var socketId: String? = null,
    var deviceId: String? = "",
    var type: String = "",
    val osType: String = "ANDROID",
    var lk: String?,
    var seu: String? = "",
    var clt : Int? = null,
    var srf: Boolean? = null,
    var ife: Boolean? = false,
) : IBaseRequest, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(mode)
        parcel.writeString(pddTxnId)
        parcel.writeString(socketId)
        parcel.writeString(deviceId)
        parcel.writeString(type)
        parcel.writeString(osType)
        parcel.writeString(lk)
        parcel.writeString(seu)
        // Nullable values are written as a presence flag followed by the value
        if(clt == null) parcel.writeInt(0)
        else {
            // A flag of 1 tells the reader that a value follows; without the flag the reader would
            // take the wrong int and shift every later field.
            parcel.writeInt(1)
            parcel.writeInt(clt!!)
        }
        if(srf != null) {
            parcel.writeInt(1)
            // Booleans travel as 1 or 0, so srf = false writes 1 then 0 and reads back as false,
            // not null.
            parcel.writeInt(if(srf!!) 1 else 0)
        } else parcel.writeInt(0)
        if(ife != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(ife!!) 1 else 0)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeData> = object : Parcelable.Creator<QrCodeData> {
            override fun createFromParcel(parcel: Parcel): QrCodeData {
                // Null account, mode, pddTxnId and type strings become empty, a null osType
                // becomes ANDROID, and the other strings stay null.
                return QrCodeData(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString() ?: "",
                    parcel.readString()?:"ANDROID",
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<QrCodeData?> {
                return arrayOfNulls(size)
            }
        }

        @Keep
        fun getQrCodeData(account: String?, mode: String?, pddTxnId: String?, socketId: String?,
                           deviceId: String?, type: String?,legoKey: String, endUrl: String,isFirstEntry: Boolean?): SealedResult<QrCodeData> {
            val result: SealedResult<QrCodeData>
            // All five values checked here are non-null, while deviceId may still be null; both
            // success branches set srf to true and leave clt null.
            if(isValid(account, mode, pddTxnId, socketId, type)) {
                result = SealedResult.OnSuccess(
                    QrCodeData(
                        account!!, mode!!, pddTxnId!!, socketId!!, deviceId,
                        type!!, lk = legoKey, seu = endUrl, srf = true, ife = isFirstEntry
                    )
                )
            } else if(account != null && pddTxnId != null && type != null && (mode == TestFlowState.WithoutSocketFlow.INSTANCE.mode || mode == TestFlowState.AutomateFlow.INSTANCE.mode)) {
                // Reached when isValid fails but account, pddTxnId and type are present and mode
                // equals the mode of WithoutSocketFlow or AutomateFlow; socketId is stored as
                // null.
                result = SealedResult.OnSuccess(
                    QrCodeData(
                        account, mode!!, pddTxnId, null, deviceId, type, lk = legoKey, seu = endUrl,
                        srf = true
                        , ife = isFirstEntry
                    )
                )
            } else {
                // Any other combination, such as a null account, yields an INVALID_REQUEST error
                // instead of an instance.
                result = SealedResult.OnError(APIException(APIException.Kind.INVALID_REQUEST, "Not initialised"))
            }
            return result
        }

        @Keep
        fun isValid(account: String?, mode: String?, pddTxnId: String?, socketId: String?, type: String?): Boolean {
            // Only nullness is checked, so an empty account string still counts as valid.
            return account != null && mode != null && pddTxnId != null && socketId != null && type != null
        }
    }
}
