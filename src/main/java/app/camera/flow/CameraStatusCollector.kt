/*
 * Turns flow values from the camera screen into actions, in one of two modes. With a nonzero mode
 * it expects Booleans, and on true it collects the view model's currentStatus with a mode-0 copy
 * of itself. Mode 0 expects DiagnoState values. On Start it clears the holder's phone position and
 * foldable manager. On Resumed it creates a FoldableManager on Android R and later, or starts the
 * camera directly on older versions.
 */
package app.camera.flow

import android.os.Build
import kotlinx.coroutines.flow.FlowCollector
import `in`.dortavel.diagno.cam.tests.photo.front.FrontCameraViewModel
import `in`.dortavel.diagno.core.data.enumdata.PhonePosition
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.ui.base.fragments.FoldableManager

class CameraStatusCollector(
    private val owner: CameraTestViewHolder,
    private val viewModel: FrontCameraViewModel,
    private val mode: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(
        value: Any?
    ) {
        // Each mode casts without checking, so a value of the other mode's type throws
        // ClassCastException.
        when (mode) {
            0 -> {
                val state = value as DiagnoState
                if (state == DiagnoState.Start) {
                    owner.phonePosition = PhonePosition.NONE
                    owner.foldableManager = null
                }
                if (state == DiagnoState.Resumed) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // A manager made once is kept through later Resumed states until the next
                        // Start clears it.
                        if (owner.foldableManager == null) {
                            owner.foldableManager = FoldableManager(
                                owner.fragmentManager, viewModel, owner, PhonePosition.CLOSE
                            )
                        }
                    } else {
                        viewModel.initiateCamera()
                    }
                }
            }

            else -> {
                collectStatus(value as Boolean)
            }
        }
    }

    suspend fun collectStatus(
        value: Boolean,
    ) {
        if (value) {
            viewModel.currentStatus.collect(CameraStatusCollector(owner, viewModel, 0))
        }
    }
}
