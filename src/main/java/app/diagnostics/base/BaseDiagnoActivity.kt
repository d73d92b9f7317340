/*
 * Base activity for diagnostic screens: onCreate builds a shared layout with a toolbar, a title
 * and a language button, then calls bindMainContainer and setupContent in that order, so
 * subclasses only fill in content. The connectivity receiver is registered in onResume and
 * unregistered in the final onPause. showLoading keeps at most one loading dialog, and
 * startTimeout shows it and posts a 20-second runnable on a main-looper handler that
 * showLoading(false) cancels. handleApiError routes an APIException by code to a crouton, a plain
 * error message or an alert dialog supplied by the server.
 */
package app.diagnostics.base

import action.ActionHandler
import app.action.ServiceLocator
import alerts.ExitClickListener
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import diagno.ui.dialog.DismissClickListener
import app.defect.adapter.ClickDispatcher
import androidx.appcompat.app.AlertDialog
import `in`.dortavel.cdp.R
import `in`.dortavel.cdp.common.api.response.BaseResponse
import `in`.dortavel.diagno.ui.base.util.ResourceProvider
import `in`.dortavel.cdp.databinding.ActivityBaseBinding
import `in`.dortavel.localization.ui.LocalizationActivity
import `in`.solralio.api.kotlin.exception.APIException
import dialog2.LoadingDialog
import app.crouton.Style
import alnedex.AlneDexObserver
import app.systemevents.SystemEventReceiver
import app.ui.compose.ResultCallbacks
import tasks.DelayedRunnable
import app.hardware.util.HardwareUtils

@Suppress("DEPRECATION")
abstract class BaseDiagnoActivity : LocalizationActivity(),
    ResultCallbacks,
    ActionHandler {
    
    /**
     * Null until onCreate runs, so showErrorMessage falls back to an empty message if it is called
     * earlier.
     */
    var resourceProvider: ResourceProvider? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Created lazily by startTimeout and then reused; showLoading(false) uses it to remove the
     * pending timeout runnable.
     */
    var timeoutHandler: android.os.Handler? = null
    var timeoutRunnable: DelayedRunnable? = null
    val connectivityFilter = IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
    
    // Receives connectivity changes while the activity is resumed
    val connectivityReceiver = SystemEventReceiver(17, this)

    val alneDexObserver = AlneDexObserver(5, this)

    /**
     * Accessing it before the inflate in onCreate throws UninitializedPropertyAccessException; it
     * is already set when bindMainContainer and setupContent run.
     */
    lateinit var baseBinding: ActivityBaseBinding

    override fun onActionStarted() {}

    override fun onActionFinished() {}

    // Screens that report an accept or a reject (permissions, PDD status) are hosted by
    // MainActivity, which overrides these; other activities ignore them.
    override fun onAccept() {}

    override fun onReject() {}

    // ------------------------------------------------------
    // Lifecycle Management
    // ------------------------------------------------------

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resourceProvider = ResourceProvider(this)

        // Inflated with no parent and not attached, so setContentView below installs its root.
        baseBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_base,
            null,
            false
        )

        // Lets subclasses add their content to the main container.
        bindMainContainer(baseBinding.mainContainer)
        setContentView(baseBinding.root)

        setSupportActionBar(baseBinding.toolbar)
        val backIcon = com.bumptech.glide.d_2.D(R.drawable.ic_arrow_backward, this)
        supportActionBar?.let { actionBar ->
            @Suppress("DEPRECATION")
            actionBar.setHomeAsUpIndicator(backIcon)
        }
        baseBinding.divider.visibility = View.VISIBLE
        baseBinding.tvTitle.text = getString(R.string.diagnostic)
        baseBinding.drawer.visibility = View.GONE

        baseBinding.langContainer.setOnClickListener(ClickDispatcher(18, this))
        // setupContent runs last, after the toolbar, title and drawer defaults are set, so
        // subclass changes there win over them.
        setupContent(savedInstanceState)
    }

    abstract fun bindMainContainer(mainContainer: LinearLayout)
    abstract fun setupContent(savedInstanceState: Bundle?)

    /**
     * onResume stays open but onPause is final; an override that skips super leaves the receiver
     * unregistered, and unregisterReceiver in onPause then throws IllegalArgumentException.
     */
    override fun onResume() {
        super.onResume()
        registerReceiver(connectivityReceiver, connectivityFilter)
    }

    final override fun onPause() {
        super.onPause()
        unregisterReceiver(connectivityReceiver)
    }

    override fun onBackPressed() {
        if (!isFinishing || !isDestroyed) {
            finish()
        }
    }

    // ------------------------------------------------------
    // Loading / UI Helpers
    // ------------------------------------------------------

    fun showLoading(show: Boolean) {
        // Neither shows nor hides while finishing, so a pending timeout is not cancelled here in
        // that state.
        if (isFinishing) return

        if (!show) {
            // Cancels the timeout together with the dialog so it cannot fire after loading has
            // ended.
            timeoutHandler?.let { timeoutRunnable?.let { run -> it.removeCallbacks(run) } }
            loadingDialog?.apply {
                dismiss()
                // Clearing the field lets the next showLoading(true) create a new dialog.
                loadingDialog = null
            }
            return
        }

        // A repeated showLoading(true) does nothing while a dialog is stored. A fragment under the
        // tag with no stored field, such as one the FragmentManager restored after recreation, is
        // removed first so two dialogs don't stack.
        if (loadingDialog == null) {
            val fm = supportFragmentManager
            val fragment = fm.findFragmentByTag("loading_dialog")
            if (fragment != null) {
                val transaction = fm.beginTransaction()
                transaction.remove(fragment)
                transaction.commit()
            }
            loadingDialog = LoadingDialog().apply { 
                // Back presses and outside taps cannot dismiss it; only showLoading(false) does.
                isCancelable = false 
                show(fm, "loading_dialog")
            }
        }
    }

    // ------------------------------------------------------
    // API Error Handling
    // ------------------------------------------------------

    fun handleApiError(exception: APIException) {
        // Code -1 shows the reason only when it is non-empty and never falls through to the code
        // table below.
        if (exception.code == -1) {
            val reason = exception.reason
            if (reason?.isNotEmpty() == true) {
                com.bumptech.glide.c_2.showCrouton(this, reason, Style.ERROR)
            }
            return
        }

        when (exception.code) {
            409,
            500 -> showErrorMessage(exception)

            9999 -> {
                // If the response is not a BaseResponse or carries no alert, nothing is shown for
                // 9999.
                val alert = (exception.response as? BaseResponse)?.dortavelAlert
                if (alert != null) {
                    val title = alert.title
                    val message = alert.message
                    val positiveText = alert.positiveButtonText
                    val negativeText = alert.negativeButtonText
                    val cancelable = alert.isCancelable
                    val actionData = ServiceLocator.dispatcher.createActionData(alert.actionResponse, this)

                    // Buttons are added only for non-empty texts, so an alert with neither has no
                    // buttons and can close only if it is cancelable.
                    if (!isFinishing) {
                        AlertDialog.Builder(this).apply {
                            setTitle(title ?: "Alert")
                            setMessage(message ?: "Something went wrong")
                            if (!positiveText.isNullOrEmpty()) {
                                setPositiveButton(positiveText, ExitClickListener(6, actionData))
                            }
                            if (!negativeText.isNullOrEmpty()) {
                                setNegativeButton(negativeText, DismissClickListener(1))
                            }
                            setCancelable(cancelable)
                        }.create().show()
                    }
                }
            }

            else -> showErrorMessage(exception)
        }
    }

    fun showErrorMessage(exception: APIException) {
        val code = exception.error?.code
        // Error codes 3000 and 3001 are ignored with no message.
        if (code == 3000 || code == 3001) return

        // First non-empty of reason, error message, generic string: reason "" and error message
        // "Timeout" give "Timeout".
        val message = exception.reason?.takeIf { it.isNotEmpty() }
            ?: exception.error?.message?.takeIf { it.isNotEmpty() }
            ?: resourceProvider?.getString(R.string.generic_error)
            ?: ""
        com.bumptech.glide.c_2.showCrouton(this, message, Style.ERROR)
    }

    // ------------------------------------------------------
    // Timeout Handling
    // ------------------------------------------------------

    open fun startTimeout(cancelable: Boolean) {
        // Offline, a dialog shown here is hidden at once, but the timeout below is still posted.
        showLoading(cancelable)
        if (!HardwareUtils.isNetworkConnected(applicationContext)) {
            showLoading(false)
        }
        // Each call cancels the stored runnable before replacing it, so only the latest one is
        // pending.
        timeoutHandler?.let { h -> timeoutRunnable?.let { h.removeCallbacks(it) } }
        timeoutRunnable = DelayedRunnable(18, this)
        if (timeoutHandler == null) timeoutHandler = android.os.Handler(android.os.Looper.getMainLooper())
        // Fires on the main thread 20 s after the latest call unless showLoading(false) removes
        // it.
        timeoutRunnable?.let { timeoutHandler?.postDelayed(it, 20000L) }
    }
}
