/*
 * Shows a full-screen dialog that ends an F-check run: it reads the transaction id, sends the
 * FCHECK_END status through the local repository and passes each reply on. The repository exists
 * only when onCreate found a stored IP address, and viewModel, which is set from outside, must be
 * present before the view is created. The system UI is hidden with the view and shown again on
 * dismiss.
 */
package app.fcheck

import android.os.Bundle
import android.content.DialogInterface
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import notify.AsyncHandler
import melviVan.Dispatcher
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM
import `in`.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.sensors.tests.fcheckend.FcheckEndViewModel
import `in`.dortavel.diagno.sensors.ui.databinding.CshFcheckEndtestDialogBinding
import `in`.dortavel.diagno.ui.base.util.Misc
import `in`.dortavel.localization.core.LocalizationUtility

class FcheckEndDialog : DialogFragment() {
  var viewModel: FcheckEndViewModel? = null
  var localizedResources: Resources? = null
  var helper: Dispatcher? = null
  var txnId: String? = null
  lateinit var binding: CshFcheckEndtestDialogBinding
  private var preferenceUtils: PreferenceUtils? = null
  private var localRepository: JarvisLocalRepository? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without a stored IP address localRepository stays null, and the status send in onViewCreated
    // is skipped by its safe call.
    setStyle(STYLE_NORMAL, R.style.CshFullScreenDialogTheme)
    activity?.let { mActivity ->
      PreferenceUtils(mActivity).getIpAddress()?.let { ip ->
        localRepository = mActivity.application.run {
          JarvisLocalRepository(this, ip)
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = CshFcheckEndtestDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Shows the system UI that onViewCreated hid; binding is lateinit, so onCreateView must have
    // run before this.
    Misc.showSystemUI(binding.root)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Misc.hideSystemUI(binding.root)
    context?.let {
      localizedResources = LocalizationUtility.getLocalizedResources(it, it.resources)
    }
    if (preferenceUtils == null) {
      preferenceUtils = context?.let { PreferenceUtils(it) } as PreferenceUtils
    }

    // The field is cleared first so a re-created view never keeps an earlier id; the local val
    // below shadows it.
    txnId = null
    activity?.let {
      val txnId = JarvisRepository.getTxnId(it.application)
      this.txnId = txnId
      if (txnId.isNullOrEmpty()) {
        Toast.makeText(it, "Txn id can't be null", Toast.LENGTH_LONG).show()
      }
    }

    binding.skipBtn.apply {
      visibility = View.GONE
      setOnActiveListener {
        AsyncHandler.disconnectCall()
        dismiss()
      }
      setText(localizedResources!!.getString(R.string.fcheck_dismiss))
    }

    context?.let {
      binding.errorView.setBackgroundColor(
          it.getColor(R.color.bg_red_100)
      )
    }

    binding.tvStatus.text = localizedResources!!.getString(R.string.target_test_form_fail)
    // With no id or no view model the dialog keeps the status text set above and sends nothing.
    if (txnId.isNullOrEmpty() || viewModel == null) {
      Toast.makeText(requireActivity().application, "Txn id can't be null", Toast.LENGTH_LONG).show()
      return
    }
    // The repository call's Flow becomes LiveData on the view model's coroutine context and is
    // observed with the dialog as lifecycle owner; each emitted value goes to a new
    // DispatchFunction built with 0 and this dialog.
    localRepository?.sendStatusLocal(txnId!!, F_CHECK_STATUS_ENUM.FCHECK_END.value, viewModel!!.id)
        ?.asLiveData(viewModel!!.viewModelScope.coroutineContext)
        ?.observe(this) {
          DispatchFunction(0, this).invoke(it)
        }
  }
}
