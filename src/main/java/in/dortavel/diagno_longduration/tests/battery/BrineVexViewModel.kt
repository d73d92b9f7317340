/*
 * Runs a battery stress test and judges it from periodic samples of battery level, voltage,
 * battery temperature, CPU usage and CPU temperature. Each setBatteryData call appends one reading
 * to every sample list, so an index names the same moment in all of them. onTestCompleted turns
 * those lists into PartPerformance records and pass/fail results for each configured stress
 * parameter, posts them, and then stops, pauses or (when forced) holds the results. Held results
 * are posted later by onTestPassed or continueProcess. In the zero-quote flow a pause is followed
 * by the companion callbacks, which clear soaking data and close the flow.
 */
package `in`.dortavel.diagno_longduration.tests.battery

import app.longduration.monitor.LongDurationMonitor
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.e_2
import android.widget.Toast
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.partData.PartPerformance
import `in`.dortavel.diagno.core.partData.PartPerformanceData
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.rest.api.BoxEventData
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.rest.jarvisapi.request.StressMLDataReq
import `in`.dortavel.diagno.rest.jarvisapi.request.StressMLDataSequenceItem
import `in`.dortavel.diagno_longduration.tests.LongDurationViewModel
import `in`.dortavel.diagno_longduration.types.StressParameter
import kotlinx.coroutines.runBlocking

class BrineVexViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    LongDurationViewModel(application, savedStateHandle) {

    /**
     * The six lists are parallel and grow together, one entry each per setBatteryData call, and
     * are emptied only by clearSavedData.
     */
    private val batteryPercentageList: ArrayList<Int> = arrayListOf()
    private val batteryVoltageList: ArrayList<Int> = arrayListOf()
    private val captureTimeList = arrayListOf<Long>()
    private val cpuUsageList: ArrayList<Int> = arrayListOf()
    private val cpuTempList: ArrayList<Float> = arrayListOf()
    private val batteryTemperatureList: ArrayList<Float> = arrayListOf()

    override val resultKey: String get() = "st_b"

    /**
     * Replaced with a new instance by setupRepository on every sendStressMLData call that has a
     * session id.
     */
    var repository: JarvisRepository? = null
    /**
     * Set only when a run completes with isForced; null means there are no held results, so
     * onTestPassed and continueProcess return at once.
     */
    private var resultsLocal: ArrayList<DiagnoseResult>? = null
    /**
     * The model's time limit captured in onStart before it may be overwritten with -1, kept as a
     * fallback for getStressTestTimeInMilli.
     */
    private var defaultTime: Long? = null
    var batteryId: String? = null
    /**
     * Overall verdict of a forced completion, read by onTestPassed.
     */
    private var isOverAllPassed: Boolean? = null
    /**
     * Set from extraData in onStart and raised again on each pause; nothing in this class resets
     * it to false once raised.
     */
    var showBatteryPopUp: Boolean = false

    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // Records "NA" under this key at the start of each run.
        PartPerformance.setData("sefr","NA", getApplication())
        preference.putBoolean("is_overheated", false)
        isZeroQuoteCompleted = false
        isResultEntrupted = false
        resultsLocal = null
        // defaultTime must be read before the next lines can overwrite maxTimeInMilles with -1.
        val model = dataModel.value
        defaultTime = model?.maxTimeInMilles
        if (model?.extraData?.stressTimeInMilliseconds != null) {
            dataModel.value?.maxTimeInMilles = -1L
        }
        // Flags are reset before super.onStart so the base class starts from a clean run.
        showBatteryPopUp = isShowBatteryPopup()
        super.onStart(state, onChange)
    }

    /**
     * Posts held results from a forced completion; reports Completed only when the list is
     * non-empty and the saved verdict was a pass.
     */
    fun onTestPassed() {
        val list = resultsLocal?.toMutableList() ?: return
        postResult(list)
        if (list.isNotEmpty() && isOverAllPassed == true) {
            onStop(DiagnoState.Completed, true) {}
        } else onStop(DiagnoState.Failed, true) {}
    }

    /**
     * Posts held results; in the zero-quote flow it pauses and then closes through
     * scheduleContinueClose, otherwise it stops as Failed.
     */
    fun continueProcess() {
        val list = resultsLocal?.toMutableList() ?: return
        if (list.isNotEmpty()) {
            postResult(list)
            if (isZeroQuoteFlow()) {
                isZeroQuoteCompleted = true
                onPause(DiagnoState.Paused) { scheduleContinueClose(this, it) }
            } else onStop(DiagnoState.Failed, true) {}
        } else Toast.makeText(getApplication(), "result can't be null", Toast.LENGTH_SHORT).show()
    }

    /**
     * Precedence: extraData's stress time, then the limit saved in onStart, then 60000 ms.
     */
    fun getStressTestTimeInMilli(): Long {
        return dataModel.value?.extraData?.stressTimeInMilliseconds
            ?: defaultTime
            ?: 60000L
    }

    /**
     * The ML data is sent before any check runs, so it is sent even for forced runs.
     * isAllTestPassed latches: once a check fails it stays false, so with checks passing, failing
     * and passing the overall result is a fail.
     */
    fun onTestCompleted(isForced: Boolean = false, isAllPreCheckFailed: Boolean = false) {
        sendStressMLData(JarvisRepository.getTxnId(getApplication()))
        val result = arrayListOf<DiagnoseResult>()
        var isAllTestPassed = true
        stressParameters.forEach {
            when (it) {
                // Both battery parameters produce one result under BATTERYTEST's id, so listing
                // both adds that result twice.
                StressParameter.BATTERY, StressParameter.BATTERYTEST -> {
                    val (isPassed, result1) = checkBattery()
                    if (isAllTestPassed) isAllTestPassed = isPassed
                    result1?.let { result.add(it) }
                }
                StressParameter.TEMPERATURE -> {
                    val (isPassed, result1) = checkTemperature()
                    if (isAllTestPassed) isAllTestPassed = isPassed
                    result1?.let { result.add(it) }
                }
                StressParameter.CPU -> {
                    val (isPassed, result2) = checkCpu()
                    if (isAllTestPassed) isAllTestPassed = isPassed
                    result2?.let { result.add(it) }

                }
                else -> {}
            }
        }
        if (isAllPreCheckFailed) isAllTestPassed = false
        // The summary result under resultKey always comes last, after the per-parameter results.
        result.add(DiagnoseResult(id, resultKey, if (isAllTestPassed) TestResultStatus.SUCCESS else TestResultStatus.FAIL(ResultFailReason.NONE)))
        // A forced completion stops the engine and holds the results without posting them, for
        // onTestPassed or continueProcess to finish.
        if (isForced) {
            isResultEntrupted = true
            this.isOverAllPassed = isAllTestPassed
            stressEngine.stop()
            resultsLocal = result
        } else {
            postResult(result)
            // Only a failing zero-quote run pauses; a passing zero-quote run stops as Completed
            // like any other.
            if (isZeroQuoteFlow() && !isAllTestPassed) {
                isZeroQuoteCompleted = true
                run {
                    onPause(DiagnoState.Paused) { scheduleCompletedClose(this, it) }
                }
            } else if (isAllTestPassed) onStop(DiagnoState.Completed, true) {
            } else onStop(DiagnoState.Failed, true) { }
        }
    }

    override fun onPause(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onPause(state, onChange)
        if (isShowBatteryPopup()) showBatteryPopUp = true
    }

    private fun isShowBatteryPopup(): Boolean = dataModel.value?.extraData?.isShowBatteryPopup == true

    /**
     * The caller's prevent value is replaced: it becomes true for every state except Skipped. The
     * retry count is reset after each stop.
     */
    override fun onStop(state: DiagnoState, prevent: Boolean?, onChange: (Boolean) -> Unit) {
        super.onStop(state, state != DiagnoState.Skipped, onChange)
        dataModel.value?.retryCount = 0
    }

    /**
     * With no samples, start and end both fall back to 0, so the drop is 0.
     */
    private fun checkBattery(): Pair<Boolean, DiagnoseResult?> {
        val startPer = batteryPercentageList.firstOrNull() ?: 0
        val endedPer = batteryPercentageList.lastOrNull() ?: 0
        val totalDrop = (startPer - endedPer).toFloat()

        val stressRangeStart = dataModel.value?.extraData?.stressRangeStart
        val stressRangeEnd = dataModel.value?.extraData?.stressRangeEnd

        val maxTimeInMilles = dataModel.value?.maxTimeInMilles ?: 0L

        PartPerformance.setData("sib", startPer, getApplication())
        PartPerformance.setData("sfb", endedPer, getApplication())
        PartPerformance.setData("stim", maxTimeInMilles, getApplication())
        PartPerformance.setData("sbd", totalDrop, getApplication())
        PartPerformance.setData("srs", stressRangeStart, getApplication())
        PartPerformance.setData("sre", stressRangeEnd, getApplication())


        val bulkData = ArrayList<Map<String, Any>>()
        val bulkBatteryData = ArrayList<Int>()
        val v1 =captureTimeList.lastOrNull()
        val v2 =captureTimeList.firstOrNull()
        CshLogger.d("AAA", "$v1 - $v2")
        PartPerformance.setBatteryInfo("startedAt", captureTimeList.firstOrNull(), getApplication())
        PartPerformance.setBatteryInfo("endedAt", captureTimeList.lastOrNull(), getApplication())

        PartPerformance.setBatteryInfo("initialCpuTemperature", cpuTempList.firstOrNull(), getApplication())
        PartPerformance.setBatteryInfo("finalCpuTemperature", cpuTempList.lastOrNull(), getApplication())

        PartPerformance.setBatteryInfo("initialBatteryVoltage", batteryVoltageList.firstOrNull(), getApplication())
        PartPerformance.setBatteryInfo("finalBatteryVoltage", batteryVoltageList.lastOrNull(), getApplication())

        PartPerformance.setBatteryInfo("initialBatteryLevel", batteryPercentageList.firstOrNull(), getApplication())
        PartPerformance.setBatteryInfo("finalBatteryLevel", batteryPercentageList.lastOrNull(), getApplication())
        if (!batteryId.isNullOrEmpty()) PartPerformance.setBatteryInfo("batteryId", batteryId, getApplication())

        // Keeps every tenth sample plus the last one; for 23 samples that is indices 0, 10, 20 and
        // 22.
        batteryPercentageList.forEachIndexed { index, value ->
            if (index % 10 == 0 || batteryPercentageList.size - 1 == index) {
                bulkBatteryData.add(value)
                // A detailed row is added only when every parallel list has this index, so a short
                // list drops rows instead of throwing.
                if (index < captureTimeList.size &&
                    index < batteryTemperatureList.size &&
                    index < cpuUsageList.size &&
                    index < batteryVoltageList.size &&
                    index < cpuTempList.size) {
                    bulkData.add(mapOf("intervalTime" to captureTimeList[index], "batteryPercentage" to value,
                        "batteryVoltage" to batteryVoltageList[index], "batteryTemperature" to batteryTemperatureList[index],
                        "cpuUsage" to cpuUsageList[index], "cpuTemperature" to cpuTempList[index]))
                }
            }
        }

        PartPerformance.setBatteryInfo("batteryDetailedInformationList", bulkData, getApplication())
        if (bulkBatteryData.isNotEmpty())
            PartPerformance.setData("sbua", bulkBatteryData.joinToString(transform = { it.toString()}), getApplication())
        val isPassed = checkPreBatteryResult()
        // The result uses BATTERYTEST's id whichever battery parameter asked for it.
        val result = if (isPassed) DiagnoseResult(id, StressParameter.BATTERYTEST.id, TestResultStatus.SUCCESS) else
            DiagnoseResult(id, StressParameter.BATTERYTEST.id, TestResultStatus.FAIL(ResultFailReason.NONE))
        // Publishes the verdict through the battery status holder as well as returning it.
        batteryStatus.value = isPassed
        return Pair(isPassed, result)
    }

    private fun checkTemperature(): Pair<Boolean, DiagnoseResult?> {
        val initialTemperature = batteryTemperatureList.firstOrNull() ?: 0f
        val endedTemperature = batteryTemperatureList.lastOrNull() ?: 0f
        val peakTemp = batteryTemperatureList.maxOrNull() ?: 0f
        val minTemp = batteryTemperatureList.minOrNull() ?: 0f

        PartPerformance.setBatteryInfo("initialBatteryTemperature", initialTemperature, getApplication())
        PartPerformance.setBatteryInfo("finalBatteryTemperature", endedTemperature, getApplication())

        PartPerformance.setData("sitemp", initialTemperature, getApplication())
        PartPerformance.setData("sftemp", endedTemperature, getApplication())
        PartPerformance.setData("sptemp", peakTemp, getApplication())
        PartPerformance.setData("sltemp", minTemp, getApplication())
        val soakingData = ArrayList<Float>()
        // Unlike the battery series, the last sample is not added: 23 readings give indices 0, 10
        // and 20.
        batteryTemperatureList.forEachIndexed { index, value ->
            if (index % 10 == 0)  soakingData.add(value)
        }
        if (soakingData.isNotEmpty())
            PartPerformance.setData("stempa", soakingData.joinToString(transform = { it.toString()}), getApplication())


        val isPassed = checkPreTemperatureResult()
        val result = if (isPassed) DiagnoseResult(id, StressParameter.TEMPERATURE.id, TestResultStatus.SUCCESS) else
            DiagnoseResult(id, StressParameter.TEMPERATURE.id, TestResultStatus.FAIL(ResultFailReason.NONE))
        temperatureStatus.value = isPassed
        return Pair(isPassed, result)
    }

    private fun checkCpu(): Pair<Boolean, DiagnoseResult?> {
        val initialCPU = cpuUsageList.firstOrNull() ?: 0
        val endedCPU = cpuUsageList.lastOrNull() ?: 0
        val spike = cpuUsageList.maxOrNull() ?: 0
        val least = cpuUsageList.minOrNull() ?: 0

        PartPerformance.setBatteryInfo("initialCpuUsage", initialCPU, getApplication())
        PartPerformance.setBatteryInfo("finalCpuUsage", endedCPU, getApplication())

        PartPerformance.setData("sicpu", initialCPU, getApplication())
        PartPerformance.setData("sfcpu", endedCPU, getApplication())
        PartPerformance.setData("spcpu", spike, getApplication())
        PartPerformance.setData("slcpu", least, getApplication())
        val cpuSoakingData = ArrayList<Int>()

        // Same every-tenth sampling as temperature, with no final sample added.
        cpuUsageList.forEachIndexed { index, value ->
            if (index % 10 == 0)  cpuSoakingData.add(value)
        }
        if (cpuSoakingData.isNotEmpty())
            PartPerformance.setData("scpua", cpuSoakingData.joinToString(transform = { it.toString()}), getApplication())

        val isPassed = checkPreCpuResult()
        val result = if (isPassed) DiagnoseResult(id, StressParameter.CPU.id, TestResultStatus.SUCCESS) else
            DiagnoseResult(id, StressParameter.CPU.id, TestResultStatus.FAIL(ResultFailReason.NONE))
        cpuStatus.value = isPassed
        return Pair(isPassed, result)
    }

    /**
     * Appends exactly one value to each of the six lists so their indices stay aligned; a null
     * voltage is stored as 0.
     */
    fun setBatteryData() {
        captureTimeList.add(System.currentTimeMillis())
        batteryPercentageList.add(LongDurationMonitor.batteryPercent())
        val powerProfile = PartPerformanceData
        batteryVoltageList.add(powerProfile.getBatteryVoltage(getApplication()) ?: 0)
        cpuTempList.add(powerProfile.getCpuTemperature())
        cpuUsageList.add(e_2.cpuUsagePercent())

        // Registering with a null receiver returns the current sticky battery-changed intent
        // without subscribing; the !! throws if none is returned.
        val batteryStatus: Intent =
            getApplication<Application>().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!

        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 becomes 31.5.
        batteryTemperatureList.add(
            batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
        )
        // Every value is read again for the log, so the logged numbers can differ from those just
        // stored.
        CshLogger.d(
            "AAA",
           "time ${System.currentTimeMillis()}, battery ${LongDurationMonitor.batteryPercent()}, voltage ${powerProfile.getBatteryVoltage(getApplication()) ?: 0}, cpuTemp ${powerProfile.getCpuTemperature()}, cpuUsage ${e_2.cpuUsagePercent()}, batteryTemp ${getApplication<Application>().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!.getIntExtra(
               BatteryManager.EXTRA_TEMPERATURE, 0) / 10f}  ")
    }

    /**
     * Passes while the drop from the first to the last reading is below the threshold (default 2).
     * From 80 to 77 the drop is 3, which is at least 2, so it fails; a rising level gives a
     * negative drop and passes.
     */
    fun checkPreBatteryResult(): Boolean {
        val startedPer = batteryPercentageList.firstOrNull() ?: 0
        val endedPer = batteryPercentageList.lastOrNull() ?: 0
        val totalDrop = (startedPer - endedPer).toFloat()
        val diff = dataModel.value?.extraData?.batteryThreshold ?: 2f
        return !(totalDrop >= diff)
    }

    /**
     * Compares the mean against the first reading (not the lowest one). Readings 30, 32, 34 give a
     * mean of 32 and a difference of 2, which with the default threshold of 2 fails.
     */
    fun checkPreTemperatureResult(): Boolean {
        val average = getAverage(batteryTemperatureList)
        val min = batteryTemperatureList.firstOrNull() ?: 0f
        val diff = average - min
        val diff1 = dataModel.value?.extraData?.temperatureThreshold ?: 2f
        return !(diff >= diff1)
    }

    /**
     * Same rule for CPU usage: samples 10, 20, 30 give a mean of 20 and a difference of 10 from
     * the first, which fails against the default of 2.
     */
    fun checkPreCpuResult(): Boolean {
        val average = getAverageInt(cpuUsageList)
        val min = cpuUsageList.firstOrNull() ?: 0
        val diff = average - min
        val diff1 = dataModel.value?.extraData?.cpuThreshold ?: 2f
        return !(diff >= diff1)
    }

    /**
     * Missing extraData or a null flag both count as not being in the zero-quote flow.
     */
    private fun isZeroQuoteFlow(): Boolean {
        dataModel.value?.extraData?.let {
            return it.isZeroQuoteFlow ?: false
        }
        return false
    }

    /**
     * An empty or null list gives 0f divided by 0, which is NaN in float arithmetic.
     */
    private fun getAverageInt(list: ArrayList<Int>?): Float {
        var sum = 0f
        list?.forEach { sum += it }
        return (sum) / (list?.size ?: 0)
    }

    private fun getAverage(list: ArrayList<Float>?): Float {
        var sum = 0f
        list?.forEach { sum += it }
        return (sum) / (list?.size ?: 0)
    }

    /**
     * Runs only when the preference holds a non-empty session id; runBlocking holds the calling
     * thread until the post's flow has been collected.
     */
    private fun sendStressMLData(txnId: String?, data: BoxEventData? = null) {
        val id = preference.cdpSessionId
        if (id.isNullOrEmpty().not()) {
            runBlocking {
                setupRepository()
                // One entry per battery sample, its interval the seconds since the one before.
                repository?.stressMLDataPost(StressMLDataReq(id!!, batteryPercentageList.indices.map {
                    // Indexes the temperature and time lists by the battery list's indices,
                    // relying on setBatteryData keeping all three the same length. The first
                    // interval is 0 because its previous index clamps to 0; times 1000 and 4000 ms
                    // give 0.0 and 3.0 seconds.
                    StressMLDataSequenceItem(batteryPercentageList[it].toDouble(), batteryTemperatureList[it].toDouble(),
                        (captureTimeList[it] - captureTimeList[maxOf(it - 1, 0)]) / 1000.0)
                }))?.collect { }
            }
        } else CshLogger.d("AAA", "stress ml data skipped as txn id is null")
    }

    /**
     * Gives first and last time, level and temperature; each is null when no sample was taken.
     */
    fun getTestDisplayData() = TestDisplayData(
        captureTimeList.firstOrNull(),
        captureTimeList.lastOrNull(),
        batteryPercentageList.firstOrNull(),
        batteryPercentageList.lastOrNull(),
        batteryTemperatureList.firstOrNull(),
        batteryTemperatureList.lastOrNull(),
    )

    /**
     * Clears all six lists together so the next run's first and last samples are not mixed with
     * the previous run's.
     */
    fun clearSavedData() {
        batteryPercentageList.clear()
        batteryVoltageList.clear()
        captureTimeList.clear()
        cpuUsageList.clear()
        cpuTempList.clear()
        batteryTemperatureList.clear()
    }
    /**
     * Builds a new repository from the application each time.
     */
    private fun setupRepository() {
        repository = JarvisRepository(getApplication())
    }

    companion object {
        /**
         * The zero-quote flow's pause callback after a completed or continued run (also Java's
         * BrineVexFunction1): clears the soaking data and closes the flow shortly after pausing.
         */
        @JvmStatic fun scheduleCompletedClose(viewModel: BrineVexViewModel, changed: Boolean?): Any {
            PartPerformance.clearSoakingData(viewModel.getApplication())
            // The close is posted to the main looper 100 ms later, so it runs after the pause has
            // returned.
            Handler(Looper.getMainLooper()).postDelayed({ closeResultCallback(viewModel) }, 100L)
            // Returns Unit typed as Any so the callback fits the Any return type.
            return Unit
        }
        /**
         * The continue path closes exactly as the completed path does.
         */
        @JvmStatic fun scheduleContinueClose(viewModel: BrineVexViewModel, changed: Boolean?): Any =
            scheduleCompletedClose(viewModel, changed)

        /** Closes the flow without data (also Java's BrineVexRunnable). */
        @JvmStatic fun closeResultCallback(viewModel: BrineVexViewModel) {
            viewModel.resultCallback?.onClosedWithoutData(false)
        }
        /**
         * Same as closeResultCallback; nothing is delayed.
         */
        @JvmStatic fun closeResultCallbackNow(viewModel: BrineVexViewModel) = closeResultCallback(viewModel)
    }
}
