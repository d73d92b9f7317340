/*
 * Speaks instructions named by resource IDs. It uses the platform TextToSpeech engine when TTS is
 * enabled, initialised and supports the current locale, and otherwise plays a raw audio clip
 * through MediaPlayer. init must run first: it builds the engine, whose onInit callback sets the
 * language and isInitialized before passing the status on. Both speakOut paths turn the resource
 * ID into its entry name, which keys either a stored localized string or a raw clip. One engine
 * and at most one MediaPlayer are owned here and freed by release.
 */
package `in`.dortavel.diagno.core.utils.player

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import androidx.annotation.Keep

import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.localization.core.LanguageSetting
import `in`.dortavel.localization.core.StringStorage

import java.util.Locale

/**
 * Utility class for text-to-speech functionality with fallback to pre-recorded audio
 * Supports both single-play and continuous playback modes
 */
@Keep
class TextToSpeechUtils(
    private val context: Context
) : TextToSpeech.OnInitListener {

    /**
     * setOnCompleteListener throws if called before init; release catches that error, and speakOut
     * skips the engine while isInitialized is false.
     */
    private lateinit var textToSpeechEngine: TextToSpeech
    private var mediaPlayer: MediaPlayer? = null
    private var isInitialized = false
    /**
     * Set by the continuous clip path and cleared only by release; while it is true, a finished
     * continuous clip restarts itself if flush was passed.
     */
    private var isContinuousPlaybackActive = false

    private var listener: MediaPlayer.OnCompletionListener? = null
    /**
     * Set by init; onInit calls it only when the status is SUCCESS.
     */
    private lateinit var onComplete: (Int) -> Unit
    /**
     * Text last handed to the engine; a repeat of it is dropped while the engine is still
     * speaking.
     */
    private var lastInstruction = ""
    /**
     * Resolved in init from LanguageSetting, with English as the default; its string form also
     * builds the localized clip name.
     */
    private var currentLocale = Locale.ENGLISH


    /**
     * Creates the TTS engine and resolves the locale from the language setting
     * @param onComplete Callback invoked when initialization completes with status code
     */
    fun init(onComplete: (Int) -> Unit) {
        textToSpeechEngine = TextToSpeech(context, this)
        currentLocale = LanguageSetting.getLanguageWithDefault(context, currentLocale)
        this.onComplete = onComplete
    }

    /**
     * Called when the TTS engine is ready; on success applies the locale and notifies the callback
     * @param status The initialization status
     */
    override fun onInit(status: Int) {
        // On failure the callback is not invoked and isInitialized stays false, so all speech
        // falls back to audio clips.
        if (status == TextToSpeech.SUCCESS) {
            initializationComplete()
            onComplete(status)
        }
    }

    /**
     * Releases all resources used by the TTS engine and media player
     */
    fun release() {
        // Cleared before the player is freed, so a pending replay listener cannot restart playback
        // afterwards.
        isContinuousPlaybackActive = false
        releaseMediaPlayer()
        // Guarded because textToSpeechEngine is lateinit and throws if init never ran.
        try {
            releaseTTSEngine()
        } catch (e: Exception) {
            CshLogger.e("Speech Exception : ", "error : ${e.message}")
        }
        isInitialized = false
    }

    /**
     * Sets a listener for TTS utterance progress
     * @param listener The listener to attach
     */
    fun setOnCompleteListener(listener: UtteranceProgressListener) {
        // Attached to the engine itself, so it reports only TTS speech, not clip playback.
        textToSpeechEngine.setOnUtteranceProgressListener(listener)
    }

    /**
     * Sets a listener for media player completion
     * @param listener The listener to attach
     */
    fun setOnMediaPlayCompleteListener(listener: MediaPlayer.OnCompletionListener) {
        // Stored and attached to each new single-play MediaPlayer; the continuous path installs
        // its own completion listener instead.
        this.listener = listener
    }

    fun speakOut(resourceId: Int, useSpeaker: Boolean, flush: Boolean = false) {
        // The entry name, not the numeric ID, keys both the stored text and the raw clip lookup,
        // so a string and a clip must share that name.
        val instruction = context.resources.getResourceEntryName(resourceId)

        // Checked left to right: isLocaleSupported touches the engine, so it runs only after
        // isInitialized is true.
        if (!useTTS() || !isInitialized || !isLocaleSupported()) {
            handleLocaleUnsupported(instruction, useSpeaker, flush)
        } else {
            speakWithTTS(StringStorage.INSTANCE.getStringFromPrefsWithDefault(context, instruction))
        }
    }

    fun speakOutContinuous(resourceId: Int, useSpeaker: Boolean, flush: Boolean = false) {
        val instruction = context.resources.getResourceEntryName(resourceId)

        if (!useTTS() || !isInitialized || !isLocaleSupported()) {
            handleLocaleUnsupportedContinuous(instruction, useSpeaker, flush)
        } else {
            speakWithTTSContinuous(StringStorage.INSTANCE.getStringFromPrefsWithDefault(context, instruction))
        }
    }

    private fun handleLocaleUnsupported(
        resourceIdName: String,
        useSpeaker: Boolean,
        flush: Boolean
    ) {
        // Example: name "intro" with currentLocale fr tries "intro_fr" first; if no raw resource
        // has that name, plain "intro" is tried.
        var resourceId = getAudioResourceId(resourceIdName + "_" + currentLocale)
        if (resourceId == RESOURCE_DOES_NOT_EXST) {
            resourceId = getAudioResourceId(resourceIdName)
        }
        playAudioFromLocal(resourceId, useSpeaker, flush)
    }

    private fun handleLocaleUnsupportedContinuous(
        resourceIdName: String,
        useSpeaker: Boolean,
        flush: Boolean
    ) {
        var resourceId = getAudioResourceId(resourceIdName + "_" + currentLocale)
        if (resourceId == RESOURCE_DOES_NOT_EXST) {
            resourceId = getAudioResourceId(resourceIdName)
        }
        playAudioFromLocalContinuous(resourceId, useSpeaker, flush)
    }

    private fun playAudioFromLocal(resourceId: Int, useSpeaker: Boolean, flush: Boolean) {
        releaseMediaPlayer()
        mediaPlayer = MediaPlayer().apply {
            setVolume(1f, 1f)
        }

        if (useSpeaker) {
            mediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
        }

        // The old player is already freed and a new one built, so a missing clip leaves an idle,
        // unprepared player for the next call or release to free.
        if (resourceId == RESOURCE_DOES_NOT_EXST) return
        // The descriptor can be closed once setDataSource returns; if openRawResourceFd yields
        // null, the method returns without preparing.
        context.resources.openRawResourceFd(resourceId)?.let { afd ->
            mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
        } ?: return

        listener?.let { mediaPlayer?.setOnCompletionListener(it) }
        // prepareAsync returns at once; playback starts only from this prepared callback.
        mediaPlayer?.setOnPreparedListener { mediaPlayer?.start() }
        // Returning true marks the error as handled, so the completion listener is not called
        // afterwards.
        mediaPlayer?.setOnErrorListener { mp, what, extra ->
            CshLogger.e("Media player : ", "$mp $what $extra")
            true
        }
        mediaPlayer?.prepareAsync()
    }

    private fun playAudioFromLocalContinuous(resourceId: Int, useSpeaker: Boolean, flush: Boolean) {
        releaseMediaPlayer()
        // Set before the player is built, so the replay listener below sees it as true.
        isContinuousPlaybackActive = true
        mediaPlayer = MediaPlayer().apply {
            setVolume(1f, 1f)
        }

        if (useSpeaker) {
            mediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
        }

        if (resourceId == RESOURCE_DOES_NOT_EXST) return
        context.resources.openRawResourceFd(resourceId)?.let { afd ->
            mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
        } ?: return

        // Replays the same clip while continuous playback stays active
        mediaPlayer?.setOnCompletionListener {
            // With flush false the clip plays once, even in continuous mode; each replay frees
            // this player and builds a new one from the same resource.
            if (isContinuousPlaybackActive && flush) {
                playAudioFromLocalContinuous(resourceId, useSpeaker, true)
            }
        }
        mediaPlayer?.setOnPreparedListener { mediaPlayer?.start() }
        mediaPlayer?.setOnErrorListener { mp, what, extra ->
            CshLogger.e("Media player : ", "$mp $what $extra")
            true
        }
        mediaPlayer?.prepareAsync()
    }

    private fun initializationComplete() {
        // The locale is applied only after the engine reports success in onInit.
        textToSpeechEngine.setLanguage(currentLocale)
        isInitialized = true
    }

    private fun isLocaleSupported(): Boolean {
        // Only language or language-plus-country availability passes; any other result, including
        // missing data, sends speech to the clip fallback.
        val result = textToSpeechEngine.isLanguageAvailable(currentLocale)
        return result == TextToSpeech.LANG_AVAILABLE ||
                result == TextToSpeech.LANG_COUNTRY_AVAILABLE
    }

    private fun speakWithTTS(instruction: String) {
        // If the same text is already playing, it is left to finish; different text stops it
        // first. When the engine is idle, even a repeat is spoken again.
        if (textToSpeechEngine.isSpeaking) {
            if (instruction == lastInstruction) return
            textToSpeechEngine.stop()
        }
        lastInstruction = instruction
        speak(instruction)
    }

    private fun speakWithTTSContinuous(instruction: String) {
        if (textToSpeechEngine.isSpeaking) {
            if (instruction == lastInstruction) return
            textToSpeechEngine.stop()
        }
        lastInstruction = instruction
        speakContinuous(instruction)
    }

    private fun speak(instruction: String) {
        // The "Number:" and "Continuous:" prefixes let an UtteranceProgressListener tell the two
        // paths apart by utterance ID.
        val utteranceID = "Number:$instruction"
        val bundle = Bundle()
        // Routes speech to the voice-call stream; QUEUE_FLUSH drops anything still queued.
        bundle.putInt(
            TextToSpeech.Engine.KEY_PARAM_STREAM,
            AudioManager.STREAM_VOICE_CALL
        )
        textToSpeechEngine.speak(
            instruction,
            TextToSpeech.QUEUE_FLUSH,
            bundle,
            utteranceID
        )
    }

    private fun speakContinuous(instruction: String) {
        // Differs from speak only in the utterance ID prefix; the engine does not repeat this text
        // by itself.
        val utteranceID = "Continuous:$instruction"
        val bundle = Bundle()
        bundle.putInt(
            TextToSpeech.Engine.KEY_PARAM_STREAM,
            AudioManager.STREAM_VOICE_CALL
        )
        textToSpeechEngine.speak(
            instruction,
            TextToSpeech.QUEUE_FLUSH,
            bundle,
            utteranceID
        )
    }

    private fun getAudioResourceId(resourceIdName: String): Int {
        // Callers compare the result with RESOURCE_DOES_NOT_EXST to detect a missing clip.
        return LanguageSetting.getRawResourceIdFromName(context, resourceIdName)
    }

    private fun useTTS(): Boolean {
        // A missing preference defaults to true, so TTS is used unless KEY_USE_TTS was stored as
        // false.
        return context.getSharedPreferences(KEY_APP_PREFERENCE, Context.MODE_PRIVATE)
            .getBoolean(KEY_USE_TTS, true)
    }

    private fun releaseTTSEngine() {
        // Active speech is stopped before shutdown; shutdown runs either way.
        if (textToSpeechEngine.isSpeaking) {
            textToSpeechEngine.stop()
            textToSpeechEngine.shutdown()
        } else {
            textToSpeechEngine.shutdown()
        }
    }

    private fun releaseMediaPlayer() {
        try {
            // Errors from stop or release are logged and swallowed; if release throws, mediaPlayer
            // keeps its old reference.
            if (mediaPlayer != null) {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            CshLogger.e("Media player : ", "error : ${e.message}")
        }
    }

    fun getLocalizedResources(context: Context, locale: Locale?): Resources? {
        // Copies the configuration so that setting the locale leaves the passed context's own
        // configuration unchanged; the returned Resources resolve in that locale.
        var conf = context.resources.configuration
        conf = Configuration(conf)
        conf.setLocale(locale)
        return context.createConfigurationContext(conf).resources
    }

    companion object {
        const val KEY_APP_PREFERENCE = "PREFERENCES_SDK"
        const val KEY_USE_TTS = "KEY_USE_TTS"
        /**
         * Android never assigns 0 as a valid resource ID, so zero serves as the not-found value.
         */
        const val RESOURCE_DOES_NOT_EXST = 0
    }
}
