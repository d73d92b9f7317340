/*
 * Holds device, app and session details as one mutable record; every field is nullable, the first
 * sixteen default to an empty string and the last six to null.
 */
package `in`.dortavel.diagno.core.analytics.model.request

import androidx.annotation.Keep

@Keep
data class UserInfo(
    var brand: String? = "",
    var model: String? = "",
    var udid: String? = "",
    var deviceId: String? = "",
    var bundleId: String? = "",
    var os: String? = "",
    var os_version: String? = "",
    var quote: String? = "",
    var project_name: String? = "",
    var version: String? = "",
    var cec_version: String? = "",
    var cdp_version: String? = "",
    var source: String? = "",
    var isPddTest: String? = "",
    var agent: String? = "",
    var cdpSessionId: String? = "",
    var pddTxnId: String? = null,
    var amazon_txn_id: String? = null,
    var amzCode: String? = null,
    var flowType: String? = null,
    var fileName: DERFileName? = null,
    var sourceName: String? = null
)
