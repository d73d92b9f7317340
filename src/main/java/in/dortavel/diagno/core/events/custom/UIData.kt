/*
 * Carries the text and optional click callbacks for a prompt with positive and negative buttons;
 * isCancelable defaults to false.
 */
package `in`.dortavel.diagno.core.events.custom

import androidx.annotation.Keep

@Keep
data class UIData(
    val type: String,
    val title: String?,
    val message: String?,
    val positiveBtnText: String?,
    val negativeBtnText: String?,
    val onPosBtnClick: (() -> Unit)?,
    val onNegBtnClick: (() -> Unit)?,
    val isCancelable: Boolean = false
)
