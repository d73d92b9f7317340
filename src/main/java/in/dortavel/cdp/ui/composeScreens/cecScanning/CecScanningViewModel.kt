/*
 * Drives a scanning screen that turns a scanned code into a lego key. The key is fetched once per
 * scan and stored with the code in the PREFERENCES_SDK preferences. It is exposed through legoKey,
 * while isLoading and errorMessage report progress and failure. On creation a saved key is
 * restored, but only when both the code and the key are stored and non-empty. isScanningPaused
 * gates fetchLegoKey, so a second scan is ignored until clearError resets the flag.
 */
package `in`.dortavel.cdp.ui.composeScreens.cecScanning

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import `in`.dortavel.diagno.core.analytics.CecSdkEventLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import scanner.ScannerFragment

class CecScanningViewModel(application: Application) : AndroidViewModel(application) {

    private val _code = MutableStateFlow("")
    val code: StateFlow<String> = _code.asStateFlow()


    @JvmField
    val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _legoKey = MutableStateFlow<String?>(null)
    val legoKey: StateFlow<String?> = _legoKey.asStateFlow()

    @JvmField
    val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private var mReaderFragment: ScannerFragment? = null
    private var isScanningPaused = false

    init {
        val sharedPrefs = getApplication<Application>().applicationContext.getSharedPreferences(
            "PREFERENCES_SDK",
            Context.MODE_PRIVATE
        )
        val code = sharedPrefs.getString("single_src_key", null)
        val legoKey = sharedPrefs.getString("single_src_lego_key", null)
        if (!code.isNullOrEmpty() && !legoKey.isNullOrEmpty()) {
            _legoKey.value = legoKey
        }
    }

    fun fetchLegoKey(code: String) {
        // The flag is set on every fetch and cleared only by clearError, so after a successful
        // fetch further scans stay ignored as well.
        if (isScanningPaused) return
        _isLoading.value = true
        mReaderFragment?.scanPaused = true
        isScanningPaused = true
        viewModelScope.launch {
            try {
                // Only the first value the use case emits is used. A null key goes to the error
                // path, which prefers the response's message over the fixed string.
                val response = CecFetchLegoKeyUseCase(getApplication()).getLegoKey(code).first()
                if (response.key != null) {
                    onLegoKeyFetched(response.key, code)
                } else {
                    _errorMessage.value =
                        response.message ?: getApplication<Application>().getString(R.string.failed_lego_key)
                }
            } catch (e: Exception) {
                _errorMessage.value = e.message ?: getApplication<Application>().getString(R.string.failed_lego_key)
            } finally {
                // Runs for a stored key, a missing key and a caught exception alike, so loading is
                // switched off in each of these cases.
                _isLoading.value = false
            }
        }
    }

    fun onLegoKeyFetched(legoKey: String?, code: String) {
        val appContext = getApplication<Application>().applicationContext
        val editor = appContext.getSharedPreferences(
            "PREFERENCES_SDK",
            Context.MODE_PRIVATE
        ).edit()
        editor.putString("single_src_key", code)
        // commit writes synchronously, so the code is on disk before the key is published below.
        editor.commit()

        if (getApplication<Application>() is CecSdkEventLogger) {
            val logger = getApplication<Application>() as CecSdkEventLogger
            logger.setFirebaseUserId(code)
        }

        val editorLego = appContext.getSharedPreferences(
            "PREFERENCES_SDK",
            Context.MODE_PRIVATE
        ).edit()
        // A null legoKey removes the stored key instead of writing a value.
        editorLego.putString("single_src_lego_key", legoKey)
        editorLego.commit()

        _legoKey.value = legoKey
    }

    fun clearError() {
        _errorMessage.value = null
        isScanningPaused = false
    }
}
