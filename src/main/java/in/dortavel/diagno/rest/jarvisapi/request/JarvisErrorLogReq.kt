/*
 * An error report for a session and an optional transaction. jsonData defaults to an empty map.
 */
package `in`.dortavel.diagno.rest.jarvisapi.request

import androidx.annotation.Keep

@Keep
data class JarvisErrorLogReq(
    val cdpSessionId:String,
    val txnId:String?,
    val errorCode:String,
    val message:String,
    var jsonData: Map<String, String>? = mutableMapOf(
    )
)
