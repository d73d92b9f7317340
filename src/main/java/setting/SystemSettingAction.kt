package setting

import android.content.Intent
import android.provider.Settings
import `in`.dortavel.diagno.core.resolvers.SettingResolver
import kotlinx.parcelize.Parcelize

/**
 * Opens the system's NFC settings, where the user switches on what the test waits for.
 */
@Parcelize
class SystemSettingAction : SettingResolver {
    override fun getIntent(): Intent = Intent(Settings.ACTION_NFC_SETTINGS)
}
