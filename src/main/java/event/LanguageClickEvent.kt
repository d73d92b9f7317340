package event

import `in`.dortavel.localization.ui.LanguageResponse

/**
 * One tap on the language list: the language chosen and its position in the list.
 */
data class LanguageClickEvent(val language: LanguageResponse, val position: Int)
