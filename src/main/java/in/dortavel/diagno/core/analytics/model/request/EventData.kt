/*
 * Holds one analytics event as a Gson-serializable payload in which every field is optional and
 * defaults to null, so a caller sets only the keys that apply to that event. The JSON key
 * sometimes differs from the property name, as with "mmdb" for micMaxDB and "subTestList" for
 * listResult, which holds nested events. Equality and hashing cover only six fields, so events
 * that differ only in fields such as phone, volume or url count as equal in sets and maps.
 */
package `in`.dortavel.diagno.core.analytics.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its members through shrinking, because Gson reads them by reflection;
 * JvmOverloads gives Java callers constructors that take leading subsets of the arguments.
 */
@Keep
data class EventData @JvmOverloads constructor(
    @SerializedName(value = "testId") val testId: String? = null,
    @SerializedName(value = "resultKey") val resultKey: String? = null,
    @SerializedName(value = "type") val type: String? = null,
    @SerializedName(value = "count") val count: Int? = null,
    @SerializedName(value = "phone") val phone: String? = null,
    @SerializedName(value = "result") val result: Int? = null,
    @SerializedName(value = "list") val list: List<String>? = null,
    @SerializedName(value = "subTestList") val listResult: List<EventData>? = null,
    @SerializedName(value = "volume") val volume: String? = null,
    @SerializedName(value = "mmdb") val micMaxDB: String? = null,
    @SerializedName(value = "mode") val mode: String? = null,
    @SerializedName(value = "brand") val pddPrimaryBrand: String? = null,
    @SerializedName(value = "model") val pddPrimaryModel: String? = null,
    @SerializedName(value = "udid") val pddPrimaryUdid: String? = null,
    @SerializedName(value = "source") val pddPrimarySource: String? = null,
    @SerializedName(value = "pddId") val pddPrimaryTxnId: String? = null,
    @SerializedName(value = "overall_status") val overall_status: String? = null,
    @SerializedName(value = "oldPddId") val oldPddTxnId: String? = null,
    @SerializedName(value = "side") val side: String? = null,
    @SerializedName(value = "error") val error: String? = null,
    @SerializedName(value = "url") val url: String? = null,
    @SerializedName(value = "reason") val reason: String? = null,
    @SerializedName(value = "pdd_test_failed_defects") val pdd_test_failed_defects: String? = null,
    @SerializedName(value = "end_state") val end_state: String? = null,
    @SerializedName(value = "test_retry_pdd_end_") val test_retry_pdd_end_: String? = null
) {
    // Equality only considers the test identity and its outcome fields.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null javaClass, so a null argument returns false here.
        if (javaClass != other?.javaClass) return false
        other as EventData
        if (testId != other.testId) return false
        if (resultKey != other.resultKey) return false
        if (type != other.type) return false
        if (count != other.count) return false
        // List equality checks elements in order, so ["a","b"] and ["b","a"] are not equal;
        // listResult is not compared.
        if (list != other.list) return false
        if (result != other.result) return false
        return true
    }

    // Hashes the same fields that equals compares.
    override fun hashCode(): Int {
        // A null field adds 0, so an event with all six fields null hashes to 0; any field added
        // to equals must also be added here.
        var h = testId?.hashCode() ?: 0
        h = 31 * h + (resultKey?.hashCode() ?: 0)
        h = 31 * h + (type?.hashCode() ?: 0)
        h = 31 * h + (count?.hashCode() ?: 0)
        h = 31 * h + (list?.hashCode() ?: 0)
        h = 31 * h + (result?.hashCode() ?: 0)
        return h
    }
}
