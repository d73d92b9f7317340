package rounding

import async.AsyncHandler
import `in`.dortavel.diagno.ui.base.models.EventConfigModel
import `in`.dortavel.diagno.ui.base.models.EventUIItemModel
import `in`.dortavel.diagno.ui.base.models.StatusTitleMessageModel
import `in`.dortavel.diagno.ui.base.models.TestUIModel
import `in`.dortavel.diagno.ui.base.models.ThemeConfigModel
import `in`.dortavel.diagno.ui.base.response.TestUIItem
import theme.AppTheme

/** Turns a test of the server's UI configuration into the TestUIModel UIDataMapper hands to the screens. */
object FloatRounder {

    /**
     * Every field carries over; event actions without an action item are left out, as for groups, and the event
     * links are attached afterwards by UIDataMapper.
     */
    @JvmStatic
    fun toTestUIModel(item: TestUIItem): TestUIModel {
        val theme = item.themeConfig?.let { config ->
            ThemeConfigModel(config.lightTheme?.let { AppTheme.toThemeModel(it) }, config.darkTheme?.let { AppTheme.toThemeModel(it) })
        }
        val eventActions = item.eventActionList?.mapNotNull { configItem ->
            configItem.eventActionItem?.let { action ->
                val config = action.eventConfiguration?.let { AsyncHandler.toEventConfigModel(it) }
                    ?: EventConfigModel(null, null, null, null, null)
                EventUIItemModel(action.id, configItem.event, config, null)
            }
        }
        val messages = item.messages?.map { StatusTitleMessageModel(it.statusCode, it.message, it.title) }
        val actions = item.actionList?.map { AsyncHandler.toActionConfigModel(it) }
        return TestUIModel(item.id, item.title, item.subTitle, item.priority, theme, eventActions, item.isCollapsible,
            item.isBackground, messages, item.hintText, actions)
    }
}
