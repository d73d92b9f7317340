/*
 * Bundles several unrelated roles into one object, chosen by the constructor called and recorded
 * in kind: an editor for a FileSinkCache (kind 0), FileCache (kind 1) or PathCache (kind 9) entry,
 * a pending key-value store with deferred disk writes (kind 2), an OCR detection processor that
 * draws and reports IMEIs and serial numbers (kind 7), a vibration controller (kind 6), prompt
 * settings and a batch result collector. The four untyped fields target, state, owner and closed
 * change meaning per role. Each method casts them to the types its own role stores, so calling it
 * on another role fails with a ClassCastException. Editor methods share one order: write through
 * newSink, getFilePath or cleanFile, then commit, commitEdit or abort, after which closed is set
 * and further calls throw.
 */
package app.scan

import `in`.dortavel.dortavel_vision.OcrCaptureActivity
import `in`.dortavel.dortavel_vision.OcrResultType
import `in`.dortavel.dortavel_vision.camera.GraphicOverlay
import actions.EditorAction
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import androidx.appcompat.widget.e1_2
import background.Workers
import binding.BoundSource
import callback.DeferredAction
import common.Authenticators
import common.TextScan
import detector.DetectionProcessor
import device.DeviceChecks
import app.support.DispatchRunnable
import filecache.FileCache
import filecache.FileEntry
import host.Host
import io.IoUtils
import kotlinx.coroutines.Job
import keyvalues.BoundedMap
import metadata.MetadataOwner
import ocr.OcrGraphic
import callbacks.OcrResultReceiver as OcrListener
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.blackholeSink
import okio.sink
import pathcache.PathCache
import pathcache.PathEntry
import prompt.PromptSettings
import recognition.RecognizedBlock
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Matcher
import java.util.regex.Pattern

class ScanHandler : DetectionProcessor {

    // Selects which role this instance plays; the other fields are interpreted accordingly.
    @JvmField
    val kind: Int

    /**
     * The edited cache entry for editors, the value map for kind 2, the overlay for OCR, the
     * Vibrator for kind 6, the prompt title, or the lock object for batch results.
     */
    @JvmField
    var target: Any? = null

    /**
     * Per-index written flags for editors, the pending-write slot for kind 2, the result listener
     * for OCR, the running flag for kind 6.
     */
    @JvmField
    var state: Any? = null

    /**
     * The owning cache for editors, the metadata owner for kind 2, the requested OcrResultType for
     * OCR, the running Job for kind 6.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Means "editor finished" for editors, but stores largeValues for kind 2 and showGraphics for
     * OCR, and marks "already started" in startVibration.
     */
    @JvmField
    var closed: Boolean = false

    constructor(cache: FileCache, entry: FileEntry) {
        kind = 1
        owner = cache
        target = entry
        // A readable entry gets no flags; otherwise one written flag per cache value, so an edit
        // can tell which values were supplied.
        state = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor(cache: PathCache, entry: PathEntry) {
        kind = 9
        owner = cache
        target = entry
        // Path entries always track two values, regardless of readability.
        state = BooleanArray(2)
    }

    constructor(metadata: MetadataOwner, largeValues: Boolean) {
        kind = 2
        owner = metadata
        state = AtomicReference<Any?>(null)
        closed = largeValues
        // The large variant bounds the map at 8192 instead of 1024; the mark starts false, meaning
        // nothing is waiting to be written.
        val values = BoundedMap(if (largeValues) 8192 else 1024)
        target = AtomicMarkableReference(values, false)
    }

    /**
     * FileSinkCache editor only: a second commit throws, and the entry is completed as successful
     * only if this editor still owns it; closed is set either way.
     */
    fun commit() {
        val cache = owner as FileSinkCache
        synchronized(cache) {
            if (closed) {
                throw IllegalStateException("Check failed.")
            }
            if ((target as CacheEntry).currentEditor == this) {
                cache.completeEdit(this, true)
            }
            closed = true
        }
    }

    @Throws(IOException::class)
    fun commitEdit(success: Boolean) {
        val cache = owner as PathCache
        synchronized(cache) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            if ((target as PathEntry).currentEditor == this) {
                PathCache.completeEdit(cache, this, success)
            }
            closed = true
        }
    }

    /**
     * For the OCR role, removes every graphic drawn on the overlay.
     */
    override fun release() {
        (target as GraphicOverlay<*>).clearGraphics()
    }

    @Throws(IOException::class)
    fun abort() {
        // Kind 0 mirrors commit with success false; any other kind passes the abort straight to
        // FileCache.completeEdit, with no closed check or lock here.
        when (kind) {
            0 -> {
                val cache = owner as FileSinkCache
                synchronized(cache) {
                    if (closed) {
                        throw IllegalStateException("Check failed.")
                    }
                    if ((target as CacheEntry).currentEditor == this) {
                        cache.completeEdit(this, false)
                    }
                    closed = true
                }
            }
            else -> FileCache.completeEdit(owner as FileCache, this, false)
        }
    }

    /**
     * If this editor still owns the entry, either the cache finishes it as failed (when
     * completeOnDetach is set) or the entry is left flagged as a zombie; otherwise nothing
     * happens.
     */
    fun markDetached() {
        val entry = target as CacheEntry
        if (entry.currentEditor == this) {
            val cache = owner as FileSinkCache
            if (cache.completeOnDetach) {
                cache.completeEdit(this, false)
                return
            }
            entry.zombie = true
        }
    }

    constructor(source: BoundSource, host: Host) {
        kind = 5
        // The deferred action gets this handler as its argument; source and host are only stored.
        owner = DeferredAction(1, this)
        state = source
        target = host
    }

    /**
     * Clears the overlay, joins all recognized blocks into one text, then searches that text for
     * IMEIs and serials and reports them to the listener in state.
     */
    override fun receiveDetections(detections: e1_2) {
        val graphicOverlay = target as GraphicOverlay<*>
        graphicOverlay.clearGraphics()
        val text = StringBuilder()
        val detectedItems = detections.y as SparseArray<*>
        var i = 0
        loop@ while (true) {
            if (i >= detectedItems.size()) break@loop
            val text2 = detectedItems.valueAt(i) as RecognizedBlock
            val textWithoutSpace = text2.getValue()
                .replace(" ", "")
            // The first block is appended trimmed but with its spaces kept, and it skips both the
            // graphic checks and the length filter below.
            if (text.length == 0) {
                text.append(text2.getValue().trim { it <= ' ' })
            } else {
                text.append("\n")
                // closed holds showGraphics here; a block is highlighted when, spaces removed, the
                // whole line contains 15 consecutive digits (IMEI) or is 8 to 16 letters and
                // digits with at least one of each (serial).
                if (closed) {
                    val ocrResultType = owner as OcrResultType
                    if ((ocrResultType == OcrResultType.IMEI || ocrResultType == OcrResultType.ALL) &&
                        Regex("(.)*(\\d{15})(.)*").matches(textWithoutSpace)
                    ) {
                        val graphic = OcrGraphic(target as GraphicOverlay<*>, text2)
                        val graphicOverlay2 = target as GraphicOverlay<*>
                        graphicOverlay2.addGraphic(graphic)
                    }
                    val ocrResultType2 = owner as OcrResultType
                    if ((ocrResultType2 == OcrResultType.SERIAL_NO || ocrResultType2 == OcrResultType.ALL) &&
                        Regex("(?=.*[0-9])(?=.*[a-zA-Z])([a-zA-Z0-9]{8,16})").matches(textWithoutSpace)
                    ) {
                        val graphic2 = OcrGraphic(target as GraphicOverlay<*>, text2)
                        val graphicOverlay3 = target as GraphicOverlay<*>
                        graphicOverlay3.addGraphic(graphic2)
                    }
                }
                // Check if there are more than one "imei" substrings
                val isMoreThanOneImei = countImei(textWithoutSpace.lowercase(Locale.getDefault())) > 1
                // Keeps short blocks; a block of 25 or more characters is kept only if longer than
                // 25 with two or more "imei"s, so exactly 25 is always dropped, while a dropped
                // block still leaves its newline.
                if (textWithoutSpace.length < 25 || (isMoreThanOneImei && textWithoutSpace.length > 25)) {
                    text.append(textWithoutSpace)
                }
            }
            i++
        }
        var imeiOrUnknown = false

        // The flag records whether any IMEI or serial reached the listener, which decides the "no
        // data" path below.
        val resultType = owner as OcrResultType
        if (resultType == OcrResultType.IMEI || resultType == OcrResultType.ALL) {
            val ocrText = text.toString()
            var imeiList = ArrayList<String>()
            try {
                // Join digit groups separated by spaces, then look for standalone 15-digit numbers
                val joinedText = ocrText.replace(Regex("(?<=\\d) +(?=\\d)"), "")
                val matcher: Matcher = Pattern.compile("\\b\\d{15}\\b").matcher(joinedText)
                while (matcher.find()) {
                    imeiList.add(matcher.group())
                }
                if (imeiList.isEmpty()) {
                    // Only when no standalone 15-digit number exists does the wider TextScan
                    // search run; any exception leaves whatever was collected so far.
                    imeiList = TextScan.findImeis(joinedText)
                }
            } catch (e: Exception) {
                Log.e("isValidIMEI", "Error in getting imei", e)
            }
            for (imeiPossible in imeiList) {
                // Every candidate must pass the IMEI check before it is added; the listener has to
                // be an OcrCaptureActivity or the cast throws.
                if (DeviceChecks.isValidImei(imeiPossible)) {
                    (state as OcrListener?)?.let { listener ->
                        val ocrCaptureActivity = listener as OcrCaptureActivity
                        Log.i("OcrCaptureActivity", "OcrImei:$imeiPossible")
                        ocrCaptureActivity.ocrImeis.add(imeiPossible)
                        imeiOrUnknown = true // Flag that we found IMEIs
                    }
                }
            }
        }

        val resultType2 = owner as OcrResultType
        if (resultType2 == OcrResultType.SERIAL_NO || resultType2 == OcrResultType.ALL) {
            val serialPattern = "(?=.*[0-9])(?=.*[a-zA-Z])([a-zA-Z0-9]{8,16})"
            val serialNumbers: MutableList<String> = ArrayList<String>()
            try {
                val pattern: Pattern = Pattern.compile(serialPattern)
                // find() takes each run of 8 to 16 letters and digits whose start sees a digit and
                // a letter later on the same line, so a 20-character run gives a 16-character
                // match and a leftover of 4 that is too short.
                val matcher: Matcher = pattern.matcher(text.toString())
                while (matcher.find()) {
                    serialNumbers.add(matcher.group())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("OCR", "Error in getting serial number")
            }
            serialNumbers.forEach {
                (state as OcrListener?)?.let { listener ->
                    val ocrCaptureActivity = listener as OcrCaptureActivity
                    // Store the serial number in the activity
                    Log.i("OcrCaptureActivity", it)
                    // Each match overwrites the field, so the last serial found wins.
                    ocrCaptureActivity.serialFallback = it
                    imeiOrUnknown = true // Flag that we found a serial number
                }
            }
        }
        (state as OcrListener?)?.let { listener ->
            if (!imeiOrUnknown) {
                val ocrCaptureActivity = listener as OcrCaptureActivity
                // Only with a pending frame and nothing found is the "no data" message set and
                // capture finished early.
                if (ocrCaptureActivity.pendingFrame != null) {
                    ocrCaptureActivity.pendingPath = "No Data found from the image"

                    ocrCaptureActivity.frameReady = true
                    ocrCaptureActivity.tryFinishCapture()
                }
            }
            // Whatever was found, the frame is then marked ready and capture finishing is
            // attempted again.
            val ocrCaptureActivity2 = (state as OcrListener) as OcrCaptureActivity
            ocrCaptureActivity2.frameReady = true
            ocrCaptureActivity2.tryFinishCapture()
        }
    }

    @Throws(IOException::class)
    fun getFilePath(index: Int): Path {
        val cache = owner as PathCache
        synchronized(cache) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            (state as BooleanArray)[index] = true
            val result = (target as PathEntry).dirtyFiles[index] as Path
            val fs: FileSystem = cache.fileSystem
            if (!fs.exists(result)) {
                IoUtils.closeQuietly(fs.sink(result))
            }
            return result
        }
    }

    val cleanFile: File
        get() {
            // Requires this to be the entry's current editor, marks value 0 written for unreadable
            // entries, creates the cache directory and returns the entry's first dirty file.
            synchronized(owner as FileCache) {
                val entry = target as FileEntry
                if (entry.currentEditor !== this) {
                    throw IllegalStateException()
                }
                if (!entry.readable) {
                    (state as BooleanArray)[0] = true
                }
                val result = entry.dirtyFiles[0]
                (owner as FileCache).directory.mkdirs()
                return result
            }
        }

    fun newSink(index: Int): Sink {
        val cache = owner as FileSinkCache
        synchronized(cache) {
            if (closed) {
                throw IllegalStateException("Check failed.")
            }
            // A stale editor gets a sink that discards every byte instead of failing.
            if ((target as CacheEntry).currentEditor != this) {
                return blackholeSink()
            }
            if (!(target as CacheEntry).readable) {
                (state as BooleanArray)[index] = true
            }
            val dirtyFile = (target as CacheEntry).dirtyFiles[index] as File
            val fileSink = try {
                try {
                    dirtyFile.sink()
                } catch (e: FileNotFoundException) {
                    // The parent directory may be missing; create it and retry once
                    dirtyFile.parentFile.mkdirs()
                    dirtyFile.sink()
                }
            } catch (e: FileNotFoundException) {
                // If the file still cannot be opened after creating its parent, writes are
                // silently discarded.
                return blackholeSink()
            }
            return GuardedSink(fileSink, EditorAction(6, cache, this))
        }
    }

    /**
     * Returns false only when the map refuses the pair; otherwise the map is marked changed under
     * this lock and a disk write is scheduled.
     */
    fun putEntry(key: String, value: String): Boolean {
        synchronized(this) {
            val values = (target as AtomicMarkableReference<*>).reference as BoundedMap
            if (!values.putValue(key, value)) {
                return false
            }
            @Suppress("UNCHECKED_CAST")
            val atomicMarkableReference2 = target as AtomicMarkableReference<BoundedMap>
            atomicMarkableReference2.set(atomicMarkableReference2.reference as BoundedMap, true)
        }
        val runnable = DispatchRunnable(5, this)
        @Suppress("UNCHECKED_CAST")
        val atomicReference = state as AtomicReference<Any?>
        // Schedule the write only if no other write is already pending
        do {
            // The swap succeeds only on an empty slot, so at most one write runs at a time; a
            // failed swap retries only if the slot reads empty again, otherwise the pending write
            // covers this change.
            if (atomicReference.compareAndSet(null, runnable)) {
                ((owner as MetadataOwner).workers as Workers).diskWriter.submit(runnable)
                return true
            }
        } while (atomicReference.get() == null)
        return true
    }

    fun startVibration() {
        // Runs once per instance: closed stays true after the first start, and a missing Vibrator
        // makes it a no-op.
        if (closed) return
        val vibrator = (state as Vibrator?) ?: return
        closed = true
        val pattern = target as LongArray?
        val indexOfLastVibrationState = (pattern?.size ?: 0) - 1
        if (Build.VERSION.SDK_INT >= 26) {
            val effect = VibrationEffect.createWaveform(pattern, indexOfLastVibrationState)
            val vibratorNotNull = state as Vibrator
            vibratorNotNull.vibrate(effect)
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, indexOfLastVibrationState)
        }
    }

    /**
     * Does nothing unless the running flag is set; otherwise clears it, cancels any stored Job and
     * stops the vibrator, logging rather than throwing on failure.
     */
    fun stopVibration() {
        val flag = state as AtomicBoolean
        val bool = flag.get()
        if (!bool) return
        val flag2 = state as AtomicBoolean
        flag2.set(false)
        val currentJob: Job? = owner as Job?
        if (currentJob != null) {
            currentJob.cancel(null)
        }
        try {
            val vibratorNotNull = target as Vibrator
            vibratorNotNull.cancel()
        } catch (exception: Exception) {
            Log.e("VibrationController", "Failed to stop vibration", exception)
        }
    }

    constructor(cache: FileSinkCache, entry: CacheEntry) {
        kind = 0
        owner = cache
        target = entry
        state = if (entry.readable) null else BooleanArray(2)
    }

    constructor(overlay: GraphicOverlay<*>, resultType: OcrResultType, listener: OcrListener?, showGraphics: Boolean) {
        kind = 7
        // The result type passed in is stored; defaultType is never read.
        val defaultType = OcrResultType.NONE
        target = overlay
        state = listener
        closed = showGraphics
        owner = resultType
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                // Five one-second entries followed by one ten-second entry.
                owner = longArrayOf(1000L, 1000L, 1000L, 1000L, 1000L, 10000L)
            }
            8 -> {
                target = null
                state = null
                owner = null
                closed = true
            }
            else -> {
                // The catch-all kind: target is the lock used by onResults, state collects key and
                // pass pairs, owner collects result lists.
                target = Any()
                state = ArrayList<Any?>()
                owner = ArrayList<Any?>()
                closed = true
            }
        }
    }

    constructor(context: Context) {
        kind = 6
        // On API 31 and above the service may come back as a VibratorManager, whose default
        // vibrator is used; older versions return a Vibrator directly.
        val systemVibrator: Vibrator = if (Build.VERSION.SDK_INT >= 31) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_SERVICE)
            if (vibratorManager is VibratorManager) {
                vibratorManager.defaultVibrator
            } else if (vibratorManager is Vibrator) {
                vibratorManager
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        target = systemVibrator

        // Starts false, so stopVibration is a no-op until something sets it.
        state = AtomicBoolean(false)
    }

    fun buildPrompt(): PromptSettings {
        // Title (target) and negative text (owner) must both be non-empty, and the fixed
        // authenticator value 0 must be a supported combination, or require throws
        // IllegalArgumentException.
        require(!TextUtils.isEmpty(target as String?), { "Title must be set and non-empty." })
        val authenticators = 0
        require(Authenticators.isSupportedCombination(authenticators), {
            "Authenticator combination is unsupported on API ${Build.VERSION.SDK_INT}: $authenticators"
        })
        require(!TextUtils.isEmpty(owner as String?), { "Negative text must be set and non-empty." })
        TextUtils.isEmpty(owner as String?)

        return PromptSettings(
            target as String,
            state as String?,
            owner as String,
            closed
        )
    }

    /** A finished batch (MultiDispatchFunction arity 9) for the plain kind: its key with whether
     *  all passed go to [state], the results to [owner], both under the [target] lock. */
    @Suppress("UNCHECKED_CAST")
    fun onResults(key: String, allPassed: Boolean, results: List<Any?>) {
        // Only the catch-all constructor sets a lock object; where target is null the !! throws
        // before anything is recorded.
        synchronized(target!!) {
            (state as MutableList<Any?>).add(key to allPassed)
            (owner as MutableList<Any?>).add(results)
        }
    }

    companion object {
        @JvmStatic
        fun countImei(input: String): Int {
            // Check if the string contains "imei"
            return if (input.contains("imei")) {
                // Remove the first occurrence of "imei" and call the function recursively
                countImei(input.replaceFirst("imei", "")) + 1
            } else {
                // No more "imei" found, return the count
                0
            }
        }
    }
}
