/*
 * Hosts the home screen: on first creation it inflates the view binding and adds a HomeFragment
 * into its container. When the application object implements CecSdkEventLogger, it also records
 * which package installed the app as a custom key.
 */
package `in`.dortavel.cec.app.ui.activities

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commitNow
import app.composeui.HomeFragment
import `in`.dortavel.cec.app.databinding.ActivityHomeBinding
import `in`.dortavel.diagno.core.analytics.CecSdkEventLogger
import `in`.dortavel.diagno.core.utils.PreferenceUtils

class HomeActivity : BaseActivity(){
    companion object{
        const val DEFAULT_VALUE = 0
    }
    private var binding: ActivityHomeBinding? = null
    @JvmField var preferenceUtils: PreferenceUtils?=null
    @JvmField var counter = DEFAULT_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the one already added; adding again would stack a second copy.
        if (savedInstanceState == null) {
            binding?.container?.let { container ->
                supportFragmentManager.commitNow {
                    add(container.id, HomeFragment(),"home")
                }
            }
        }

        // Set installer on CecSdkEventLogger
        (application as? CecSdkEventLogger)?.let { logger ->
            val installer = try {
                val pm = packageManager
                val pkg = packageName
                // getInstallSourceInfo exists from API 30 (R) on; older versions use the
                // deprecated getInstallerPackageName.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pm.getInstallSourceInfo(pkg).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    pm.getInstallerPackageName(pkg)
                }
            } catch (_: Exception) { "" }
            // A thrown exception yields an empty string, and a null installer is also logged as an
            // empty string, so the key is always set.
            logger.setFirebaseCustomKeys("installer", installer ?: "")
        }

        binding?.container?.setOnClickListener {
        }
    }
}
