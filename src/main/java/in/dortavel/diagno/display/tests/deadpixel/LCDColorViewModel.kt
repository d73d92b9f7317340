/*
 * Supplies the settings of a screen colour-blink test from the current TestModel's extra data,
 * each with a fallback when data is missing: blink duration, colour list, result key,
 * '|'-separated variations and a tap-to-blink flag. Every accessor re-reads dataModel on each
 * call, so values follow the model as it changes. onStart routes its listener through onEvent with
 * a step that clears isStarted.
 */
package `in`.dortavel.diagno.display.tests.deadpixel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.Variation
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import java.util.ArrayList

class LCDColorViewModel(
    application: Application,
    saveState: SavedStateHandle
) : BaseTestViewModel(
    application,
    saveState
) {
    var isStarted: Boolean = false

    /**
     * Defaults to 1000 ms when extraData or its duration field is null.
     */
    fun blinkDurationInMillies(): Long = (dataModel.value as TestModel).extraData?.blinkDurationInMilles ?: 1000L

    // Falls back to white and black when no blink colours are configured
    val colorArray: IntArray
        get() = try {
            val blinkColors = (dataModel.value as TestModel?)?.extraData?.blinkColors
            if (blinkColors != null) {
                // Each configured colour is narrowed with toInt(); any failure while reading or
                // converting lands in the catch, which returns the same default pair.
                IntArray(blinkColors.size) { blinkColors[it].toInt() }
            } else {
                intArrayOf(-0x1, -0x1000000)
            }
        } catch (e: Exception) {
            intArrayOf(-0x1, -0x1000000)
        }
    /**
     * Same value as resultKey, including its default.
     */
    val questionId: String get() = resultKey
    override val resultKey: String
        get() = (dataModel.value as TestModel?)?.extraData?.questionId ?: "lcl"
    /**
     * Returns null only when no variations are configured; if reading throws midway, the entries
     * parsed so far are returned.
     */
    val variations: ArrayList<Variation>? get() {
            val variations = ArrayList<Variation>()
            try {
                val rawVariations = (dataModel.value as TestModel?)?.extraData?.variations ?: return null
                for (i in 0 until rawVariations.size) {
                    val rawVariation = rawVariations[i]
                    // Each entry holds two parts separated by '|'
                    val data =
                        rawVariation.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    // Trailing empty parts are dropped first, so "a|b" becomes Variation("a", "b",
                    // false) while "a|" and "a|b|c" are skipped.
                    if (data.size == 2) variations.add(Variation(data[0], data[1], false))
                }
                return variations
            } catch (e: Exception) {
                // DO NOTHING
            }
            return variations
        }

    /**
     * 1 when tapToBlink is true or unset, 0 only when it is explicitly false.
     */
    val isTapToBlink: Int get() = if ((dataModel.value as TestModel?)?.extraData?.tapToBlink ?: true) 1 else 0

    override fun onStart(
        state: DiagnoState,
        onChange: (data: Boolean) -> Unit
    ) {
        super.onStart(state, onEvent(onChange) {
            isStarted = false
        })
    }

    companion object {
        /** The start step's reset, as the accessor lambda runs it: the test counts as not started. */
        @JvmStatic
        fun resetStarted(viewModel: LCDColorViewModel) {
            viewModel.isStarted = false
        }
    }
}
