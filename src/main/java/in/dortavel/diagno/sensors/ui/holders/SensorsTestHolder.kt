/*
 * Maps a list item's view type to the view holder that draws that sensor test. It resolves the
 * type to a SensorTestType and builds a holder around the shared item binding. Several types reuse
 * one holder class and differ only by an index argument, while four sensor types fall back to
 * UnknownTestViewHolder. A view type that matches no SensorTestType yields null.
 */
package `in`.dortavel.diagno.sensors.ui.holders

import android.view.LayoutInflater

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

import app.diagnostic.collect.TestBodyViewHolder
import app.diagno.actions.TestItemHolder
import app.diagno.timer.TestItemViewHolder
import app.sensors.AutoRotationViewHolder
import fingerprint.ui.FingerprintTestViewHolder
import light.LightTestViewHolder

import `in`.dortavel.diagno.sensors.types.SensorTestType
import `in`.dortavel.diagno.sensors.ui.databinding.CshSensorHelpItemLayoutBinding
import `in`.dortavel.diagno.sensors.ui.tests.ivr.IvrTestViewHolder
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.holder.AbstTestHolder
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import `in`.dortavel.diagno.ui.base.holder.UnknownTestViewHolder

@Keep
class SensorsTestHolder(activity: FragmentActivity?) : AbstTestHolder(activity) {

  /**
   * A new holder is built on every call, so nothing is cached between view types.
   */
  override fun getViewHolder(itemView: CshTestListItemLayoutBinding,
                             viewType: Int): BaseTestItemViewHolder? =
    when (SensorTestType.findTestTypeByViewType(viewType)) {
      // The trailing number tells apart uses of a shared holder class. LightTestViewHolder serves
      // Proximity, Light and the secondary-screen light with 2, 0 and 1.
      SensorTestType.AUTO_ROTATION -> TestItemViewHolder(itemView, activity)
      SensorTestType.FACE_ID -> TestItemViewHolder(itemView, activity, 1)
      SensorTestType.FINGERPRINT -> FingerprintTestViewHolder(itemView, activity, FingerprintTestViewHolder.DEFAULT_KIND)

      SensorTestType.PROXIMITY -> LightTestViewHolder(itemView, activity, 2)
      SensorTestType.LIGHT -> LightTestViewHolder(itemView, activity, 0)
      SensorTestType.LIGHT_SECONDARY -> LightTestViewHolder(itemView, activity, 1)

      // These four types get no test-specific holder here, only the generic fallback.
      SensorTestType.ACCELEROMETER,
      SensorTestType.COMPASS,
      SensorTestType.INFRARED,
      SensorTestType.GYROSCOPE -> UnknownTestViewHolder(itemView)

      // The help item replaces whatever the shared main layout holds. Its children are removed
      // first, then the help layout is inflated straight into it with attachToParent true, and
      // both bindings go to TestItemHolder.
      SensorTestType.SENSOR8_HELP -> {
        itemView.mainLayout.removeAllViews()
        val view = CshSensorHelpItemLayoutBinding.inflate(
                LayoutInflater.from(itemView.root.context),
                itemView.mainLayout,
                true
        )
        TestItemHolder(itemView, view, activity)
      }

      SensorTestType.FCHECK_HELP_START -> AutoRotationViewHolder(itemView, activity)
      SensorTestType.FCHECK_HELP_END -> TestBodyViewHolder(itemView, activity, 1)
      // The three IVR entries share IvrTestViewHolder and differ only by the index 0, 1 or 2.
      SensorTestType.IVR_S1 -> IvrTestViewHolder(itemView, activity, 0)
      SensorTestType.IVR_S2 -> IvrTestViewHolder(itemView, activity, 1)
      SensorTestType.IVR_ESIM -> IvrTestViewHolder(itemView, activity, 2)
      null -> null
    }

}
