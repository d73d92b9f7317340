/*
 * Maps each camera test view type to the view holder that draws its list item, inflating a body
 * layout into the item when that holder needs one. Branches are checked in order, and the first
 * whose CameraTestType view type equals viewType wins. If two types shared a view type, the later
 * one would never be reached. An unknown view type gives null.
 */
package `in`.dortavel.diagno.cam.ui.holders

import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import app.camera.continuation.CameraItemViewHolder
import app.camera.flow.CameraTestViewHolder
import app.diagnostic.collect.TestBodyViewHolder
import app.stress.ui.LongDurationHelpViewHolder
import bindings.layoutInflater
import `in`.dortavel.diagno.cam.types.CameraTestType
import `in`.dortavel.diagno.cam.ui.databinding.CshBodyCameraBinding
import `in`.dortavel.diagno.cam.ui.databinding.CshBodyFrontVideoBinding
import `in`.dortavel.diagno.cam.ui.databinding.CshBodyRearVideoBinding
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.holder.AbstTestHolder
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import secondarycamera.SecondaryCameraViewHolder

/**
 * The nullable activity goes to AbstTestHolder and is read back through getActivity in the
 * branches that pass it on.
 */
@Keep
class CameraTestHolder(
    activity: FragmentActivity?
) : AbstTestHolder(
    activity
) {

    override fun getViewHolder(
        itemViewBinding: CshTestListItemLayoutBinding, viewType: Int
    ): BaseTestItemViewHolder? {
        // A when with no subject evaluates each getViewType call in turn until one matches.
        when {
            viewType == CameraTestType.BACK_CAMERA.getViewType() -> {
                // Inflating with attachToParent true places the body inside the item's bodyLayout
                // root at once, so the holder receives a binding that is already in the view
                // hierarchy. The cast throws if that root is not a ViewGroup.
                val inflater = itemViewBinding.layoutInflater
                val viewGroup = itemViewBinding.bodyLayout.root as ViewGroup
                val viewBinding = CshBodyCameraBinding.inflate(inflater, viewGroup, true)
                // The trailing integer is passed unchanged to CameraItemViewHolder. The
                // back-camera, box and fcheck branches differ only in this value: 4, 0, 1, 3 and
                // 2.
                return CameraItemViewHolder(getActivity(), itemViewBinding, viewBinding, 4)
            }
            viewType == CameraTestType.FRONT_CAMERA.getViewType() -> {
                val inflater = itemViewBinding.layoutInflater
                val viewGroup = itemViewBinding.bodyLayout.root as ViewGroup
                val viewBinding = CshBodyCameraBinding.inflate(inflater, viewGroup, true)
                // Front and secondary-front both use CameraTestViewHolder with the same body
                // layout and differ only in the integer 0 or 1.
                return CameraTestViewHolder(getActivity(), itemViewBinding, viewBinding, 0)
            }
            viewType == CameraTestType.FRONT_CAMERA_SECONDARY.getViewType() -> {
                val inflater = itemViewBinding.layoutInflater
                val viewGroup = itemViewBinding.bodyLayout.root as ViewGroup
                val viewBinding = CshBodyCameraBinding.inflate(inflater, viewGroup, true)
                return CameraTestViewHolder(getActivity(), itemViewBinding, viewBinding, 1)
            }
            viewType == CameraTestType.CAMERA_FLASH.getViewType() -> {
                // Both flash tests use the bare item with no inflated body, passing 9 or 7 to
                // TestBodyViewHolder.
                return TestBodyViewHolder(itemViewBinding, 9)
            }
            viewType == CameraTestType.FRONT_CAMERA_FLASH.getViewType() -> {
                return TestBodyViewHolder(itemViewBinding, 7)
            }
            viewType == CameraTestType.VIDEO.getViewType() -> {
                val inflate = itemViewBinding.layoutInflater
                val viewGroup: ViewGroup = itemViewBinding.bodyLayout.root as  ViewGroup
                // Rear video inflates its own layout, while the camera branches all reuse
                // CshBodyCameraBinding.
                val viewBinding = CshBodyRearVideoBinding.inflate(inflate, viewGroup, true)
                return LongDurationHelpViewHolder(itemViewBinding, viewBinding, 2, )
            }

            viewType == CameraTestType.VIDEO_FRONT.getViewType() -> {
                val inflate = itemViewBinding.layoutInflater
                val viewGroup: ViewGroup = itemViewBinding.bodyLayout.root as ViewGroup
                // Front video uses the front-video layout with the same holder class, passing 1
                // where rear video passes 2.
                val bViewBinding = CshBodyFrontVideoBinding.inflate(inflate, viewGroup, true)
                return LongDurationHelpViewHolder(itemViewBinding, bViewBinding, 1, )
            }
            viewType == CameraTestType.SECONDARY_CAMERA_FRONT.getViewType() -> {
                val inflater = itemViewBinding.layoutInflater
                val viewGroup = itemViewBinding.bodyLayout.root as ViewGroup
                val viewBinding = CshBodyCameraBinding.inflate(inflater, viewGroup, true)
                // SecondaryCameraViewHolder takes no activity, unlike the other camera holders.
                // Front and wide-angle back pass 0 and 1.
                return SecondaryCameraViewHolder(itemViewBinding, viewBinding, 0)
            }
            viewType == CameraTestType.WIDE_ANGLE_CAMERA_BACK.getViewType() -> {
                val inflater = itemViewBinding.layoutInflater
                val viewGroup = itemViewBinding.bodyLayout.root as ViewGroup
                val viewBinding = CshBodyCameraBinding.inflate(inflater, viewGroup, true)
                return SecondaryCameraViewHolder(itemViewBinding, viewBinding, 1)
            }
            viewType == CameraTestType.BOX_BACK_CAMERA.getViewType() -> {
                val inflater = itemViewBinding.layoutInflater
                val viewGroup = itemViewBinding.bodyLayout.root as ViewGroup
                val viewBinding = CshBodyCameraBinding.inflate(inflater, viewGroup, true)
                return CameraItemViewHolder(getActivity(), itemViewBinding, viewBinding, 0)
            }
            viewType == CameraTestType.BOX_FRONT_CAMERA.getViewType() -> {
                val inflater = itemViewBinding.layoutInflater
                val viewGroup = itemViewBinding.bodyLayout.root as ViewGroup
                val viewBinding = CshBodyCameraBinding.inflate(inflater, viewGroup, true)
                return CameraItemViewHolder(getActivity(), itemViewBinding, viewBinding, 1, )
            }
            viewType == CameraTestType.FCHECK_BACK_CAMERA.getViewType() -> {
                val inflater = itemViewBinding.layoutInflater
                val viewGroup = itemViewBinding.bodyLayout.root as ViewGroup
                val viewBinding = CshBodyCameraBinding.inflate(inflater, viewGroup, true)
                return CameraItemViewHolder(getActivity(), itemViewBinding, viewBinding, 3)
            }
            viewType == CameraTestType.FCHECK_FRONT_CAMERA.getViewType() -> {
                val inflater = itemViewBinding.layoutInflater
                val viewGroup = itemViewBinding.bodyLayout.root as ViewGroup
                val viewBinding = CshBodyCameraBinding.inflate(inflater, viewGroup, true)
                return CameraItemViewHolder(getActivity(), itemViewBinding, viewBinding, 2)
            }
            else -> return null
        }
    }
}
