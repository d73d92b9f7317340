package settings

import android.content.Intent
import android.provider.Settings
import `in`.dortavel.diagno.core.resolvers.SettingResolver
import kotlinx.parcelize.Parcelize

/**
 * Opens the system's Bluetooth settings, where the user switches on what the test waits for.
 */
@Parcelize
class BluetoothSettingsAction : SettingResolver {
    override fun getIntent(): Intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
}
