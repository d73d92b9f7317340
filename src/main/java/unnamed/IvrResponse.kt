/*
 * Gson model mapping the JSON field rid to rId; @Keep stops shrinking from removing it.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IvrResponse(
    @SerializedName("rid")
    val rId: String
)
