/*
 * Pairs a wrapped session key with the payload it encrypted.
 */
package `in`.dortavel.diagno.core.security

import androidx.annotation.Keep

@Keep
data class LockedData(val key: String?, val data: String?){

}
