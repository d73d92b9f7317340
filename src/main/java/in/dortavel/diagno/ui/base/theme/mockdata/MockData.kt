package `in`.dortavel.diagno.ui.base.theme.mockdata

import androidx.annotation.Keep

/**
 * The built-in theme, used until a host hands in its own theme JSON: a light and a dark palette
 * in the keys ThemeResponse reads (primary, secondary, status, text, background, border, switch,
 * divider and button colours).
 */
@Keep
object MockData {

    private fun palette(
        primary: String, primary70: String, secondary: String, success: String, warning: String, error: String,
        title: String, subtitle: String, text: String, background: String, itemBackground: String,
        cardBackground: String, border: String, divider: String, buttonText: String
    ): String =
        """{"prec":"$primary","pre7":"$primary70","secc":"$secondary","suc":"$success","wc":"$warning",""" +
            """"erc":"$error","tc":"$title","stc":"$subtitle","txc":"$text","ctc":"$title","cstc":"$subtitle",""" +
            """"ctxc":"$text","bg":"$background","ibg":"$itemBackground","cbg":"$cardBackground",""" +
            """"bbg":"$primary","brc":"$border","swc":"$primary","dc":"$divider","bcb":"$primary","bct":"$buttonText"}"""

    private val themeJson: String =
        """{"activeTheme":"light","themes":[""" +
            """{"type":"light","colors":""" + palette(
                "#1E5BC6", "#B31E5BC6", "#5C6BC0", "#2E7D32", "#F9A825", "#C62828",
                "#212121", "#616161", "#424242", "#FFFFFF", "#F5F7FA", "#FFFFFF", "#DDE3EA", "#E0E0E0", "#FFFFFF"
            ) + "}," +
            """{"type":"dark","colors":""" + palette(
                "#8AB4F8", "#B38AB4F8", "#9FA8DA", "#81C784", "#FFD54F", "#EF9A9A",
                "#FFFFFF", "#BDBDBD", "#E0E0E0", "#121212", "#1E1E1E", "#242424", "#3A3A3A", "#2C2C2C", "#121212"
            ) + "}]}"

    fun getThemeJson(): String = themeJson
}
