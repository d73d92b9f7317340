package async

import `in`.dortavel.diagno.ui.base.models.ActionConfigModel
import `in`.dortavel.diagno.ui.base.models.ActionModel
import `in`.dortavel.diagno.ui.base.models.EventConfigModel
import `in`.dortavel.diagno.ui.base.response.Action
import `in`.dortavel.diagno.ui.base.response.ActionConfig
import `in`.dortavel.diagno.ui.base.response.EventConfiguration

/** Turns the server's event configuration into the UI model UIDataMapper hands to the screens. */
object AsyncHandler {

    /** The same title and message, with the action and both buttons converted (null stays null). */
    @JvmStatic
    fun toEventConfigModel(configuration: EventConfiguration): EventConfigModel = EventConfigModel(
        configuration.title,
        configuration.message,
        configuration.action?.let { toActionModel(it) },
        configuration.positiveButton?.let { toActionConfigModel(it) },
        configuration.negativeButton?.let { toActionConfigModel(it) }
    )

    @JvmStatic
    fun toActionModel(action: Action): ActionModel = ActionModel(action.actionType, action.actionData)

    @JvmStatic
    fun toActionConfigModel(config: ActionConfig): ActionConfigModel =
        ActionConfigModel(config.title, config.show, config.action?.let { toActionModel(it) })
}
