package `in`.dortavel.diagno.ui.base.models

import kotlinx.parcelize.Parcelize

/**
 * Parcelable comes through UIModel; isCollapsible and isBackground are mutable, so equality and
 * hash code can change after creation.
 */
@Parcelize
data class TestUIModel(
    override val id: String,
    override val title: String?,
    override val subTitle: String?,
    override val priority: Int?,
    override val themeConfig: ThemeConfigModel?,
    override val eventActionList: List<EventUIItemModel>?,
    var isCollapsible: Boolean?,
    var isBackground: Boolean?,
    val messages: List<StatusTitleMessageModel>?,
    val hintText: String?,
    val actionList: List<ActionConfigModel?>?
) : UIModel(
    id = id,
    title = title,
    subTitle = subTitle,
    priority = priority,
    themeConfig = themeConfig,
    eventActionList = eventActionList
)
