package app.cec.screens

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import clicks.ClickCounter
import com.squareup.picasso.Picasso
import dragging.MOUSE_SLOP_FACTOR
import dragging.trackDrag
import `in`.dortavel.pdd.common.net.response.CaptureDataItem
import `in`.dortavel.pdd.common.net.response.CommonCaptureData
import `in`.dortavel.pdd.common.net.response.HelpInfo
import `in`.dortavel.pdd.common.net.response.MirrorConfig
import `in`.dortavel.pdd.common.net.response.OtherScreenData
import `in`.dortavel.pdd.common.net.response.PDDConfig
import `in`.dortavel.pdd.common.net.response.RectResponse2
import `in`.dortavel.pdd.common.net.response.ScreenCaptureData
import `in`.dortavel.pdd.common.remote.model.Data
import `in`.dortavel.pdd.common.remote.model.MlValidationMaxCount
import `in`.dortavel.pdd.common.remote.model.PDDConfigV2
import `in`.dortavel.pdd.common.remote.model.PddConfig
import java.io.IOException
import java.lang.reflect.Field
import kotlin.math.pow
import okhttp3.HttpUrl
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import selection.SelectionAdjustments
import selection.SelectionDragObserver

object CecImeiDialogUi {
    private const val DEFAULT_GAMMA = 2.4f
    private const val GAMMA_ADJUST = 0.41666666f
    private const val GAMMA_TOE_DENOM = 1.055f
    private const val GAMMA_OFFSET = 0.055f
    private const val GAMMA_TOE_SCALE = 12.92f
    private const val GAMMA_TOE_LIMIT = 0.04045f
    private const val GAMMA_LINEAR_LIMIT = 0.0031308f
    private const val MASK_5_BITS = 0x1f
    private const val PREFERENCES_NAME = "LOCALIZATION_SDK"

    @JvmField
    var classLookupDone: Boolean = false

    @JvmField
    var cachedClass: Class<*>? = null

    @JvmField
    var fieldLookupDone: Boolean = false

    @JvmField
    var cachedField: Field? = null

    @JvmField
    var extraLookupDone: Boolean = false

    @JvmStatic
    fun showSubtitleText(dataList: List<Data>) {
        val textData = filterByType("text", dataList)

        val hasSubtitle = textData.any { it.textStyle == "subtitle" }

        if (hasSubtitle) {
            textData.filter { it.textStyle == "subtitle" }.last().text
            return
        }

        if (textData.isNotEmpty()) textData.last().text
    }

    @JvmStatic
     fun filterByType(type: String, dataList: List<Data>): ArrayList<Data>{
        // The cast relies on filter returning an ArrayList. If nothing matches, the result is an
        // empty list.
        return dataList.filter { it.type == type } as ArrayList<Data>
    }

    @JvmStatic
    fun <T> createStrategy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
        when (mode) {
            // Plain lazy is already synchronized, so it covers SYNCHRONIZED.
            LazyThreadSafetyMode.SYNCHRONIZED -> lazy(initializer)
            LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
            LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
        }

    @JvmStatic
     fun gammaToLinear(value: Float): Float {
        // sRGB decode: values up to 0.04045 lie on the linear toe, the rest on the 2.4 power
        // curve. Example: 0.5 gives about 0.214, and 0.04 gives about 0.0031.
        return if (value <= GAMMA_TOE_LIMIT) {
            value / GAMMA_TOE_SCALE
        } else {
            (((value + GAMMA_OFFSET) / GAMMA_TOE_DENOM).toDouble()
                .pow(DEFAULT_GAMMA.toDouble())).toFloat()
        }
    }

    @JvmStatic
    fun <T> newLazyInitializer(initializer: () -> T): Lazy<T> =
        lazy(initializer)

    @JvmStatic
 fun linearToGamma(value: Float): Float {
        // Inverse of gammaToLinear. GAMMA_ADJUST is 1/2.4, and 0.0031308 * 12.92 is about 0.04045,
        // so the two pieces meet at the same point both ways. Example: 0.214 gives about 0.5.
        return if (value <= GAMMA_LINEAR_LIMIT) {
            value * GAMMA_TOE_SCALE
        } else {
            value.toDouble().pow(GAMMA_ADJUST.toDouble())
                .times(GAMMA_TOE_DENOM.toDouble())
                .minus(GAMMA_OFFSET.toDouble())
        }.toFloat()
    }

    @JvmStatic
    fun extractBits(value: Int, shift: Int): Int {
        // Result is always in 0..31. Example: value 0x3E0 with shift 5 gives 31.
        return (value shr shift) and MASK_5_BITS
    }


    /** Persists a localized string under [key]. */
    @JvmStatic
    fun saveLocalizedString(context: android.content.Context, key: String, data: String?) {
        // apply() writes asynchronously. A null data removes the key.
        context.getSharedPreferences(PREFERENCES_NAME, android.content.Context.MODE_PRIVATE)
            .edit()
            .putString(key, data)
            .apply()
    }

    /** Packs two 32-bit floats into one Long (x in high 32 bits, y in low 32 bits). */
    @JvmStatic
    fun packFloats(x: Float, y: Float): Long {
        // toLong sign-extends, so a negative y would fill the high 32 bits with ones and overwrite
        // x; the mask keeps only y's own bits. Example: x = 1f, y = -1f gives 0x3F800000BF800000.
        return ((x.toRawBits().toLong()) shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** Returns the string stored under [key], or null if absent. */
    @JvmStatic
    fun loadLocalizedString(context: android.content.Context, key: String): String? =
        context.getSharedPreferences(PREFERENCES_NAME, android.content.Context.MODE_PRIVATE)
            .getString(key, null)

    /** Waits on the main pass until every change in an event has just gone down. */
    @JvmStatic
    suspend fun AwaitPointerEventScope.awaitSettledInput(): PointerEvent {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // all() is true on an empty change list, so such an event is returned too. Consumed
            // downs still count as downs.
            if (event.changes.all { it.changedToDownIgnoreConsumed() }) {
                return event
            }
        }
    }

    /** Builds a [PDDConfig] from [v2]; if mapping fails the mirror config keeps its defaults. */
    @JvmStatic
    fun toPddConfig(v2: PDDConfigV2, sqInitData: String): PDDConfig {
        val mirroConfig = MirrorConfig()

        // A failure inside the mapping is swallowed. Fields assigned before the throw keep their
        // new values, and the rest keep MirrorConfig defaults.
        try {

            applyGroupsToMirrorConfig(v2.pddConfig, mirroConfig, v2)


        } catch (e: Exception) {

        }

        return PDDConfig(
            pddTxnId = v2.pddTxnId,
            mirrorConfig = mirroConfig,
            initialisationData = sqInitData,
            unclearSides = v2.unclearSides
        )
    }

    /** Returns a copy of [buffer] with [key] and [value] inserted at [keyIndex]. */
    @JvmStatic
    fun insertEntryAtIndex(buffer: Array<Any?>, keyIndex: Int, key: Any?, value: Any?): Array<Any?> {
        // The input array is left untouched. keyIndex must be within 0..size, or copyInto throws.
        // Example: [a, b, c, d] at 2 gives [a, b, k, v, c, d].
        val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
        buffer.copyInto(newBuffer, endIndex = keyIndex)
        buffer.copyInto(newBuffer, keyIndex + 2, keyIndex, buffer.size)
        newBuffer[keyIndex] = key
        newBuffer[keyIndex + 1] = value
        return newBuffer
    }

    @JvmStatic
 fun applyGroupsToMirrorConfig(
        pddConfig: PddConfig,
        mirrorConfig: MirrorConfig,
        v2: PDDConfigV2
    ){
        val helpList = ArrayList<OtherScreenData?>()
        mirrorConfig.mwt = v2.pddConfig.mwt
        mirrorConfig.abr = pddConfig.abr
        mirrorConfig.thankYouPage = pddConfig.thanksPage
        mirrorConfig.showEndResult = pddConfig.showEndResult
        mirrorConfig.pbd = pddConfig.pbd
        mirrorConfig.pbl = pddConfig.pbl
        // Reset before the loop, so each group adds exactly one entry and a missing mvmc is stored
        // as 0.
        mirrorConfig.mlValidationMaxCount = ArrayList()

        // The per-group fields below are overwritten on each pass, so the last group in the list
        // decides their final values.
        for (element in pddConfig.groups) {
            // Only "front_mirror" turns the front camera on. Every other mode turns it off.
            when(element.mode){
                "front_mirror" -> mirrorConfig.frontCamera = true
                "assist_primary", "back_camera" -> mirrorConfig.frontCamera = false
                else -> mirrorConfig.frontCamera = false
            }
            mirrorConfig.compressWidth = element.compressWidth
            mirrorConfig.nearFarFactorMirror = element.nearFarFactorMirror
            mirrorConfig.imageCropPadding = element.imageCropPadding
            mirrorConfig.darkThreshold = element.darkThreshold
            mirrorConfig.brightThreshold = element.brightThreshold
            mirrorConfig.luminance = element.luminance
            mirrorConfig.pddTxnId = v2.pddTxnId
            mirrorConfig.sensorValidation = element.sensorValidation
            // The ica flag is stored as 1 or 0.
            mirrorConfig.croppingAllowed = if (element.ica) (1) else 0

            // A FRONT group (any case) fills the capture list. Every other group becomes a
            // separate entry in otherScreenDataList.
            if (element.key.equals("FRONT", true)) {
                mirrorConfig.pbdGrp = element.pbd
                val captureDataList = ArrayList<ScreenCaptureData>()
                for (captureData in element.captureData) {
                    val screenCaptureData = ScreenCaptureData(
                        alt = captureData.key,
                        hex = captureData.hex,
                        time = captureData.time,
                        imei = captureData.key,
                        name = captureData.key,
                        os = "android",
                        key = element.key,
                        centerImageUrl = captureData.centerImageUrl,
                        groupName = element.name,
                        label = captureData.label,
                        pbl = captureData.pbl
                    )
                    if (captureData.centerImageUrl != null && !captureData.centerImageUrl!!.isBlank()) {
                        // fetch() only warms Picasso's cache. It has no target, and blank or null
                        // URLs are skipped.
                        Picasso.get().load(captureData.centerImageUrl).fetch()
                    }
                    captureDataList.add(screenCaptureData)
                }
                mirrorConfig.captureDataList = ArrayList(captureDataList)
                mirrorConfig.helpScreenList = element.helpScreenList

            } else {
                val groupsData = OtherScreenData()
                groupsData.title = element.name
                groupsData.helpScreenList = element.helpScreenList
                val helpInfo = ArrayList<HelpInfo>()
                element.helpScreenList.forEach { helpScreen ->
                    showSubtitleText(element.helpScreenList.last().data)
                    val imagDataList = filterByType("img", element.helpScreenList.last().data)
                    val img = if (imagDataList.isEmpty()) null else imagDataList.last().data


                    val lottieDataList =
                        filterByType(
                            "lottie", helpScreen.data
                        )
                    val animation =
                        if (lottieDataList.isEmpty()) null else lottieDataList.last().data


                    helpInfo.add(
                        HelpInfo(0)
                    )
                }
                groupsData.helpInfo = helpInfo


                val commonCaptureData2 = ArrayList<CommonCaptureData>()
                element.captureData.forEach { capData ->
                    val captureData = CommonCaptureData(
                        rect = capData.rect,
                        imei = capData.key,
                        hex = capData.hex,
                        time = capData.time,
                        groupKey = element.key,
                        name = capData.key,
                        os = "android",
                        key = element.key,
                        centerImageUrl = capData.centerImageUrl,
                        groupName = element.name,
                        label = capData.label,
                        pbl = capData.pbl
                    )
                    if (capData.centerImageUrl != null && !capData.centerImageUrl!!.isBlank()) {
                        Picasso.get().load(capData.centerImageUrl).fetch()
                    }
                    commonCaptureData2.add(
                        captureData
                    )
                }
                groupsData.setData(commonCaptureData2 as ArrayList<CommonCaptureData>?)
                groupsData.priority = element.priority
                groupsData.pbd = element.pbd
                helpList.add(groupsData)
            }

            val helpText = (element.helpScreenList).map { helpScreen ->

                showSubtitleText(helpScreen.data)
                val imagDataList = filterByType("img", helpScreen.data)

                val img = if (imagDataList.isEmpty()) null else imagDataList.last().data

                val lottieDataList =
                    filterByType(
                        "lottie", helpScreen.data
                    )
                val animation =
                    if (lottieDataList.isEmpty()) null else lottieDataList.last().data


                HelpInfo(helpScreen.priority)
            }

            mirrorConfig.helpInfo = helpText
            mirrorConfig.groupHelpInfo = element.helpScreenList
            mirrorConfig.mlValidationMaxCount?.add(
                MlValidationMaxCount(
                    element.key, element?.mvmc ?: 0
                )
            )
        }
        // Built from every group, FRONT included. Rects are passed in top, right, bottom, left
        // order.
        mirrorConfig.captureData = pddConfig.groups.flatMap { element ->
            element.captureData.map { captureDataItem ->
                CaptureDataItem(
                    RectResponse2(
                        captureDataItem.rect.top,
                        captureDataItem.rect.right,
                        captureDataItem.rect.bottom,
                        captureDataItem.rect.left
                    ), captureDataItem.key, element.key, captureDataItem.pbl
                )
            }
        }
        mirrorConfig.otherScreenDataList = helpList
        mirrorConfig.mlValidationEnabled = v2.mlValidationEnabled
    }

    /**
     * Counts the click in [downEvent], starts a selection with the matching adjustment and follows
     * the drag; up changes are consumed when the drag was claimed.
     */
    @JvmStatic
    suspend fun AwaitPointerEventScope.trackSelectionGesture(
        observer: SelectionDragObserver,
        clickCounter: ClickCounter,
        downEvent: PointerEvent
    ) {
        val viewConfiguration = clickCounter.viewConfiguration
        val previousDown = clickCounter.previousDown
        // downEvent must hold at least one change.
        val down = downEvent.changes[0]
        // Presses closer together than the double-tap timeout and within slop build up the click
        // count. Anything else restarts it at 1.
        if (previousDown != null && down.uptimeMillis - previousDown.uptimeMillis < viewConfiguration.doubleTapTimeoutMillis) {
            // A mouse press gets a scaled slop before it counts as a separate click
            val slop = if (previousDown.type == PointerType.Mouse) {
                viewConfiguration.touchSlop * MOUSE_SLOP_FACTOR
            } else {
                viewConfiguration.touchSlop
            }
            if ((previousDown.position - down.position).getDistance() < slop) {
                clickCounter.clicks++
            } else {
                clickCounter.clicks = 1
            }
        } else {
            clickCounter.clicks = 1
        }
        // Stored even when no selection starts, so the next press is timed against this one.
        clickCounter.previousDown = down

        val change = downEvent.changes[0]
        val adjustment = when (clickCounter.clicks) {
            1 -> SelectionAdjustments.SINGLE_CLICK
            2 -> SelectionAdjustments.DOUBLE_CLICK
            else -> SelectionAdjustments.MULTI_CLICK
        }
        val position = change.position
        val manager = observer.manager
        val started: Boolean
        // A selection starts only when enabled, the text is non-empty and a layout exists.
        // Otherwise the click is counted and nothing else happens.
        if (manager.enabled && manager.value.annotatedString.text.length != 0 &&
            manager.state?.layoutResult != null
        ) {
            manager.focusRequester?.requestFocus()
            manager.dragBeginPosition = position
            // -1 marks the begin offset as not yet resolved.
            manager.dragBeginOffset = -1
            manager.setSelectionActive(true)
            observer.updateSelection(manager.value, manager.dragBeginPosition, true, adjustment)
            started = true
        } else {
            started = false
        }
        if (!started) {
            return
        }

        // A double or multi click counts as claimed from the start, so its up change is consumed
        // even when no drag follows.
        var dragConsumed = adjustment != SelectionAdjustments.SINGLE_CLICK
        val shouldConsumeUp = trackDrag(change.id) { dragChange ->
            if (observer.onDrag(dragChange.position, adjustment)) {
                dragChange.consume()
                dragConsumed = true
            }
        }
        // Up changes are consumed only when trackDrag returns true and the drag was claimed.
        if (shouldConsumeUp && dragConsumed) {
            currentEvent.changes.forEach {
                if (it.changedToUp()) {
                    it.consume()
                }
            }
        }
    }

    /** True when every change in [event] comes from a mouse. */
    @JvmStatic
    fun allStatesEqualTwo(event: PointerEvent): Boolean {
        // An event with no changes counts as all-mouse.
        for (i in event.changes.indices) {
            if (event.changes[i].type != PointerType.Mouse) return false
        }
        return true
    }

    @JvmStatic
    fun readDecimalInt(source: BufferedSource): Int {
        try {
            // The whole line must be a non-negative Int. "42\n" gives 42, while "-1\n", "42x\n" or
            // a value above Int.MAX_VALUE throw IOException. A missing line end makes
            // readUtf8LineStrict throw.
            val value = source.readDecimalLong()
            val trailing = source.readUtf8LineStrict()
            if (value !in 0..Int.MAX_VALUE || trailing.isNotEmpty()) {
                throw IOException("expected an int but was \"$value$trailing\"")
            }
            return value.toInt()
        } catch (e: NumberFormatException) {
            // Parse failures are rethrown as IOException so callers handle a single exception
            // type.
            throw IOException(e.message)
        }
    }

    /** Hex-encoded MD5 of [url]'s UTF-8 form. */
    @JvmStatic
    fun hashUrlMd5(url: HttpUrl): String = url.toString().encodeUtf8().md5().hex()
}
