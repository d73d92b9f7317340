package `in`.dortavel.diagno.ui.base.models

import kotlinx.parcelize.Parcelize

/**
 * Parcelable comes through UIModel; isCollapsible and isBackground are mutable, so equality and
 * hash code can change after creation.
 */
@Parcelize
data class TestUIModel(
    // Public under another JVM name: UIModel.getId() reads the same value but may be null.
    @get:JvmName("getTestId") val id: String,
    private val title: String?,
    private val subTitle: String?,
    private val priority: Int?,
    private val themeConfig: ThemeConfigModel?,
    private val eventActionList: List<EventUIItemModel>?,
    var isCollapsible: Boolean?,
    var isBackground: Boolean?,
    val messages: List<StatusTitleMessageModel>?,
    val hintText: String?,
    val actionList: List<ActionConfigModel?>?
) : UIModel(
    id,
    title,
    subTitle,
    priority,
    themeConfig,
    eventActionList,
    null
)
