package popup

import `in`.dortavel.diagno.core.events.custom.CustomUIEvent
import `in`.dortavel.diagno.core.events.custom.UIData
import `in`.dortavel.diagno_longduration.tests.LongDurationViewModel

/**
 * A long-duration test's component popup (Wi-Fi, Bluetooth, location, charger, battery level or
 * power saver; [key] names which): its data is the test's popup with [title] and [subtitle],
 * whose buttons answer [onChange] and then run [onAction]; resolving it answers [onChange].
 */
class ShowPopupCallback(
    val model: LongDurationViewModel,
    val title: String,
    val subtitle: String,
    val onAction: (() -> Unit)?,
    val key: String,
    val onChange: (Boolean) -> Unit
) : CustomUIEvent {
    override fun getData(): UIData = model.buildData(title, subtitle, onChange, onAction)

    override fun getOnResolved(): Function1<*, *> = onChange
}
