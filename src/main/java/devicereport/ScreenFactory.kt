/*
 * Maps a fixed integer id to one action and returns that action's value. Some ids build new
 * objects or a serializer, some return a helper's result, and some only touch a member or write a
 * log line before returning Unit. Each call evaluates its branch again, so the ids that create
 * objects give a new instance every time.
 */
package devicereport

import app.rotation.AutoRotationController
import app.sensors.OrientationListenerHolder
import `in`.dortavel.cdp.ui.main.MainActivity
import `in`.dortavel.cdp.ui.utils.CecAlertDialogHelper
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.BaseGroupViewModel
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.device.tests.backbutton.BackButtonViewModel
import `in`.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonViewModel
import `in`.dortavel.diagno.device.tests.homebutton.HomeButtonViewModel
import `in`.dortavel.diagno.device.tests.otg.OTGViewModel
import `in`.dortavel.diagno.device.tests.recentbutton.RecentButtonViewModel
import `in`.dortavel.diagno.device.tests.screenlock.PowerButtonViewModel
import `in`.dortavel.diagno.device.tests.telnorex.TelnoRexViewModel
import `in`.dortavel.diagno.device.tests.vibration.VibrationViewModel
import `in`.dortavel.diagno.device.tests.volumebutton.VolumeButtonViewModel
import `in`.dortavel.diagno.integration.DiagnoIntegrationFragment
import `in`.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel
import `in`.dortavel.diagno.network.tests.bluetooth.BluetoothViewModel
import `in`.dortavel.diagno.network.tests.esim.ESimViewModel
import `in`.dortavel.diagno.ui.base.controller.VMController
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno_longduration.tests.LongDurationViewModel
import `in`.dortavel.diagno_longduration.tests.connectivity.LongConnectivityViewModel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

// Produces the value of the action selected by id.
class ScreenFactory(val id: Int) : Function0<Any?> {
	override fun invoke(): Any? {
		// Ids 0 to 28 each have their own branch. Any other id, including a negative one, falls to
		// the last branch and returns ESimViewModel.unitOnResume().
		when (id) {
			// Reads MODE_DEFAULT and discards it, so the caller gets Unit rather than the mode
			// value.
			0 -> {
				MainActivity.MODE_DEFAULT
				return Unit
			}
			// Only references the companion object, and the result is Unit.
			1 -> {
				DiagnoIntegrationFragment.Companion
				return Unit
			}
			2 -> return AutoRotationController()
			3 -> return OrientationListenerHolder()
			4 -> return CecAlertDialogHelper.emptyPositiveClick()
			5 -> return CecAlertDialogHelper.emptyNegativeClick()
			6 -> return BaseGroupViewModel.createEventExecutionQueue()
			7 -> return BaseGroupViewModel.stopCallback()
			8 -> return BaseTestViewModel.unitForPause()
			9 -> return AlertDialogHelper.defaultPositiveAction()
			10 -> return AlertDialogHelper.defaultNegativeAction()
			11 -> return BackButtonViewModel.noOpStop()
			12 -> return FCheckVolumeButtonViewModel.emptyResult()
			13 -> return HomeButtonViewModel.noOp()
			14 -> return OTGViewModel.unitOnStop()
			15 -> return RecentButtonViewModel.noOp()
			16 -> return PowerButtonViewModel.noOp()
			17 -> return LongDurationViewModel.emptyPauseCallback()
			18 -> return TelnoRexViewModel.emptyStopResult()
			19 -> return AbstMicViewModel.alwaysTrue()
			20 -> return LongConnectivityViewModel.unitOnResume()
			21 -> return VibrationViewModel.ignoreStopResult()
			// Id 22 has no side effect and returns Unit directly.
			22 -> return Unit
			23 -> return VolumeButtonViewModel.ignoreStopResult()
			// Builds a new serializer for a list of strings on each call.
			24 -> return ListSerializer(String.serializer())
			25 -> {
				// Writes a completion message at error level under the DiagnoActivity tag. Ids 25
				// and 26 differ only in the message text, and both return Unit.
				CshLogger.e("DiagnoActivity", "replaceResultFragment: completed")
				return Unit
			}
			26 -> {
				CshLogger.e("DiagnoActivity", "addAutomaticFragment: completed")
				return Unit
			}
			// Ids 2, 3 and 27 construct a fresh object on each call, while id 28 leaves creation
			// to BluetoothViewModel.
			27 -> return VMController()
			28 -> return BluetoothViewModel.createController()
			else -> return ESimViewModel.unitOnResume()
		}
	}
}
