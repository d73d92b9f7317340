/*
 * Runs a combined sensor diagnosis for the gyroscope, accelerometer, compass, light and
 * auto-rotation sensors inside one test view model. On start, the base class receives a callback
 * that reads the requested sensor ids once and caches them in sensorHelpData. It then initialises
 * and starts only the matching controllers, which are created lazily on first use. Each controller
 * reads its threshold from the current dataModel and posts its results through postResult. On
 * stop, the same cached list decides which controllers are cleaned up or stopped before the base
 * class stops. The Jarvis repositories are built after the base start, so the status and config
 * calls return null until then.
 */
package `in`.dortavel.diagno.sensors.tests.rallario

import sensor.SensorDiagnoseController
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.sensor.RotationSensorController
import kotlinx.coroutines.flow.Flow
import app.sensor2.GyroscopeTest
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse
import `in`.dortavel.diagno.sensors.types.SensorTestType
import app.diagno.light.LightSensorTest
import okhttp3.ResponseBody

class RallaRioViewModel(application: Application, saveState: SavedStateHandle) :
    BaseTestViewModel(application, saveState) {

    /**
     * Each controller is built on first access, so a sensor that is absent from sensorHelpData
     * never gets one. The companion factories receive this view model explicitly because they have
     * no instance of their own.
     */
    private val gyroscopeController: GyroscopeTest by lazy { createGyroscopeController(application, this) }
    private val accelerometerController: SensorDiagnoseController by lazy { createAccelerometerController(application, this) }
    private val compassController: RotationSensorController by lazy { createCompassController(application, this) }
    private val lightController: LightSensorTest by lazy { createLightController(application, this) }

    /**
     * Both stay null until setupRepository runs from onStart. repositoryLocal also stays null if
     * no ipAddress was stored at that point.
     */
    private var repository: JarvisRepository? = null
    private var repositoryLocal: JarvisLocalRepository? = null

    /**
     * restartSensorControllers resets this to false each time it runs.
     */
    var isStarted = false
    /**
     * Cached copy of sensorData, filled on the first restart and kept afterwards, so later changes
     * to dataModel do not change which sensors start or stop; while it is null, onStop touches no
     * controller.
     */
    private var sensorHelpData: List<String>? = null
    override val resultKey: String
        get() = ""
    private var onStopListener: (() -> Unit)? = null

    // Sensors requested by the test config, or every supported sensor when none are given.
    val sensorData: List<String>
        get() {
            // The fallback applies when dataModel, its extraData or sensorHelpData is null; an
            // empty list from the config is returned as it is and starts no sensor.
            val tModel = dataModel.value
            return tModel?.extraData?.sensorHelpData
                ?: mutableListOf(
                    SensorTestType.GYROSCOPE.id,
                    SensorTestType.ACCELEROMETER.id,
                    SensorTestType.COMPASS.id,
                    SensorTestType.LIGHT.id,
                    SensorTestType.AUTO_ROTATION.id
                )
        }

    /**
     * The listener is invoked only on stop, and only when AUTO_ROTATION is among the cached
     * sensors, since that sensor has no controller here.
     */
    fun onStopListener(listener: (() -> Unit)?) {
        onStopListener = listener
    }
    fun sendStatusLocal(
        txnId: String,
        status: String,
        test: String,
        displayResult: Map<String, Any>? = null,
    ): Flow<Resource<ResponseBody>>? {
        // Returns null instead of a flow when repositoryLocal was not created, either because
        // onStart has not run or because no ipAddress was stored.
        return repositoryLocal?.sendStatusLocal(
            txnId,
            status,
            test,
            displayResult
        )
    }

    fun getStatusLocal(txnId: String): Flow<Resource<TxnStatusResponse>>? {
        return repositoryLocal?.getTxnStatusLocal(txnId, "RallaRioViewModel")
    }

    var testList: List<BaseTestViewModel> = listOf()

    fun getFcheckConfig(txnId:String):Flow<Resource<Map<String,Any>>>?{
        // Returns null before onStart has created the repository.
        return repository?.getFcheckConfig(txnId)
    }
    fun loadList(testList:List<BaseTestViewModel>){
        // Replaces the previous list rather than appending to it.
        this.testList = testList
    }

    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // restartSensorControllers is handed to onEvent together with onChange, so the sensors
        // start through the base class's event path; setupRepository runs only after super.onStart
        // returns.
        super.onStart(state, onEvent(onChange) { restartSensorControllers(this) })
        setupRepository()
    }

    override fun onStop(state: DiagnoState, error: Boolean?, onChange: (Boolean) -> Unit) {
        // Example: with sensorHelpData set to [GYROSCOPE.id, LIGHT.id], the gyroscope is cleaned
        // up and the light controller is stopped, while the accelerometer and compass lazies are
        // never touched and so are never created.
        sensorHelpData?.run {
            if (contains(SensorTestType.GYROSCOPE.id)) {
                // runCatching swallows any exception from cleanUp, so a failing gyroscope or
                // accelerometer still lets the other sensors and super.onStop run. The compass and
                // light stop calls are not wrapped, so an exception there leaves this method
                // before super.onStop.
                runCatching { gyroscopeController.cleanUp() }
            }
            if (contains(SensorTestType.ACCELEROMETER.id)) {
                runCatching { accelerometerController.cleanUp() }
            }
            if (contains(SensorTestType.COMPASS.id)) {
                compassController.stopListening()
            }
            if (contains(SensorTestType.LIGHT.id)) {
                lightController.stopListening()
            }
            if (contains(SensorTestType.AUTO_ROTATION.id)) {
                onStopListener?.invoke()
            }

        }

        // The base stop runs only after all sensor teardown, with stopIgnored passed to onEvent as
        // a handler that does nothing.
        super.onStop(state, error, onEvent(onChange, stopIgnored))
    }

    fun onCloseSdk() {
        // Does nothing when no resultCallback is set.
        resultCallback?.onClosedWithoutData(true)
    }
    fun onComplete() {
        // Marks the test Completed without an error. handleCompleteResult ignores its argument, so
        // completion rests on the sensor teardown and the base onStop.
        onStop(DiagnoState.Completed, false, handleCompleteResult)
    }
    companion object {

        private fun createGyroscopeController(
            application: Application,
            viewModel: RallaRioViewModel
        ): GyroscopeTest {
            // The supplier lambda reads the threshold each time the controller calls it, so it
            // sees the current dataModel rather than a value captured at construction.
            return GyroscopeTest(
                SensorTestType.GYROSCOPE.id, application,
                "sg", { gyroscopeDisplacementOf(viewModel) },
                { result, state -> handleGyroscopeResult(viewModel, result, state) }
            )
        }

        private fun createAccelerometerController(
            application: Application,
            viewModel: RallaRioViewModel
        ): SensorDiagnoseController {
            return SensorDiagnoseController(
                SensorTestType.ACCELEROMETER.id,
                application,
                "sacc", { accelerometerDisplacementOf(viewModel) },
                { result, state -> handleAccelerometerResult(viewModel, result, state) }
            )
        }

        private fun createCompassController(
            application: Application,
            viewModel: RallaRioViewModel
        ): RotationSensorController {
            return RotationSensorController(
                SensorTestType.COMPASS.id, application,
                "scom", { compassAzimuthOf(viewModel) },
                { result, state -> handleCompassResult(viewModel, result, state) }
            )
        }
        private fun createLightController(application: Application, viewModel: RallaRioViewModel): LightSensorTest{
            return LightSensorTest(SensorTestType.LIGHT.id,application,"sl", { lightDisplacementOf(viewModel) },
                { result, state -> handleLightResult(viewModel, result, state) })
        }
        /**
         * Returns Unit on every call, for places that need a stop handler but no action.
         */
        private val stopIgnored = { Unit }
        private fun gyroscopeDisplacementOf(viewModel: RallaRioViewModel): Float {
            val model = viewModel.dataModel.value
            // Falls back to 0.5f when the model, its extraData or the value is missing. The
            // accelerometer, compass and light readers below fall back to 0, 0 and 300 in the same
            // way.
            return model?.extraData?.gyroscopeDisplacement ?: 0.5f
        }

        private fun accelerometerDisplacementOf(viewModel: RallaRioViewModel): Int {
            val model = viewModel.dataModel.value
            return model?.extraData?.accelerometerDisplacement ?: 0
        }

        private fun compassAzimuthOf(viewModel: RallaRioViewModel): Int {
            val model = viewModel.dataModel.value
            return model?.extraData?.compassAzimut ?: 0
        }
        private fun lightDisplacementOf(viewModel: RallaRioViewModel):Int{
            val model = viewModel.dataModel.value
            return model?.extraData?.sensorLightDisplacement ?: 300
        }

        /**
         * All four result handlers ignore the DiagnoState and pass the result unchanged to
         * postResult, so the reported state is not carried further along this path.
         */
        private val handleGyroscopeResult =
            { viewModel: RallaRioViewModel, result: DiagnoseResult, _: DiagnoState ->
                viewModel.postResult(result)
            }

        private val handleAccelerometerResult =
            { viewModel: RallaRioViewModel, result: DiagnoseResult, _: DiagnoState ->
                viewModel.postResult(result)
            }

        private val handleCompassResult =
            { viewModel: RallaRioViewModel, result: DiagnoseResult, _: DiagnoState ->
                viewModel.postResult(result)
            }

        private val handleLightResult =
            { viewModel: RallaRioViewModel, result: DiagnoseResult, _: DiagnoState ->
                viewModel.postResult(result)
            }

        /**
         * Completion handler that ignores its Boolean? and does nothing.
         */
        private val handleCompleteResult = { _: Boolean? ->
        }

        // Runs on start: resolves the requested sensors once, then initialises and starts each controller.
        private val restartSensorControllers = { viewModel: RallaRioViewModel ->
            viewModel.isStarted = false
            if (viewModel.sensorHelpData == null) {
                // Only the first run reads sensorData; later restarts reuse the same list.
                viewModel.sensorHelpData = viewModel.sensorData
            }
            viewModel.sensorHelpData?.run {
                // Each sensor is initialised before it starts listening, and the property access
                // here is what creates the lazy controller. AUTO_ROTATION has no branch, so
                // nothing starts for it here, and on stop it is handled only through
                // onStopListener.
                if (contains(SensorTestType.GYROSCOPE.id)) {
                    viewModel.gyroscopeController.initSensor()
                    viewModel.gyroscopeController.startListening()
                }
                if (contains(SensorTestType.ACCELEROMETER.id)) {
                    viewModel.accelerometerController.run {
                        collectSensorInfo()
                        startListening()
                    }
                }
                if (contains(SensorTestType.COMPASS.id)) {
                    viewModel.compassController.run {
                        initSensors()
                        startListening()
                    }
                }
                if (contains(SensorTestType.LIGHT.id)) {
                    viewModel.lightController.run {
                        readSensorInfo()
                        startListening()
                    }
                }
            }

        }

        // Java's lambda groups (rallario.lambda, TestViewModelProvider) reach the sensor steps above
        // through these: first to fourth are gyroscope, accelerometer, compass and light.
        @JvmStatic fun readFirstValue(viewModel: RallaRioViewModel): Any = gyroscopeDisplacementOf(viewModel)
        @JvmStatic fun readSecondValue(viewModel: RallaRioViewModel): Any = accelerometerDisplacementOf(viewModel)
        @JvmStatic fun readThirdValue(viewModel: RallaRioViewModel): Any = compassAzimuthOf(viewModel)
        @JvmStatic fun readFourthValue(viewModel: RallaRioViewModel): Any = lightDisplacementOf(viewModel)
        /**
         * Exposes the restart step in the same Any-returning form as the readers above, returning
         * Unit once all requested controllers have been started.
         */
        @JvmStatic fun readFifthValue(viewModel: RallaRioViewModel): Any {
            restartSensorControllers(viewModel)
            return Unit
        }
        @JvmStatic fun createFirstController(application: Application, viewModel: RallaRioViewModel) = createGyroscopeController(application, viewModel)
        @JvmStatic fun createSecondController(application: Application, viewModel: RallaRioViewModel) = createAccelerometerController(application, viewModel)
        @JvmStatic fun createThirdController(application: Application, viewModel: RallaRioViewModel) = createCompassController(application, viewModel)
        @JvmStatic fun createFourthController(application: Application, viewModel: RallaRioViewModel) = createLightController(application, viewModel)
        /**
         * Each of these returns the handler's own value, typed as Any for the Java callers.
         */
        @JvmStatic fun onFirstResult(viewModel: RallaRioViewModel, result: DiagnoseResult, state: DiagnoState): Any = handleGyroscopeResult(viewModel, result, state)
        @JvmStatic fun onSecondResult(viewModel: RallaRioViewModel, result: DiagnoseResult, state: DiagnoState): Any = handleAccelerometerResult(viewModel, result, state)
        @JvmStatic fun onThirdResult(viewModel: RallaRioViewModel, result: DiagnoseResult, state: DiagnoState): Any = handleCompassResult(viewModel, result, state)
        @JvmStatic fun onFourthResult(viewModel: RallaRioViewModel, result: DiagnoseResult, state: DiagnoState): Any = handleLightResult(viewModel, result, state)
        @JvmStatic fun onStopIgnored(): Any = stopIgnored()
    }

    private fun setupRepository() {
        // A new JarvisRepository is created on every onStart, replacing any earlier one. The local
        // repository is replaced only when an ipAddress is present; otherwise its previous value
        // stays.
        repository = JarvisRepository(getApplication())
        PreferenceUtils(getApplication()).ipAddress?.let {
            repositoryLocal = JarvisLocalRepository(getApplication(), it)
        }
    }
}
