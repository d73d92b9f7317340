/*
 * Provides an abstract base type keyed by an integer kind, plus a companion of static helpers. The
 * helpers cover log wrappers that shorten the tag and are gated by logLevel, and multi-value
 * bookkeeping on androidx.collection scatter maps. Others are platform shims for drawables,
 * outlines, edge effects and menus, an OkHttp Handshake builder, quirk settings read from manifest
 * metadata, argument parsers that raise FunctionException, and Compose functions for dialogs,
 * fields, labels and the SelvaVik question screen. The file-level suppression lets them read
 * internal members such as metadata, findInsertIndex and removeValueAt. Shared state lives only in
 * companion fields: openDiagnoScreen rewrites quickCdpEnabled and showEmpCode before branching,
 * and loadDynamiteClassLoader caches a thread and a loader.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import esim.lambdas.ViewModelActionRunner as ExitConfirmAction
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import callbacks.EmpCodeCallback
import common.TextComponents
import app.button.ButtonProps
import components.ComposableRestart
import components.ConfirmationDialogRestart
import components.DialogContent
import components.GradientBackgroundRestart
import app.button.TextFieldProps as InputFieldProps
import components.TextLabelRestart
import app.button.CshTextProps
import selvavik.SelvaVikAction
import app.selvavik.SelvaVikQuesUiState
import decoration.DecorationBox
import dialogs.DismissRequestHandler
import effects.CopyScreenEffect
import app.dispatch.MultiDispatchFunction as ReasonCheckedChange
import app.fcheck.DispatchFunction as FocusAction
import app.diagno.fragments2.DiagnoFragment
import app.diagno.fragments2.EmpCodeDialogFragment
import app.diagno.fragments2.AutomaticGroupFragment as ResultSheetFragment
import app.diagno.fragments2.TestListFragment
import app.diagno.bridge.ResultDispatchLambda as TextChangeHandler
import `in`.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel
import `in`.dortavel.cdp.ui.main.CecSdkViewModel
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoViewModel
import `in`.dortavel.diagno.ui.base.fragments.BaseFragment
import `in`.dortavel.diagno.ui.base.models.ActionModel
import `in`.dortavel.diagno.ui.base.models.EventUIItemModel
import `in`.dortavel.diagno.ui.base.models.EventUIModel
import `in`.dortavel.localization.core.LocalizationUtility
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import devicereport.DeviceReportComposable as ScreenRestart
import lambdas.EmptyAction as SimpleAction
import app.diagno.fragments.FragmentStateCallback
import app.diagno.fragments.ShowNamedFragment as ShowDiagnoFragment
import app.diagno.fragments.ShowManualFragment
import app.diagno.fragments.ShowResultFragment
import net.sourceforge.jeval.function.FunctionException
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion
import okhttp3.internal.immutableListOf
import okio.Buffer
import profile.ProfileInstallReporter
import app.ui.ButtonFunctions as ButtonComposables
import shared.Outlines
import strings.StringOutlines
import tasks.SuspendTask
import uikit.ComposeUtils
import util.ExprTokenizer
import util.KeyHashOutline
import `in`.dortavel.cec.app.R

/**
 * Subclasses supply resolve and configure; the base only changes identity-related behaviour for
 * kind 23. For that kind, toString gives the runtime subclass's simple name and hashCode is that
 * name's hash, so two kind-23 instances of the same subclass hash alike. Every other kind keeps
 * the Any defaults for both. equals is not overridden, so equality stays reference-based for every
 * kind, and two kind-23 objects with equal hashes still compare unequal unless they are the same
 * instance.
 */
abstract class AppLog(@JvmField val kind: Int) : ProfileInstallReporter {
    abstract fun resolve(): Any?

    abstract fun configure(label: String?, config: (Any) -> Unit): AppLog

    override fun hashCode(): Int = when (kind) {
        23 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        23 -> this::class.simpleName!!
        else -> super.toString()
    }

    companion object {
        /**
         * Set to false at the start of each openDiagnoScreen call. When a context is available it
         * is then set from the stored is_quick_cdp preference, which defaults to false; a true
         * value selects the test-list or employee-code path instead of the full DiagnoFragment.
         */
        @JvmField
        var quickCdpEnabled: Boolean = true
        /**
         * Thread found or started by loadDynamiteClassLoader. It is kept even when reading its
         * class loader fails, so later calls skip the thread-group search and only retry the read.
         */
        @JvmField
        var dynamiteThread: Thread? = null
        /**
         * Cached result of loadDynamiteClassLoader. While it stays null, each call reads the
         * thread's context class loader again.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null
        /**
         * Whether quick mode first asks for an employee code. openDiagnoScreen refreshes it from
         * is_show_emp_code (default true) only when the fragment has a context; without one the
         * previous value stays in force.
         */
        @JvmField
        var showEmpCode: Boolean = true
        /**
         * Lowest priority that shouldLog accepts without asking Log.isLoggable. The default 3
         * equals Log.DEBUG, so debug, warning and error output all pass. Setting it to 6
         * (Log.ERROR) leaves debug and warning lines to the per-tag system setting.
         */
        @JvmField
        var logLevel: Int = 3

        /**
         * Passes color through O0.M_2 and pairs the result with strokeWidth in an a0.z value; no
         * other work is done here.
         */
        @JvmStatic
        fun createStrokeBorder(strokeWidth: Float, color: Long): a0.z = a0.z(strokeWidth, O0.M_2(color))

        /**
         * Samples at most the first 64 bytes of buffer into a separate Buffer through copyTo, so
         * the caller's buffer is not consumed. It then decodes up to 16 code points from that
         * sample. An ISO control character that is not whitespace returns false at once, while
         * tab, newline and printable characters count toward the 16. Example: "hi\n" gives three
         * acceptable code points, the sample runs out and the answer is true; a leading 0x00 byte
         * gives false on the first code point.
         */
        @JvmStatic
        fun isProbablyUtf8(buffer: Buffer): Boolean { return try {
            val sink = Buffer()
            val byteCount = buffer.size
            // The min keeps short bodies whole: a 10-byte buffer copies all 10 bytes, a 1000-byte
            // buffer copies 64.
            buffer.copyTo(sink, 0L, if (byteCount <= 64) byteCount else 64)
            val maxCodePoints = 16
            var i = 0
            while (true) {
                if (i >= maxCodePoints) break
                if (sink.exhausted()) break
                // readUtf8CodePoint throws EOFException when a multi-byte sequence needs more
                // bytes than remain, for example one cut at the 64-byte limit. The catch below
                // turns that into false.
                val codePoint = sink.readUtf8CodePoint()
                if (Character.isISOControl(codePoint)) {
                    if (Character.isWhitespace(codePoint)) {
                        i++
                    } else {
                        return false
                    }
                } else {
                    i++
                }
            }
            true
        } catch (e: EOFException) {
            false
        } }

        /**
         * On API 31 and later, forwards to EdgeEffectCompat.onPullDistance and returns the
         * distance it reports as consumed. Earlier EdgeEffect versions have no stretch distance,
         * so the plain onPull is applied and the whole deltaDistance is returned as consumed. This
         * matches getPullDistance, which reports 0 below API 31.
         */
        @JvmStatic
        fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
            if (Build.VERSION.SDK_INT >= 31) {
                androidx.core.widget.EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement)
            } else {
                androidx.core.widget.EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement)
                deltaDistance
            }

        // Log tags are limited to 23 characters up to API 25.
        @JvmStatic
        fun truncateTag(tag: String): String {
            // Example: a 30-character tag on API 25 comes back as its first 23 characters. On API
            // 26 or later, or for tags of 23 characters or fewer, the same string is returned.
            // Without this, a long tag on those older releases would make Log.isLoggable throw
            // IllegalArgumentException.
            if (Build.VERSION.SDK_INT <= 25 && tag.length > 23) {
                return tag.substring(0, 23)
            }
            return tag
        }

        /**
         * Runs the same test as logDebug, priority 3 with the truncated tag. Callers can therefore
         * skip building a message that logDebug would drop.
         */
        @JvmStatic
        fun isDebugLoggable(tag: String): Boolean = shouldLog(3, truncateTag(tag))

        /**
         * Loads className by reflection and creates an instance through its no-argument
         * constructor. A missing class becomes IllegalArgumentException with the
         * ClassNotFoundException as cause. Each of the four reflective failures of the constructor
         * call goes through throwGlideModuleError, whose Nothing return type ends the method
         * there.
         */
        @JvmStatic
        fun instantiateGlideModule(className: String?) {
            val moduleClass: Class<*>
            try {
                moduleClass = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val instance: Any
            try {
                // getDeclaredConstructor finds a no-argument constructor of any visibility, but
                // newInstance still fails with IllegalAccessException when it is inaccessible.
                // InvocationTargetException wraps anything the constructor itself throws.
                instance = moduleClass.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwGlideModuleError(moduleClass, e)
            } catch (e: IllegalAccessException) {
                throwGlideModuleError(moduleClass, e)
            } catch (e: NoSuchMethodException) {
                throwGlideModuleError(moduleClass, e)
            } catch (e: InvocationTargetException) {
                throwGlideModuleError(moduleClass, e)
            }
            throw RuntimeException(Outlines.concat(instance, "Expected instanceof GlideModule, but found: "))
        }

        /**
         * Strips scope from every entry of subject by walking the map's internal metadata array
         * instead of an iterator. Matching entries are removed through removeValueAt during that
         * same walk. Each Long in metadata holds eight one-byte control entries, lowest byte
         * first, and only bytes below 128 are treated as occupied slots. lastIndex is
         * metadata.size - 2, so a metadata array of fewer than two words skips the walk entirely.
         */
        @JvmStatic
        fun removeFromScopes(subject: androidx.collection.MutableScatterMap<Any, Any>, scope: Any) {
            val metadata = subject.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var slot = metadata[groupIndex]
                    // Only groups that contain at least one full slot are visited.
                    if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                        // Earlier groups inspect 8 slots and the group at lastIndex inspects 7.
                        // For groupIndex < lastIndex the difference is negative, its inverse is
                        // non-negative and the unsigned shift gives 0. At groupIndex == lastIndex
                        // the inverse of 0 is -1, and -1 ushr 31 gives 1.
                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        var slotOffset = 0
                        while (slotOffset < slotCount) {
                            if ((slot and 255L) < 128L) {
                                // Slots are numbered eight per group. Example: groupIndex 2 and
                                // slotOffset 3 address keys[19] and values[19].
                                val index = (groupIndex shl 3) + slotOffset
                                val key = subject.keys[index]
                                val value = subject.values[index]
                                // A value is either a single scope or a J of scopes. A J entry is
                                // dropped when scopes.isEmpty() is true after removing the scope; a
                                // single value is dropped only when it is this very instance.
                                val removeEntry: Boolean = if (value is androidx.collection.MutableScatterSet<*>) {
                                    val scopes = value as androidx.collection.MutableScatterSet<Any>
                                    scopes.remove(scope)
                                    scopes.isEmpty()
                                } else {
                                    value === scope
                                }
                                if (removeEntry) {
                                    subject.removeValueAt(index)
                                }
                            }
                            // Moves the next slot's control byte into the low 8 bits for the test
                            // above.
                            slot = slot shr 8
                            ++slotOffset
                        }
                        // Only the lastIndex group has fewer than 8 slots, so a short group ends
                        // the walk here. A full group falls through to the lastIndex check below.
                        if (slotCount != 8) {
                            return
                        }
                    }
                    if (groupIndex == lastIndex) {
                        return
                    }
                    ++groupIndex
                }
            }
        }

        /**
         * Adds value under key and turns the entry into a MutableScatterSet only when a second,
         * different value arrives. findInsertIndex returns a non-negative slot for an existing
         * key, or the inverse of a free slot for a new key, and keys and values are written at
         * that slot directly. Example: key K holding A receives B, so K maps to the set {A, B};
         * adding A again leaves that set as it is; adding A to a K holding that same A instance
         * keeps the single value. Values are told apart by identity (!==), so two equal but
         * separate objects still produce a set.
         */
        @JvmStatic
        fun putValue(subject: androidx.collection.MutableScatterMap<Any, Any>, key: Any, value: Any) {
            val insertIndex: Int = subject.findInsertIndex(key)
            val isNew: Boolean = insertIndex < 0
            val existing: Any? = if (!isNew) subject.values[insertIndex] else null
            val newValue: Any
            if (existing != null) {
                if (existing is androidx.collection.MutableScatterSet<*>) {
                    (existing as androidx.collection.MutableScatterSet<Any>).add(value)
                    newValue = existing
                } else if (existing !== value) {
                    val scopes = androidx.collection.MutableScatterSet<Any>()
                    scopes.add(existing)
                    scopes.add(value)
                    newValue = scopes
                } else {
                    newValue = existing
                }
            } else {
                newValue = value
            }
            if (isNew) {
                // Undoes the inversion from findInsertIndex: for example, -6 becomes slot 5.
                val slotIndex: Int = insertIndex.inv()
                subject.keys[slotIndex] = key
                subject.values[slotIndex] = newValue
            } else {
                subject.values[insertIndex] = newValue
            }
        }

        /**
         * Applies path to outline through the t5 helpers in three API tiers. API 30 and later use
         * t5.OutlinePathApi30 for any path. API 29 uses t5.ConvexOutlinePath and swallows
         * IllegalArgumentException, leaving the outline as it was. Below 29 the path is applied
         * only when path.isConvex is true, and a concave path changes nothing.
         */
        @JvmStatic
        fun setOutlinePath(outline: Outline, path: Path) {
            when {
                Build.VERSION.SDK_INT >= 30 -> t5.OutlinePathApi30.set(outline, path)
                Build.VERSION.SDK_INT >= 29 -> {
                    try {
                        t5.ConvexOutlinePath.set(outline, path)
                    } catch (_: IllegalArgumentException) {
                    }
                }

                path.isConvex -> t5.ConvexOutlinePath.set(outline, path)
            }
        }

        /**
         * Builds an OkHttp Handshake from a live SSLSession. A null cipher suite or protocol
         * raises IllegalStateException. The two null-cipher names and the protocol string NONE
         * raise IOException, the type this method declares. Certificate lists never come out null:
         * peer certificates become empty when the session returns null or throws
         * SSLPeerUnverifiedException, and local certificates become empty when null.
         */
        @Throws(IOException::class)
        @JvmStatic
        fun handshake(sslSocketSession: SSLSession): Handshake {
            val emptyCertificates = emptyList<Certificate>()
            val cipherSuite: String = sslSocketSession.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuite")
            }
            // CipherSuite.forJavaName and TlsVersion.forJavaName map the JSSE names, such as
            // TLSv1.3 for the protocol, to OkHttp's own constants.
            val suite = CipherSuite.forJavaName(cipherSuite)
            val protocol: String = sslSocketSession.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = TlsVersion.forJavaName(protocol)
            val peerCertificatesOrEmpty: List<Certificate> = try {
                val peerCertificates = sslSocketSession.peerCertificates
                if (peerCertificates != null) {
                    // The spread operator passes a copy of the session's array, and
                    // immutableListOf wraps it read-only, so later changes to the session's array
                    // do not show through.
                    immutableListOf(*peerCertificates)
                } else {
                    emptyCertificates
                }
            } catch (_: SSLPeerUnverifiedException) {
                emptyCertificates
            }
            val localCertificates = sslSocketSession.localCertificates
            val localCertificatesOrEmpty: List<Certificate> = if (localCertificates != null) {
                immutableListOf(*localCertificates)
            } else {
                emptyCertificates
            }
            // The peer list is computed eagerly above. The trailing lambda only hands back that
            // finished list, so any SSLPeerUnverifiedException has already been absorbed before
            // Handshake is built.
            return Handshake(tlsVersion, suite, localCertificatesOrEmpty) { peerCertificatesOrEmpty }
        }

        /**
         * Resolves a string-array resource whose ID is stored as an int under key in metaData, and
         * returns its entries. Each failure returns an empty array. An absent key returns empty
         * without logging. A value that reads as -1 logs a warning; Bundle.getInt also yields that
         * default when the stored value is not an int. A resource ID that Resources cannot find
         * logs a warning that includes the exception.
         */
        @JvmStatic
        fun loadQuirkClassNames(context: Context, key: String, metaData: Bundle): Array<String?> {
            if (!metaData.containsKey(key)) {
                return emptyArray()
            } else {
                val resId = metaData.getInt(key, -1)
                if (resId == -1) {
                    logWarning("QuirkSettingsLoader", "Resource ID not found for key: ".plus(key))
                    return emptyArray()
                } else {
                    return try {
                        context.resources.getStringArray(resId)
                    } catch (e: Resources.NotFoundException) {
                        logWarningWithThrowable("QuirkSettingsLoader", "Quirk class names resource not found: $resId", e)
                        emptyArray()
                    }
                }
            }
        }

        /**
         * Passes when level is at least logLevel, and otherwise defers to Log.isLoggable for the
         * tag. Example with logLevel 3: logWarning asks with 5, and 3 <= 5 passes without
         * consulting the system. With logLevel 6 the same call passes only if Log.isLoggable(tag,
         * 5) is true.
         */
        @JvmStatic
        fun shouldLog(level: Int, tag: String): Boolean = logLevel <= level || Log.isLoggable(tag, level)

        /**
         * Reads the three androidx.camera.core.quirks keys from metaData. DEFAULT_QUIRK_ENABLED is
         * taken as true when absent. The force-enabled and force-disabled lists come from
         * string-array resources through loadQuirkClassNames. Both lists are logged at debug
         * level, resolved to class sets by newHashSetOf, copied into fresh HashSets and passed
         * with the default flag to D.m0_2.
         */
        @JvmStatic
        fun loadQuirkSettings(context: Context, metaData: Bundle): D.m0_2 {
            val defaultEnabled = metaData.getBoolean("androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED", true)
            val forceEnabled = loadQuirkClassNames(context, "androidx.camera.core.quirks.FORCE_ENABLED", metaData)
            val forceDisabled = loadQuirkClassNames(context, "androidx.camera.core.quirks.FORCE_DISABLED", metaData)
            logDebug("QuirkSettingsLoader", "Loaded quirk settings from metadata:")
            logDebug("QuirkSettingsLoader", "  KEY_DEFAULT_QUIRK_ENABLED = $defaultEnabled")
            logDebug("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_ENABLED = " + java.util.Arrays.toString(forceEnabled))
            logDebug("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_DISABLED = " + java.util.Arrays.toString(forceDisabled))
            // A class named in both lists lands in both sets; nothing here settles which list
            // wins.
            val enabledClasses = newHashSetOf(forceEnabled)
            val enabledCopy = HashSet(enabledClasses)
            val disabledClasses = newHashSetOf(forceDisabled)
            val disabledCopy = HashSet(disabledClasses)
            return D.m0_2(defaultEnabled, enabledCopy, disabledCopy)
        }

        /**
         * Throws a RuntimeException that names clazz and keeps e as the cause. The Nothing return
         * type lets callers use a call as a terminating expression inside a catch.
         */
        @JvmStatic
        fun throwGlideModuleError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }

        /**
         * Stacks foregroundDrawable centred over backgroundDrawable in a two-layer LayerDrawable.
         * When one of them is null the other is returned, and null comes back when both are null.
         * A requested width or height of -1 falls back to the foreground's intrinsic size, then to
         * the background's. Gravity 17 is Gravity.CENTER, the union of CENTER_HORIZONTAL (1) and
         * CENTER_VERTICAL (16).
         */
        @JvmStatic
        fun combineDrawables(backgroundDrawable: Drawable?, foregroundDrawable: Drawable?, intrinsicWidth: Int, intrinsicHeight: Int): Drawable? {
            if (backgroundDrawable == null) {
                return foregroundDrawable
            } else if (foregroundDrawable == null) {
                return backgroundDrawable
            } else {
                var height = intrinsicHeight
                var width = intrinsicWidth
                if (intrinsicWidth == -1) {
                    width = foregroundDrawable.intrinsicWidth
                    if (width == -1) {
                        width = backgroundDrawable.intrinsicWidth
                    }
                }
                if (intrinsicHeight == -1) {
                    height = foregroundDrawable.intrinsicHeight
                    if (height == -1) {
                        height = backgroundDrawable.intrinsicHeight
                    }
                }
                // A foreground that fits within the background's intrinsic bounds keeps its size.
                // For example, 24x24 on a 48x48 background stays 24x24 and is centred.
                if (width <= backgroundDrawable.intrinsicWidth && height <= backgroundDrawable.intrinsicHeight) {
                    val layered = LayerDrawable(arrayOf(backgroundDrawable, foregroundDrawable))
                    layered.setLayerSize(1, width, height)
                    layered.setLayerGravity(1, 17)
                    return layered
                } else {
                    // Scale the foreground down to fit the background, keeping its aspect ratio.
                    val aspectRatio: Float = width.toFloat() / height
                    // Example on a 48x48 background, whose ratio is 1.0. A 96x48 foreground has
                    // ratio 2.0, not below 1.0, so width becomes 48 and height 48 / 2.0 = 24. A
                    // 24x96 foreground has ratio 0.25, so height becomes 48 and width 0.25 * 48 =
                    // 12. The Int conversion drops any fraction.
                    val backgroundWidth = backgroundDrawable.intrinsicWidth
                    val backgroundHeight = backgroundDrawable.intrinsicHeight
                    if (aspectRatio >= backgroundWidth.toFloat() / backgroundHeight) {
                        width = backgroundDrawable.intrinsicWidth
                        height = (width / aspectRatio).toInt()
                    } else {
                        height = backgroundDrawable.intrinsicHeight
                        width = (aspectRatio * height).toInt()
                    }
                    val layered = LayerDrawable(arrayOf(backgroundDrawable, foregroundDrawable))
                    layered.setLayerSize(1, width, height)
                    layered.setLayerGravity(1, 17)
                    return layered
                }
            }
        }

        /**
         * Removes one value from key's entry and reports whether anything was removed. For a
         * MutableScatterSet entry, value is taken out of the set, and the key is dropped once the
         * set is empty. A single-value entry is dropped when it equals value by ==, which calls
         * equals. Example: with K -> {A, B}, removing A returns true and leaves K -> {B}, still a
         * set of one rather than a single value. Removing B then removes K, and an absent key
         * returns false.
         */
        @JvmStatic
        fun removeValue(subject: androidx.collection.MutableScatterMap<Any, Any>, key: Any, value: Any): Boolean {
            val existing = subject.get(key)
            if (existing == null) {
                return false
            } else {
                if (existing is androidx.collection.MutableScatterSet<*>) {
                    val scopes = existing as androidx.collection.MutableScatterSet<Any>
                    val removed: Boolean = scopes.remove(value)
                    if (removed && scopes.isEmpty()) {
                        subject.remove(key)
                    }
                    return removed
                } else if (existing == value) {
                    subject.remove(key)
                    return true
                } else {
                    return false
                }
            }
        }

        /**
         * Returns a new, empty MutableScatterMap in the shape that putValue, removeValue and
         * removeFromScopes work on.
         */
        @JvmStatic
        fun newScatterSet(): androidx.collection.MutableScatterMap<Any, Any> = androidx.collection.MutableScatterMap()

        /**
         * Passes previousHash, 31 and value straight to b4.OutlinedSteps.combineHash.
         */
        @JvmStatic
        fun combineHash(previousHash: Int, value: String): Int = b4.OutlinedSteps.combineHash(previousHash, 31, value)

        /**
         * Builds a retest sheet from a map of group IDs to test-ID lists and shows it once
         * fragment is resumed. mappedIds is cast unchecked to Map<String, List<String>>, and the
         * same map yields both the group models and the UI group models from diagnoViewModel. The
         * runnable states come from DiagnoState.runnableRetestStates. The title is read from the
         * Resources that LocalizationUtility.getLocalizedResources returns for the fragment's
         * context.
         */
        @JvmStatic
        fun showRetestSheet(fragment: ResultSheetFragment, diagnoViewModel: DiagnoViewModel, mappedIds: Map<*, *>, resetEnabled: Boolean) {
            val failedTests = diagnoViewModel.getGroupModelsFromIds(mappedIds as Map<String, List<String>>)
            val failedUITests = diagnoViewModel.getGroupUIModelsFromIds(mappedIds as Map<String, List<String>>)
            val states = DiagnoState.runnableRetestStates()
            val localizationUtility = LocalizationUtility
            val context = fragment.requireContext()
            val resources = fragment.resources
            val retestTitle = localizationUtility.getLocalizedResources(context, resources).getString(R.string.retest_title)
            // resetEnabled is passed through unchanged. The three true flags and a
            // FragmentStateCallback with code 0 are the same for every retest sheet built here.
            val retestSheet = ComposeUtils.createRetestSheet(
                failedTests,
                failedUITests,
                states,
                retestTitle,
                resetEnabled,
                true,
                true,
                true,
                FragmentStateCallback(fragment, 0)
            )
            // launchWhenResumed starts ShowManualFragment only once fragment's lifecycle is at
            // least RESUMED. The block is suspended while the fragment drops below that state and
            // is cancelled when the lifecycle is destroyed.
            fragment.lifecycleScope.launchWhenResumed(
                ShowManualFragment(fragment, diagnoViewModel, retestSheet, null) as suspend CoroutineScope.() -> Unit
            )
        }

        /**
         * Builds the full-automation result sheet from every UI group in diagnoViewModel. The full
         * group list is mapped to IDs and resolved back to group models with the extra true flag.
         * These are paired with the localized full_automation_title string and passed with
         * SimpleAction(25) to com.bumptech.glide.f_2.q. The result is shown through
         * ShowResultFragment once fragment is resumed, as in showRetestSheet.
         */
        @JvmStatic
        fun NetInstrumentation(fragment: DiagnoFragment, diagnoViewModel: DiagnoViewModel) {
            val fullList = diagnoViewModel.getAllUIGroups()
            val groups = diagnoViewModel.getGroupModelsFromIds(diagnoViewModel.mapToIds(fullList), true)
            val localizationUtility = LocalizationUtility
            val context = fragment.requireContext()
            val resources = fragment.resources
            val fullAutomationTitle = localizationUtility.getLocalizedResources(context, resources).getString(R.string.full_automation_title)
            val resultSheet = com.bumptech.glide.f_2.q(groups, fullList, true, fullAutomationTitle, true, SimpleAction(25))
            fragment.lifecycleScope.launchWhenResumed(
                ShowResultFragment(fragment, diagnoViewModel, resultSheet, null) as suspend CoroutineScope.() -> Unit
            )
        }

        /**
         * Chooses which diagnosis screen to open from two preferences and opens it once fragment
         * is resumed. Without a context, quickCdpEnabled stays false from its reset and
         * showEmpCode keeps its last value, so the plain DiagnoFragment path is taken. In quick
         * mode with showEmpCode, a non-cancelable EmpCodeDialogFragment reports to EmpCodeCallback
         * and the method returns early. Quick mode without it opens a TestListFragment bound to
         * diagnoViewModel under tag DIAGNO_TEST_LIST_FRAGMENT; otherwise a DiagnoFragment opens
         * under tag diagnoFrag.
         */
        @JvmStatic
        fun openDiagnoScreen(fragment: androidx.fragment.app.Fragment, diagnoViewModel: DiagnoViewModel) {
            quickCdpEnabled = false
            val context: Context? = fragment.context
            if (context != null) {
                // Three separate PreferenceUtils instances are created for the same context, one
                // per read or write.
                showEmpCode = PreferenceUtils(context).getBoolean("is_show_emp_code", true)
                quickCdpEnabled = PreferenceUtils(context).getBoolean("is_quick_cdp", false)
                PreferenceUtils(context).putString("pref_agent", null)
            }
            // The flag is copied into a local after the preference read, so the branches below all
            // see one consistent value.
            val quickCdp: Boolean = quickCdpEnabled
            if (quickCdp && showEmpCode) {
                val callback = EmpCodeCallback(19, fragment, diagnoViewModel)
                val empCodeDialog = EmpCodeDialogFragment()
                empCodeDialog.resultCallback = callback
                // With isCancelable false, back presses and outside touches do not dismiss the
                // dialog.
                empCodeDialog.isCancelable = false
                fragment.lifecycleScope.launchWhenResumed(
                    SuspendTask(empCodeDialog, fragment, null, 1) as suspend CoroutineScope.() -> Unit
                )
                return
            }
            val target: Pair<Any, String>
            if (quickCdp) {
                val testListFragment = TestListFragment()
                testListFragment.bindViewModel(diagnoViewModel)
                target = Pair(testListFragment, "DIAGNO_TEST_LIST_FRAGMENT")
            } else {
                val diagnoFragment = DiagnoFragment()
                target = Pair(diagnoFragment, "diagnoFrag")
            }
            // Both branches put a BaseFragment subclass into the Pair; this cast relies on that.
            val targetFragment = target.first as BaseFragment
            val tag = target.second
            fragment.lifecycleScope.launchWhenResumed(
                ShowDiagnoFragment(fragment, diagnoViewModel, targetFragment, tag, null) as suspend CoroutineScope.() -> Unit
            )
        }

        // Fills missing values of the item's override config from the event's own configuration.
        @JvmStatic
        fun mergeEventConfig(itemA: EventUIItemModel, model: EventUIModel?) {
            // itemA.type is overwritten with model's type even when that type or model itself is
            // null. Every other change happens only when itemA.overrideConfig exists. Title,
            // message, positiveButton, negativeButton and action each keep a non-null override
            // value, and otherwise take the value from model.eventConfiguration, which may be
            // null. Example: override title "A" and message null, with event message "M", give
            // title "A" and message "M". A null model leaves every null override field null.
            var action: ActionModel? = null
            itemA.type = model?.type
            val overrideConfig = itemA.overrideConfig
            val eventConfiguration = model?.eventConfiguration
            if (overrideConfig != null) {
                overrideConfig.title = overrideConfig.title ?: eventConfiguration?.title
            }
            if (overrideConfig != null) {
                overrideConfig.message = overrideConfig.message ?: eventConfiguration?.message
            }
            if (overrideConfig != null) {
                overrideConfig.positiveButton = overrideConfig.positiveButton ?: eventConfiguration?.positiveButton
            }
            if (overrideConfig != null) {
                overrideConfig.negativeButton = overrideConfig.negativeButton ?: eventConfiguration?.negativeButton
            }
            if (overrideConfig != null) {
                val existingAction = overrideConfig.action
                if (existingAction == null) {
                    if (eventConfiguration != null) {
                        action = eventConfiguration.action
                    }
                } else {
                    action = existingAction
                }
                overrideConfig.action = action
            }
        }

        /**
         * Splits argString at commas that are not inside parentheses. Each piece is trimmed of
         * characters at or below the space character and parsed as a Double. Every failure,
         * including a blank piece or non-numeric text, is rethrown as FunctionException with the
         * original exception as cause. Examples: "1, 2.5,3" gives [1.0, 2.5, 3.0]; "" gives an
         * empty list; "1," gives [1.0] because the empty tail ends the loop. ",1" fails on its
         * empty first piece, and "(2,3)" stays one piece and then fails to parse.
         */
        @Throws(FunctionException::class)
        @JvmStatic
        fun parseNumberArgs(argString: String): ArrayList<Any?> {
            val arrList = ArrayList<Any?>()
            try {
                var current = argString
                while (current.length > 0) {
                    val length = current.length
                    var index = 0
                    var depth = 0
                    var token: String?
                    // Split at the first comma that is not nested in parentheses.
                    while (true) {
                        if (index >= length) {
                            token = null
                            break
                        }
                        // depth counts open parentheses, so a comma inside "(...)" never splits.
                        if (current[index] == '(') {
                            depth++
                        } else if (current[index] == ')') {
                            depth--
                        } else if (current[index] == ',' && depth == 0) {
                            // token gets the text before the comma and current is cut to the text
                            // after it. The block below swaps the two so that the token is parsed
                            // now and the remainder on the next pass.
                            token = current.substring(0, index)
                            index++
                            current = current.substring(index)
                            break
                        }
                        index++
                    }
                    val rest: String
                    // Without a top-level comma the whole of current is the last piece, and the
                    // empty rest ends the loop.
                    if (token == null) {
                        rest = ""
                    } else {
                        rest = current
                        current = token
                    }
                    val trimmed = current.trim { it <= ' ' }
                    arrList.add(trimmed.toDouble())
                    current = rest
                }
                return arrList
            } catch (e: Exception) {
                throw FunctionException("Invalid values in string.", e)
            }
        }

        /**
         * Loads each name with Class.forName and keeps only classes assignable to D.l0_2. Unknown
         * names and classes that fail that check are skipped with a warning rather than failing
         * the whole load. Duplicate names collapse into one entry in the HashSet. Class.forName
         * also runs the static initializers of each class it loads.
         */
        @JvmStatic
        fun newHashSetOf(classNames: Array<String?>): HashSet<Class<*>> {
            val quirkClasses = HashSet<Class<*>>()
            for (element in classNames) {
                var quirkClass: Class<*>?
                try {
                    val quirkInterface = D.l0_2::class.java
                    quirkClass = Class.forName(element)
                    if (!quirkInterface.isAssignableFrom(quirkClass)) {
                        logWarning("QuirkSettingsLoader", "$element does not implement the Quirk interface.")
                        quirkClass = null
                    }
                } catch (e: ClassNotFoundException) {
                    logWarningWithThrowable("QuirkSettingsLoader", "Class not found: $element", e)
                    quirkClass = null
                }
                if (quirkClass != null) {
                    quirkClasses.add(quirkClass)
                }
            }
            return quirkClasses
        }

        /**
         * Each log wrapper truncates the tag once and uses the same shortened tag for both the
         * level check and the Log call. The priorities used are Log.DEBUG 3, Log.WARN 5 and
         * Log.ERROR 6.
         */
        @JvmStatic
        fun logDebug(tag: String, message: String) {
            val truncatedTag = truncateTag(tag)
            if (shouldLog(3, truncatedTag)) {
                Log.d(truncatedTag, message)
            }
        }

        @JvmStatic
        fun logWarning(tag: String, message: String) {
            val truncatedTag = truncateTag(tag)
            if (shouldLog(5, truncatedTag)) {
                Log.w(truncatedTag, message)
            }
        }

        /**
         * Same gate as logWarning, but hands throwable to Log.w so that its stack trace is written
         * as well.
         */
        @JvmStatic
        fun logWarningWithThrowable(tag: String, message: String, throwable: Throwable) {
            val truncatedTag = truncateTag(tag)
            if (shouldLog(5, truncatedTag)) {
                Log.w(truncatedTag, message, throwable)
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String) {
            val truncatedTag = truncateTag(tag)
            if (shouldLog(6, truncatedTag)) {
                Log.e(truncatedTag, message)
            }
        }

        /**
         * Same gate as logError, but hands throwable to Log.e so that its stack trace is written
         * as well.
         */
        @JvmStatic
        fun logErrorWithThrowable(tag: String, message: String, throwable: Throwable) {
            val truncatedTag = truncateTag(tag)
            if (shouldLog(6, truncatedTag)) {
                Log.e(truncatedTag, message, throwable)
            }
        }

        /**
         * Example: prefix "Width" and value 5 give "Width value: 5"; value goes through its
         * toString.
         */
        @JvmStatic
        fun describeValue(value: Any, prefix: String): String = "$prefix value: $value"

        /**
         * EdgeEffect.getDistance exists only from API 31, so earlier releases report 0.0, the same
         * as a resting edge.
         */
        @JvmStatic
        fun getPullDistance(edgeEffect: EdgeEffect): Float = if (Build.VERSION.SDK_INT >= 31) {
            androidx.core.widget.EdgeEffectCompat.getDistance(edgeEffect)
        } else {
            0.0f
        }

        /**
         * Returns a ColorStateList only for drawables that are a single colour. A ColorDrawable
         * becomes a one-colour list from its current color, and on API 29 and later a
         * ColorStateListDrawable returns its own list. null and every other drawable type give
         * null.
         */
        @JvmStatic
        fun colorStateListOf(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        /**
         * Applies the tint only when tint is non-null. mutate() comes first so that the tint does
         * not spread to other drawables that share the same constant state. With tint null the
         * original drawable is returned untouched and tintMode is ignored. A null drawable gives
         * null.
         */
        @JvmStatic
        fun applyTint(drawable: Drawable?, tint: ColorStateList?, tintMode: PorterDuff.Mode?): Drawable? =
            if (drawable == null) {
                null
            } else {
                var newDrawable: Drawable = drawable
                if (tint != null) {
                    newDrawable = drawable.mutate()
                    newDrawable.setTintList(tint)
                    if (tintMode != null) {
                        newDrawable.setTintMode(tintMode)
                    }
                }
                newDrawable
            }

        /**
         * Returns a state set that contains android.R.attr.state_checked without changing the
         * input array. The scan stops at the first entry that is either state_checked, which
         * returns states as it is, or 0, which is replaced with state_checked in a clone.
         * Examples: [a, 0, 0] becomes [a, checked, 0], and [a, b] becomes [a, b, checked] through
         * a copy one element longer.
         */
        @JvmStatic
        fun withCheckedState(states: IntArray): IntArray {
            for (i in states.indices) {
                val state = states[i]
                if (state == android.R.attr.state_checked) {
                    return states
                }
                if (state == 0) {
                    val copy = states.clone()
                    copy[i] = android.R.attr.state_checked
                    return copy
                }
            }
            val extended = states.copyOf(states.size + 1)
            extended[states.size] = android.R.attr.state_checked
            return extended
        }

        // Last element of the progression from min to max with the given step.
        @JvmStatic
        fun alignToStep(min: Int, max: Int, step: Int): Int {
            // Example with step 3: min 0 and max 10 give maxMod 1, minMod 0 and difference 1, so
            // the result is 10 - 1 = 9, the last of 0, 3, 6, 9. Each remainder is shifted into 0
            // until step, so negative bounds work. min -5 and max 5 give maxMod 2, minMod 1,
            // difference 1 and result 4, the last of -5, -2, 1, 4. When min is not below max, max
            // is returned unchanged.
            if (step > 0) {
                if (min < max) {
                    val maxRemainder = max % step
                    val maxMod = if (maxRemainder < 0) maxRemainder + step else maxRemainder
                    val minRemainder = min % step
                    val difference = (maxMod - (if (minRemainder < 0) minRemainder + step else minRemainder)) % step
                    return max - (if (difference < 0) difference + step else difference)
                }
            } else {
                // Reached only when step <= 0: zero throws, and a negative step counts downward
                // from min toward max.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (min > max) {
                    // Example with step -3: min 10 and max 0 give positiveStep 3, minMod 1, maxMod
                    // 0 and difference 1. The result is 0 + 1 = 1, the last of 10, 7, 4, 1. When
                    // min is not above max, max is returned.
                    val positiveStep = -step
                    val minRemainder = min % positiveStep
                    val minMod = if (minRemainder < 0) minRemainder + positiveStep else minRemainder
                    val maxRemainder = max % positiveStep
                    val difference = (minMod - (if (maxRemainder < 0) maxRemainder + positiveStep else maxRemainder)) % positiveStep
                    return (if (difference < 0) difference + positiveStep else difference) + max
                }
            }
            return max
        }

        @Throws(FunctionException::class)
        @JvmStatic
        fun unquote(subject: String, quote: Char): String {
            // Trims characters at or below the space character, then requires quote as both the
            // first and the last character, and returns the text between them. Inner quote
            // characters are kept: with quote ', the input 'a'b' yields a'b. A value that lacks
            // either quote raises FunctionException with a message naming the missing end.
            var subject = subject
            subject = subject.trim { it <= ' ' }
            if (subject[0] != quote) {
                throw FunctionException("Value does not start with a quote.")
            } else {
                subject = subject.substring(1, subject.length)
                if (subject[subject.length - 1] != quote) {
                    throw FunctionException("Value does not end with a quote.")
                } else {
                    subject = subject.substring(0, subject.length - 1)
                    return subject
                }
            }
        }

        @JvmStatic
        fun ConfirmationDialog(
            title: String?,
            description: String?,
            onDismiss: Function0<Unit>,
            positiveButtonText: String?,
            onPositiveClick: Function0<Unit>,
            isCancelable: Boolean,
            negativeButtonText: String?,
            negativeButtonLambda: Function0<Unit>?,
            showNegative: Boolean,
            composer: androidx.compose.runtime.k_2?,
            changed: Int,
            defaults: Int
        ) {
            // Shows a two-button confirmation dialog. In changed and dirty, each of the nine
            // parameters has a three-bit field, starting at bit 1 for title and moving three bits
            // per parameter in declaration order; bit 0 stands apart. A field gets 4 or 2 from the
            // composer2 query, or both lower bits when the value is fixed. Bit n of defaults marks
            // parameter n as omitted: 8, 0x40, 0x80 and 0x100 select positiveButtonText,
            // negativeButtonText, negativeButtonLambda and showNegative. Those parameters then
            // become null, null, null and false.
            val composer2 = composer as androidx.compose.runtime.n_2
            composer2.U(851605748)
            var dirty = if ((changed and 6) == 0) {
                (if (composer2.g(title)) 4 else 2) or changed
            } else {
                changed
            }
            // Example of the per-field layout: description sits in bits 4-6, so it gets 32 or 16.
            // onDismiss, in bits 7-9, gets 256 or 128.
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer2.g(description)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer2.i(onDismiss)) 256 else 128
            }
            val positiveTextDefault = defaults and 8
            var positiveText = positiveButtonText
            if (positiveTextDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer2.g(positiveButtonText)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer2.i(onPositiveClick)) 16384 else 8192
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or if (composer2.h(isCancelable)) 131072 else 65536
            }
            val negativeTextDefault = defaults and 0x40
            var negativeText = negativeButtonText
            if (negativeTextDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or if (composer2.g(negativeButtonText)) 1048576 else 524288
            }
            val negativeActionDefault = defaults and 0x80
            var negativeAction = negativeButtonLambda
            if (negativeActionDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or if (composer2.i(negativeButtonLambda)) 8388608 else 4194304
            }
            val showNegativeDefault = defaults and 0x100
            var dismissible = showNegative
            if (showNegativeDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or if (composer2.h(showNegative)) 67108864 else 33554432
            }

            // The dialog is not built, and only composer2.N() runs, when bit 0 is clear, every
            // field has its lower bit set and composer2.x() is true. 38347922 is 0x2492492, the
            // lower bit of all nine fields. The mask 0x2492493 adds bit 0 to that.
            if ((dirty and 0x2492493) == 38347922 && composer2.x()) {
                composer2.N()
            } else {
                // Defaults are substituted only on the building path. On the other path,
                // ConfirmationDialogRestart receives the arguments exactly as given.
                if (positiveTextDefault != 0) {
                    positiveText = null
                }
                if (negativeTextDefault != 0) {
                    negativeText = null
                }
                if (negativeActionDefault != 0) {
                    negativeAction = null
                }
                if (showNegativeDefault != 0) {
                    dismissible = false
                }
                composer2.S(-943951858)
                // The remembered dismiss handler is rebuilt when the showNegative field holds
                // exactly 4 (0x4000000 within 0xe000000) or the onDismiss field holds exactly 4
                // (256 within 0x380). It is also rebuilt when the stored value equals
                // androidx.compose.runtime.j.a.
                val invalid = (dirty and 0xe000000) == 67108864 || (dirty and 0x380) == 256
                var dismissHandler: Any? = composer2.H()
                if (invalid || dismissHandler == androidx.compose.runtime.j.a) {
                    dismissHandler = DismissRequestHandler(dismissible, onDismiss)
                    composer2.d0(dismissHandler)
                }
                val onDismissRequest = dismissHandler as Function0<*>
                composer2.p(false)
                // The showNegative value, held as dismissible, feeds both DismissRequestHandler
                // and the first two arguments of L1.w_2. DialogContent receives the texts, both
                // actions, onDismiss and isCancelable.
                ComposeUtils.ShowDialog(
                    onDismissRequest,
                    L1.w_2(dismissible, dismissible, false),
                    D0.j.d(
                        -1749494005,
                        DialogContent(
                            title,
                            description,
                            isCancelable,
                            negativeText,
                            negativeAction,
                            onDismiss,
                            positiveText,
                            onPositiveClick,
                            1
                        ),
                        composer2
                    ),
                    composer2,
                    384,
                    0
                )
            }

            // When composer2.r() returns a scope, its d field gets a ConfirmationDialogRestart.
            // That restart carries the resolved texts and actions together with the original
            // changed and defaults.
            val scope = composer2.r()
            if (scope != null) {
                scope.d = ConfirmationDialogRestart(
                    title,
                    description,
                    onDismiss,
                    positiveText,
                    onPositiveClick,
                    isCancelable,
                    negativeText,
                    negativeAction,
                    dismissible,
                    changed,
                    defaults
                )
            }
        }

        @JvmStatic
        fun InputField(inputState: InputFieldProps, onValueChange: (String) -> Unit, composer: androidx.compose.runtime.k_2?, changed: Int) {
            // Draws a text field from InputFieldProps, using the app font and the props' colours.
            // Its onDone value is built from FocusAction(19, focusManager). dirty's first field
            // gets 4 or 2 from composer2.i(inputState), 0x1b0 fills the next two fields with both
            // lower bits, and onValueChange uses the field at 0xc00. The body is skipped only when
            // bit 0 is clear, the inputState and onValueChange fields carry their lower bit, and
            // composer2.x() is true.
            val composer2 = composer as androidx.compose.runtime.n_2
            composer2.U(450346119)
            var dirty = (if (composer2.i(inputState)) 4 else 2) or changed or 0x1b0
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer2.i(onValueChange)) 2048 else 1024
            }

            if ((dirty and 0x493) == 1170 && composer2.x()) {
                composer2.N()
            } else {
                composer2.P()
                if ((changed and 1) != 0 && !composer2.w()) {
                    composer2.N()
                }
                composer2.q()
                val focusManager = composer2.k(g1.g0_2.i) as M0.i_2
                var fieldModifier: H0.r_2 = inputState.modifier
                val cornerRadius = inputState.cornerRadius
                val backgroundColor = inputState.backgroundColor
                val modifierCompanion = H0.o_2.a
                // The background uses cornerRadius for its shape. The border, with the same
                // radius, is added only when both borderWidth and borderColor are set, so a width
                // without a colour draws no border.
                if (backgroundColor != null) {
                    fieldModifier = fieldModifier.k(
                        androidx.compose.foundation.a_2.b(modifierCompanion, backgroundColor.a, m0.e_2.a(cornerRadius))
                    )
                }
                val borderWidth = inputState.borderWidth
                if (borderWidth != null) {
                    val borderColor = inputState.borderColor
                    if (borderColor != null) {
                        fieldModifier = fieldModifier.k(
                            F.f_2.g(modifierCompanion, borderWidth.x, borderColor.a, m0.e_2.a(cornerRadius))
                        )
                    }
                }

                val fonts = arrayOf(com.bumptech.glide.f_2.a(R.font.app_font, u1.t_2.C))
                val fontFamily = u1.l_2(fonts.asList())
                val cursorColor = inputState.cursorColor
                // Without a cursorColor, the cursor takes textColor.
                val cursorBrush = if (cursorColor != null) O0.M_2(cursorColor.a) else O0.M_2(inputState.textColor)

                val boxPolicy = g0.o_2.d(H0.d_2.x, false)
                val keyHash: Int = composer2.P
                val localMap = composer2.m()
                val boxModifier = H0.a_2.c(modifierCompanion, composer2)
                val nodeFactory = f1.i_2.b
                composer2.W()
                if (composer2.O) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.g0()
                }
                androidx.compose.runtime.u_2.B(f1.i_2.f, composer2, boxPolicy)
                androidx.compose.runtime.u_2.B(f1.i_2.e, composer2, localMap)
                val setKeyHash = f1.i_2.i
                // The key hash is written only when composer2.O is true or the stored value
                // differs from keyHash.
                if (composer2.O || composer2.H() != keyHash) {
                    Outlines.updateKeyHash(keyHash, composer2, keyHash, setKeyHash)
                }
                androidx.compose.runtime.u_2.B(f1.i_2.c, composer2, boxModifier)

                val text = inputState.text
                val enabled = inputState.enabled
                val singleLine = inputState.isSingleLine
                val fontSize = inputState.textSize
                val textColor = inputState.textColor
                val textStyle = q1.S_2(textColor, fontSize, null, fontFamily, 0L, 0, 0L, 16777180)
                val keyboardOptions: n0.b0_2? = inputState.keyboardOptions

                composer2.S(-171261162)
                val focusChanged = composer2.i(focusManager)
                var onDone: Any? = composer2.H()
                // onDone is kept across passes and rebuilt only when composer2.i(focusManager) is
                // true or the stored value equals androidx.compose.runtime.j.a.
                if (focusChanged || onDone == androidx.compose.runtime.j.a) {
                    onDone = FocusAction(19, focusManager)
                    composer2.d0(onDone)
                }
                val onDoneAction = onDone as Function1<*, *>
                composer2.p(false)
                // The last argument shifts onValueChange's field from bits 10-12 down to bits 4-6,
                // the field of the callee's second parameter, where onValueChange is passed. The
                // mask 0x70 clears every other bit.
                n0.m_2.a(
                    text,
                    onValueChange,
                    fieldModifier,
                    enabled,
                    textStyle,
                    keyboardOptions,
                    n0.a0_2(onDoneAction, 62),
                    singleLine,
                    0,
                    0,
                    null,
                    null,
                    cursorBrush,
                    D0.j.d(1911244810, DecorationBox(1, inputState), composer2),
                    composer2,
                    (dirty shr 6) and 0x70
                )
                composer2.S(-171226585)
                composer2.p(false)
                composer2.p(true)
            }

            val scope = composer2.r()
            if (scope != null) {
                // The restart lambda keeps inputState, changed and onValueChange, with selector 0.
                scope.d = ComposableRestart(inputState, changed, onValueChange, 0)
            }
        }

        @JvmStatic
        fun TextLabel(labelState: CshTextProps, composer: androidx.compose.runtime.k_2?, changed: Int) {
            // Renders a label from CshTextProps. The text comes from annotatedText when set,
            // otherwise from the string resource textResId, otherwise from plain text. lineHeight
            // falls back to the style's own value, and a null maxLines becomes Int.MAX_VALUE, so
            // no line limit applies. The body is skipped when bit 0 is clear, bit 1 is set and
            // composer2.x() is true.
            val composer2 = composer as androidx.compose.runtime.n_2
            composer2.U(-632542385)
            if ((((if (composer2.i(labelState)) 4 else 2) or changed) and 3) == 2 && composer2.x()) {
                composer2.N()
            } else {
                var annotatedText: app.ui.text.DefectClickHandler? = labelState.annotatedText
                composer2.S(902279295)
                if (annotatedText == null) {
                    val textRes = labelState.textResId
                    annotatedText = if (textRes == null) {
                        null
                    } else {
                        q1.g_2(Zf.a_2.s(composer2, textRes.toInt()))
                    }
                }
                composer2.p(false)
                val text = annotatedText ?: q1.g_2(labelState.text)
                val textAlign = labelState.textAlign
                val style = labelState.textStyle
                val color = labelState.textColor
                val lineHeightValue = labelState.lineHeight
                val lineHeight = if (lineHeightValue != null) lineHeightValue.a else style.b.c
                val fontSize = labelState.textSize
                val maxLinesValue = labelState.maxLines
                val maxLines = maxLinesValue ?: Int.MAX_VALUE
                t0.d1_2.c(
                    text,
                    labelState.modifier,
                    color,
                    fontSize,
                    0L,
                    B1.k_2(textAlign),
                    lineHeight,
                    0,
                    false,
                    maxLines,
                    0,
                    null,
                    null,
                    style,
                    composer2,
                    0
                )
            }

            val scope = composer2.r()
            if (scope != null) {
                // Only labelState and changed are kept for the restart, with selector 0.
                scope.d = TextLabelRestart(labelState, changed, 0)
            }
        }

        @JvmStatic
        fun GradientBackground(
            modifier: H0.r_2,
            height: Float,
            colors: List<*>?,
            composer: androidx.compose.runtime.k_2?,
            changed: Int,
            defaults: Int
        ) {
            // Draws a vertical gradient strip. When bit 1 of defaults is set, height becomes 5.0.
            // The gradient runs between two fixed colours built from O0.G_2.c. The colors field is
            // forced to both lower bits (0x180) before the skip test, so only bit 0 and the
            // modifier and height fields decide whether the body is skipped.
            var gradientHeight = height
            val composer2 = composer as androidx.compose.runtime.n_2
            composer2.U(1915277907)

            var dirty = if ((changed and 6) == 0) {
                changed or if (composer2.g(modifier)) 4 else 2
            } else {
                changed
            }
            val heightDefault = defaults and 2
            if (heightDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer2.d(height)) 32 else 16
            }

            val gradientColors: List<*>?
            if (((dirty or 0x180) and 0x93) == 146 && composer2.x()) {
                composer2.N()
                gradientColors = colors
            } else {
                if (heightDefault != 0) {
                    gradientHeight = 5.0f
                }
                val colorArray = arrayOf(
                    O0.p_2(O0.G_2.c(822083583)),
                    O0.p_2(O0.G_2.c(309947757))
                )
                gradientColors = listOf(*colorArray)
                val sizedModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.d(modifier, gradientHeight),
                    1.0f
                )
                // Packed offsets: start at (0, 0), end at (0, +Infinity).
                val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                // Each packed offset keeps x in the high 32 bits and y in the low 32 bits as raw
                // float bits. A zero x therefore leaves the upper half of both values zero.
                val endX = 0.0f.toRawBits().toLong()
                val end = (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL) or (endX shl 32)
                g0.o_2.a(
                    androidx.compose.foundation.a_2.a(sizedModifier, O0.z(gradientColors, start, end)),
                    composer2,
                    0
                )
            }

            val scope = composer2.r()
            if (scope != null) {
                // The restart receives gradientHeight and gradientColors as this pass left them:
                // after drawing, these are the defaulted height and the fixed two-colour list.
                scope.d = GradientBackgroundRestart(modifier, gradientHeight, gradientColors, changed, defaults)
            }
        }

        @JvmStatic
        fun ComposableContainer(
            modifier: H0.r_2,
            content: D0.e_2,
            composer: androidx.compose.runtime.k_2?,
            changed: Int
        ) {
            // Emits one layout node with modifier and the fixed policy r0.F_2.a, and puts content
            // inside it. composer2.K receives bit 0 and whether (dirty and 19) != 18. That is true
            // unless bit 0 is clear and both the modifier and content fields carry their lower
            // bit. When K returns false, only composer2.N() runs. content is invoked with 6, both
            // lower bits of its first field.
            val composer2 = composer as androidx.compose.runtime.n_2
            composer2.U(-2105228848)

            val dirty = (if (composer2.g(modifier)) 4 else 2) or changed

            if (composer2.K(dirty and 1, (dirty and 19) != 18)) {
                val keyHash: Int = composer2.P
                val localMap = composer2.m()
                val nodeModifier = H0.a_2.c(modifier, composer2)
                val nodeFactory = f1.i_2.b

                composer2.W()
                if (composer2.O) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.g0()
                }

                androidx.compose.runtime.u_2.B(f1.i_2.f, composer2, r0.F_2.a)
                androidx.compose.runtime.u_2.B(f1.i_2.e, composer2, localMap)

                val setKeyHash = f1.i_2.i
                if (composer2.O || composer2.H() != keyHash) {
                    Outlines.updateKeyHash(keyHash, composer2, keyHash, setKeyHash)
                }

                androidx.compose.runtime.u_2.B(f1.i_2.c, composer2, nodeModifier)
                content.invoke(composer2, 6)
                composer2.p(true)
            } else {
                composer2.N()
            }

            val scope = composer2.r()
            if (scope != null) {
                scope.d = C1.h_2(modifier, changed, content, 17)
            }
        }

        @JvmStatic
        suspend fun animateLottie(
            animatable: M3.h_2,
            composition: com.airbnb.lottie.LottieComposition?,
            speed: Float,
            initialProgress: Float,
            defaults: Int
        ) {
            // Runs M3.d_2 for animatable and composition inside coroutineScope, through a0.o0_2
            // with animatable.b0. Each flagged argument is taken from animatable: bit 4 reads
            // iteration from z, 8 reads reverseOnRepeat from A, 0x10 reads speed from h(), 0x20
            // calls d() first, and 0x40 replaces initialProgress. Without bit 4, iteration is
            // Int.MAX_VALUE; without bit 8, reverseOnRepeat is false.
            val iterations = animatable.f()
            val iteration = if ((defaults and 4) != 0) (animatable.z.value as Number).toInt() else Int.MAX_VALUE
            val reverseOnRepeat = if ((defaults and 8) != 0) (animatable.A.value as Boolean) else false
            val actualSpeed = if ((defaults and 0x10) != 0) animatable.h() else speed
            if ((defaults and 0x20) != 0) {
                animatable.d()
            }
            // With bit 0x40 the start depends only on speed, because both halves of the test
            // reduce to actualSpeed < 0. Speed -1.5 starts at 1.0 and speed 1.0 starts at 0.0,
            // whether or not composition is null.
            val progress = if ((defaults and 0x40) != 0) {
                if (actualSpeed < 0.0f && composition == null || composition != null && actualSpeed < 0.0f) 1.0f else 0.0f
            } else {
                initialProgress
            }
            val mutex = animatable.b0
            val block = M3.d_2(animatable, iterations, iteration, reverseOnRepeat, actualSpeed, composition, progress, false, false, 1, null)
            // coroutineScope suspends the caller until the launched block and its children finish,
            // so this call returns only after the run ends or is cancelled.
            coroutineScope(a0.o0_2(mutex, block, null) as suspend CoroutineScope.() -> Unit)
        }

        // Finds the nearest ancestor bring-into-view parent and forwards the request to it.
        @JvmStatic
        suspend fun bringIntoView(node: f1.l_2, boundsProvider: Function0<*>) {
            // Looks for the first k1.a_2 above node and hands it node's coordinates together with
            // a callback built from boundsProvider. Nothing is requested when modifierNode.x.b0 is
            // false or no such node is found. The walk starts at modifierNode.x.B_3 and follows
            // B_3 links. It then moves to each layoutNode.v() and restarts from that node's t0.e
            // chain. A layout node's chain is entered only when field A of its t0.f node has bit
            // 0x80000.
            val modifierNode = node as H0.q_2
            val attached = modifierNode.x.b0
            if (attached) {
                if (!attached) {
                    c1.a_2.b("visitAncestors called on an unattached node")
                }
                var ancestor: H0.q_2? = modifierNode.x.B_3
                var layoutNode: node.G_2? = f1.f_2.v(node)
                var found: H0.q_2? = null
                search@ while (layoutNode != null) {
                    if (((layoutNode.t0.f as H0.q_2).A and 0x80000) != 0) {
                        while (ancestor != null) {
                            if ((ancestor.z_2 and 0x80000) != 0) {
                                var candidate: H0.q_2? = ancestor
                                var stack: x0.e_2<H0.q_2>? = null
                                // Inside a flagged node the scan goes depth first. When an f1.m_2
                                // has the bit, its flagged children are gathered from d0 along C.
                                // A single flagged child is followed at once, while two or more
                                // are pushed onto a stack that starts with room for 16. Later
                                // candidates come from f1.f_2.f(stack).
                                scan@ while (candidate != null) {
                                    if (candidate is k1.a_2) {
                                        found = candidate
                                        break@search
                                    }
                                    if ((candidate.z_2 and 0x80000) != 0 && candidate is f1.m_2) {
                                        var child: H0.q_2? = candidate.d0
                                        var matchCount = 0
                                        while (child != null) {
                                            if ((child.z_2 and 0x80000) != 0) {
                                                if (++matchCount == 1) {
                                                    candidate = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = x0.e_2(arrayOfNulls<H0.q_2>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.d(candidate)
                                                        candidate = null
                                                    }
                                                    stack.d(child)
                                                }
                                            }
                                            child = child.C
                                        }
                                        // Exactly one flagged child means no stack is needed:
                                        // candidate already points at it, and the scan continues
                                        // from there.
                                        if (matchCount == 1) {
                                            continue@scan
                                        }
                                    }
                                    candidate = f1.f_2.f(stack)
                                }
                            }
                            ancestor = ancestor.B_3
                        }
                    }
                    layoutNode = layoutNode.v()
                    ancestor = if (layoutNode != null) {
                        val nodes = layoutNode.t0
                        if (nodes != null) nodes.e as f1.v0_2 else null
                    } else {
                        null
                    }
                }
                val parent = found as k1.a_2?
                if (parent != null) {
                    val coordinates = f1.f_2.u(node)
                    // The same coordinates from f1.f_2.u(node) go both to a0 and into the C2.b_2
                    // callback with boundsProvider.
                    parent.a0(coordinates, C2.b_2(21, boundsProvider, coordinates))
                }
            }
        }

        @JvmStatic
        fun SelvaVikConfirmDialog(
            model: SelvaVikQuesViewModel,
            dismissFragment: Function0<Unit>,
            composer: androidx.compose.runtime.k_2?,
            changed: Int
        ) {
            // Shows ConfirmationDialog with the error_title, error_message_generic,
            // error_ok_button and cancel strings. onDismiss, SimpleAction(22), is rebuilt only if
            // the stored value equals emptyValue. The OK action SelvaVikAction(model, 5) is
            // rebuilt when model changes. The cancel action ExitConfirmAction(2, model,
            // dismissFragment) is also rebuilt when the dismissFragment field holds exactly 4 (32
            // within 0x70). The body is skipped when bit 0 is clear, both fields carry their lower
            // bit and composer2.x() is true.
            val composer2 = composer as androidx.compose.runtime.n_2
            composer2.U(-43226103)
            var dirty = if ((changed and 6) == 0) {
                (if (composer2.i(model)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer2.i(dismissFragment)) 32 else 16
            }
            if ((dirty and 0x13) == 18 && composer2.x()) {
                composer2.N()
            } else {
                val title = Zf.a_2.s(composer2, R.string.error_title)
                val description = Zf.a_2.s(composer2, R.string.error_message_generic)
                composer2.S(-1216565986)
                var dismissAction: Any? = composer2.H()
                val emptyValue = androidx.compose.runtime.j.a
                if (dismissAction == emptyValue) {
                    dismissAction = SimpleAction(22)
                    composer2.d0(dismissAction)
                }
                val onDismiss = dismissAction as Function0<Unit>
                composer2.p(false)
                val positiveText = Zf.a_2.s(composer2, R.string.error_ok_button)
                composer2.S(-1216561998)
                val modelChanged = composer2.i(model)
                var positiveAction: Any? = composer2.H()
                if (modelChanged || positiveAction == emptyValue) {
                    positiveAction = SelvaVikAction(model, 5)
                    composer2.d0(positiveAction)
                }
                val onPositiveClick = positiveAction as Function0<Unit>
                composer2.p(false)
                val negativeText = Zf.a_2.s(composer2, R.string.cancel)
                composer2.S(-1216556087)
                val negativeInvalid = ((dirty and 0x70) == 32) or composer2.i(model)
                var negativeAction: Any? = composer2.H()
                if (negativeInvalid || negativeAction == emptyValue) {
                    negativeAction = ExitConfirmAction(2, model, dismissFragment)
                    composer2.d0(negativeAction)
                }
                val onNegativeClick = negativeAction as Function0<Unit>
                composer2.p(false)
                // 100860288 is 0x6030180, which gives both lower bits to the onDismiss,
                // isCancelable and showNegative fields. ConfirmationDialog therefore takes those
                // three as fixed without querying composer2. With defaults 0, every argument here
                // is used as given: cancelable true and showNegative false.
                ConfirmationDialog(
                    title,
                    description,
                    onDismiss,
                    positiveText,
                    onPositiveClick,
                    true,
                    negativeText,
                    onNegativeClick,
                    false,
                    composer2,
                    100860288,
                    0
                )
            }
            val scope = composer2.r()
            if (scope != null) {
                scope.d = ComposableRestart(model, changed, dismissFragment, 3)
            }
        }

        @JvmStatic
        fun SelvaVikQuesScreen(
            dismissFragment: Function0<Unit>,
            model: SelvaVikQuesViewModel,
            cecSdkViewModel: CecSdkViewModel?,
            composer: androidx.compose.runtime.k_2?,
            changed: Int
        ) {
            // Composes the copy-screen question from model.uiState: a question title, then Yes and
            // No options. A reason checklist and an optional comment field appear while isSelvaVik
            // is true, a Submit button while showSubmitButton is true, and the error dialog while
            // showInternetError is true. Side effects run too: CopyScreenEffect is keyed by Unit,
            // a SuspendTask with dismissFragment is keyed by dismissScreen, and the loader is
            // shown or hidden on each pass according to isLoading. Taps go to SelvaVikAction codes
            // 0-4, checkbox changes to ReasonCheckedChange and comment edits to TextChangeHandler.
            val centerVertically = H0.d_2.X
            val composer2 = composer as androidx.compose.runtime.n_2
            composer2.U(661551863)
            var dirty = if ((changed and 6) == 0) {
                (if (composer2.i(dismissFragment)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer2.i(model)) 32 else 16
            }
            // When the caller set no bits for cecSdkViewModel, its field is marked 2 (0x80)
            // without querying composer2.
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            val sdkViewModel: CecSdkViewModel?
            if ((dirty and 0x93) == 146 && composer2.x()) {
                composer2.N()
                sdkViewModel = cecSdkViewModel
            } else {
                composer2.P()
                val paramsDirty: Int
                // Unless bit 0 of changed is set and composer2.w() is false, the cecSdkViewModel
                // argument is replaced by the instance ViewModelProvider returns for the current
                // LocalViewModelStoreOwner. The screen thus uses the owner's CecSdkViewModel, and
                // a missing owner throws IllegalStateException. paramsDirty clears that field
                // (bits 7-9) in both branches.
                if ((changed and 1) != 0 && !composer2.w()) {
                    composer2.N()
                    paramsDirty = dirty and 0x380.inv()
                    sdkViewModel = cecSdkViewModel
                } else {
                    val owner = composer2.consume(LocalViewModelStoreOwner.local)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                    sdkViewModel = ViewModelProvider.create(owner, extras = extras)[CecSdkViewModel::class]
                    paramsDirty = dirty and 0x380.inv()
                }
                composer2.q()
                val context = composer2.k(LocalContext) as Context
                val uiState = androidx.compose.runtime.u_2.l(model.uiState, composer2)
                composer2.S(287374456)
                var reasonsValue: Any? = composer2.H()
                val emptyValue = androidx.compose.runtime.j.a
                // The reason list is read from model only while the stored value equals
                // emptyValue. Later passes reuse the list from first composition, even if
                // getAvailableReasons would now return something else.
                if (reasonsValue == emptyValue) {
                    reasonsValue = model.getAvailableReasons()
                    composer2.d0(reasonsValue)
                }
                val availableReasons = reasonsValue as List<*>
                composer2.p(false)
                composer2.S(287376828)
                // CopyScreenEffect is rebuilt when composer2.i reports a change in model or
                // context, and is passed to u_2.f with Unit.
                val effectInvalid = composer2.i(model) or composer2.i(context)
                var startEffect: Any? = composer2.H()
                if (effectInvalid || startEffect == emptyValue) {
                    startEffect = CopyScreenEffect(model, context, null, 1)
                    composer2.d0(startEffect)
                }
                val startEffectBlock = startEffect as Function2<*, *, *>
                composer2.p(false)
                androidx.compose.runtime.u_2.f(startEffectBlock, composer2, Unit)

                val backgroundColor = O0.p_2.e
                val rectangleShape = O0.G_2.a
                val modifierCompanion = H0.o_2.a
                val rootModifier = androidx.compose.foundation.layout.b_2.d(
                    androidx.compose.foundation.a_2.b(modifierCompanion, backgroundColor, rectangleShape)
                        .k(androidx.compose.foundation.layout.c_2.c),
                    b6.u0_2.r(composer2, R.dimen.tnc_header_padding)
                )
                composer2.S(287389203)
                var rootInteractionValue: Any? = composer2.H()
                if (rootInteractionValue == emptyValue) {
                    rootInteractionValue = e0.i_2()
                    composer2.d0(rootInteractionValue)
                }
                val rootInteraction = rootInteractionValue as e0.i_2
                // The root background area gets its own remembered e0.i_2 and a remembered
                // SimpleAction(22) as its click action. The same code 22 serves as onDismiss in
                // SelvaVikConfirmDialog.
                var rootClickValue: Any? = android.support.v4.media.session.e_2.nextGroupValue(composer2, 287390479)
                if (rootClickValue == emptyValue) {
                    rootClickValue = SimpleAction(22)
                    composer2.d0(rootClickValue)
                }
                val rootClick = rootClickValue as Function0<*>
                composer2.p(false)
                val clickableRoot = androidx.compose.foundation.a_2.d(rootModifier, rootInteraction, null, false, null, rootClick, 28)

                // Column with all questions.
                val verticalTop = g0.j.c
                val startAlignment = H0.d_2.Y
                val columnPolicy = g0.r_2.a(verticalTop, startAlignment, composer2, 0)
                val columnKeyHash: Int = composer2.P
                val columnLocals = composer2.m()
                val columnModifier = H0.a_2.c(clickableRoot, composer2)
                val nodeFactory = f1.i_2.b
                composer2.W()
                if (composer2.O) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.g0()
                }
                androidx.compose.runtime.u_2.B(f1.i_2.f, composer2, columnPolicy)
                androidx.compose.runtime.u_2.B(f1.i_2.e, composer2, columnLocals)
                val columnSetKeyHash = f1.i_2.i
                if (composer2.O || composer2.H() != columnKeyHash) {
                    KeyHashOutline.update(columnSetKeyHash, columnKeyHash, composer2, columnKeyHash)
                }
                val setModifier = f1.i_2.c
                androidx.compose.runtime.u_2.B(setModifier, composer2, columnModifier)

                // Each text reuses a default CshTextProps copied with overrides. The question,
                // Yes, No, reason-title and Submit strings are literals, not string resources.
                val questionProps = CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047)
                val questionColor = TextComponents.colorResource(composer2, R.color.imei_secondary_text)
                TextComponents.TitleText(
                    CshTextProps.copy(
                        questionProps,
                        ComposeUtils.packTextUnit(b6.u0_2.r(composer2, R.dimen.result_text_size), 4294967296L),
                        "Does the device has copy screen?",
                        null,
                        null,
                        questionColor,
                        null,
                        5,
                        null,
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                        940
                    ),
                    composer2,
                    8
                )
                g0.d_2.a(androidx.compose.foundation.layout.c_2.d(modifierCompanion, b6.u0_2.r(composer2, R.dimen.scan_padding_2)), composer2)

                // Row with the "Yes" and "No" options.
                val optionsModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                val horizontalStart = g0.j.a
                val optionsPolicy = g0.O_2.a(horizontalStart, H0.d_2.Q, composer2, 0)
                val optionsKeyHash: Int = composer2.P
                val optionsLocals = composer2.m()
                val optionsNodeModifier = H0.a_2.c(optionsModifier, composer2)
                composer2.W()
                if (composer2.O) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.g0()
                }
                androidx.compose.runtime.u_2.B(f1.i_2.f, composer2, optionsPolicy)
                androidx.compose.runtime.u_2.B(f1.i_2.e, composer2, optionsLocals)
                val optionsSetKeyHash = f1.i_2.i
                if (composer2.O || composer2.H() != optionsKeyHash) {
                    KeyHashOutline.update(optionsSetKeyHash, optionsKeyHash, composer2, optionsKeyHash)
                }
                androidx.compose.runtime.u_2.B(setModifier, composer2, optionsNodeModifier)

                // Yes and No share one layout with opposite selection: Yes counts as selected
                // while isSelvaVik is true, and No while it is false. Tapping the Yes box sends
                // SelvaVikAction(model, 0) and its indicator sends code 1; No uses codes 2 and 3.
                // Every action is rebuilt when model changes.
                val yesModifier = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.q(modifierCompanion, 3))
                composer2.S(-400398767)
                var yesInteractionValue: Any? = composer2.H()
                if (yesInteractionValue == emptyValue) {
                    yesInteractionValue = e0.i_2()
                    composer2.d0(yesInteractionValue)
                }
                val yesInteraction = yesInteractionValue as e0.i_2
                composer2.p(false)
                composer2.S(-400397414)
                val yesClickChanged = composer2.i(model)
                var yesClickValue: Any? = composer2.H()
                if (yesClickChanged || yesClickValue == emptyValue) {
                    yesClickValue = SelvaVikAction(model, 0)
                    composer2.d0(yesClickValue)
                }
                val yesClick = yesClickValue as Function0<*>
                composer2.p(false)
                val yesClickable = androidx.compose.foundation.a_2.d(yesModifier, yesInteraction, null, false, null, yesClick, 28)
                // This 2f width is reused for both option boxes, the reasons box and, through
                // H1.f_2, the comment field border.
                val borderWidth = 2f
                val yesBorderColor: Long
                // The option matching hasSelvaVik gets colour 2131099735 and the other gets
                // 2131099734, so exactly one of Yes and No is highlighted at a time.
                if ((uiState.value as SelvaVikQuesUiState).isSelvaVik) {
                    composer2.S(-400391118)
                    yesBorderColor = TextComponents.colorResource(composer2, R.color.option_selected)
                    composer2.p(false)
                } else {
                    composer2.S(-400388881)
                    yesBorderColor = TextComponents.colorResource(composer2, R.color.option_unselected)
                    composer2.p(false)
                }
                val yesBox = g0.S_2.a(
                    F.f_2.g(yesClickable, borderWidth, yesBorderColor, m0.e_2.a(b6.u0_2.r(composer2, R.dimen.tnc_header_padding_2)))
                )
                val yesPolicy = g0.O_2.a(horizontalStart, centerVertically, composer2, 48)
                val yesKeyHash: Int = composer2.P
                val yesLocals = composer2.m()
                val yesNodeModifier = H0.a_2.c(yesBox, composer2)
                composer2.W()
                if (composer2.O) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.g0()
                }
                androidx.compose.runtime.u_2.B(f1.i_2.f, composer2, yesPolicy)
                androidx.compose.runtime.u_2.B(f1.i_2.e, composer2, yesLocals)
                val yesSetKeyHash = f1.i_2.i
                if (composer2.O || composer2.H() != yesKeyHash) {
                    KeyHashOutline.update(yesSetKeyHash, yesKeyHash, composer2, yesKeyHash)
                }
                androidx.compose.runtime.u_2.B(setModifier, composer2, yesNodeModifier)
                val yesSelected = (uiState.value as SelvaVikQuesUiState).isSelvaVik
                composer2.S(1727810157)
                val yesSelectChanged = composer2.i(model)
                var yesSelectValue: Any? = composer2.H()
                if (yesSelectChanged || yesSelectValue == emptyValue) {
                    yesSelectValue = SelvaVikAction(model, 1)
                    composer2.d0(yesSelectValue)
                }
                val yesSelect = yesSelectValue as Function0<*>
                composer2.p(false)
                app.coroutines.B0_2.a(
                    yesSelected,
                    yesSelect,
                    androidx.compose.foundation.layout.c_2.d(modifierCompanion, b6.u0_2.r(composer2, R.dimen.scan_image_size)),
                    false,
                    app.coroutines.D0_2.g(TextComponents.colorResource(composer2, R.color.option_selected), composer2),
                    composer2,
                    0
                )
                val yesTextProps = CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047)
                val yesFontSize = ComposeUtils.packTextUnit(b6.u0_2.r(composer2, R.dimen.scan_text_size_2), 4294967296L)
                val yesLineHeight = ComposeUtils.packTextUnit(b6.u0_2.r(composer2, R.dimen.yes_line_height), 4294967296L)
                TextComponents.TitleText(
                    CshTextProps.copy(yesTextProps, yesFontSize, "Yes", null, null, 0L, H1.o_2(yesLineHeight), 5, null, null, 1948),
                    composer2,
                    8
                )
                composer2.p(true)
                g0.d_2.a(androidx.compose.foundation.layout.c_2.m(modifierCompanion, b6.u0_2.r(composer2, R.dimen.scan_padding)), composer2)

                val noModifier = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.q(modifierCompanion, 3))
                composer2.S(-400339439)
                var noInteractionValue: Any? = composer2.H()
                if (noInteractionValue == emptyValue) {
                    noInteractionValue = e0.i_2()
                    composer2.d0(noInteractionValue)
                }
                val noInteraction = noInteractionValue as e0.i_2
                composer2.p(false)
                composer2.S(-400338085)
                val noClickChanged = composer2.i(model)
                var noClickValue: Any? = composer2.H()
                if (noClickChanged || noClickValue == emptyValue) {
                    noClickValue = SelvaVikAction(model, 2)
                    composer2.d0(noClickValue)
                }
                val noClick = noClickValue as Function0<*>
                composer2.p(false)
                val noClickable = androidx.compose.foundation.a_2.d(noModifier, noInteraction, null, false, null, noClick, 28)
                val noBorderColor: Long
                if (!(uiState.value as SelvaVikQuesUiState).isSelvaVik) {
                    composer2.S(-400331726)
                    noBorderColor = TextComponents.colorResource(composer2, R.color.option_selected)
                    composer2.p(false)
                } else {
                    composer2.S(-400329489)
                    noBorderColor = TextComponents.colorResource(composer2, R.color.option_unselected)
                    composer2.p(false)
                }
                val noBox = g0.S_2.a(
                    F.f_2.g(noClickable, borderWidth, noBorderColor, m0.e_2.a(b6.u0_2.r(composer2, R.dimen.tnc_header_padding_2)))
                )
                val noPolicy = g0.O_2.a(horizontalStart, centerVertically, composer2, 48)
                val noKeyHash: Int = composer2.P
                val noLocals = composer2.m()
                val noNodeModifier = H0.a_2.c(noBox, composer2)
                composer2.W()
                if (composer2.O) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.g0()
                }
                androidx.compose.runtime.u_2.B(f1.i_2.f, composer2, noPolicy)
                androidx.compose.runtime.u_2.B(f1.i_2.e, composer2, noLocals)
                val noSetKeyHash = f1.i_2.i
                if (composer2.O || composer2.H() != noKeyHash) {
                    KeyHashOutline.update(noSetKeyHash, noKeyHash, composer2, noKeyHash)
                }
                androidx.compose.runtime.u_2.B(setModifier, composer2, noNodeModifier)
                val noSelected = !(uiState.value as SelvaVikQuesUiState).isSelvaVik
                composer2.S(1727869582)
                val noSelectChanged = composer2.i(model)
                var noSelectValue: Any? = composer2.H()
                if (noSelectChanged || noSelectValue == emptyValue) {
                    noSelectValue = SelvaVikAction(model, 3)
                    composer2.d0(noSelectValue)
                }
                val noSelect = noSelectValue as Function0<*>
                composer2.p(false)
                app.coroutines.B0_2.a(
                    noSelected,
                    noSelect,
                    androidx.compose.foundation.layout.c_2.d(modifierCompanion, b6.u0_2.r(composer2, R.dimen.scan_image_size)),
                    false,
                    app.coroutines.D0_2.g(TextComponents.colorResource(composer2, R.color.option_selected), composer2),
                    composer2,
                    0
                )
                val noTextProps = CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047)
                val noFontSize = ComposeUtils.packTextUnit(b6.u0_2.r(composer2, R.dimen.scan_text_size_2), 4294967296L)
                val noLineHeight = ComposeUtils.packTextUnit(b6.u0_2.r(composer2, R.dimen.yes_line_height), 4294967296L)
                TextComponents.TitleText(
                    CshTextProps.copy(noTextProps, noFontSize, "No", null, null, 0L, H1.o_2(noLineHeight), 5, null, null, 1948),
                    composer2,
                    8
                )
                composer2.p(true)
                composer2.p(true)

                // Reasons section, shown when the device has a copy screen.
                composer2.S(-70436602)
                // Reasons are drawn from the list cached above. Each row is checked when uiState's
                // reasonsSelected contains that exact string.
                if ((uiState.value as SelvaVikQuesUiState).isSelvaVik) {
                    g0.d_2.a(androidx.compose.foundation.layout.c_2.d(modifierCompanion, b6.u0_2.r(composer2, R.dimen.scan_padding_2)), composer2)
                    val reasonsBoxModifier = androidx.compose.foundation.layout.b_2.d(
                        F.f_2.g(
                            modifierCompanion,
                            borderWidth,
                            TextComponents.colorResource(composer2, R.color.option_selected),
                            m0.e_2.a(b6.u0_2.r(composer2, R.dimen.tnc_header_padding_2))
                        ),
                        b6.u0_2.r(composer2, R.dimen.close_icon_size)
                    )
                    val boxPolicy = g0.o_2.d(H0.d_2.x, false)
                    val boxKeyHash: Int = composer2.P
                    val boxLocals = composer2.m()
                    val boxNodeModifier = H0.a_2.c(reasonsBoxModifier, composer2)
                    composer2.W()
                    if (composer2.O) {
                        composer2.l(nodeFactory)
                    } else {
                        composer2.g0()
                    }
                    androidx.compose.runtime.u_2.B(f1.i_2.f, composer2, boxPolicy)
                    androidx.compose.runtime.u_2.B(f1.i_2.e, composer2, boxLocals)
                    val boxSetKeyHash = f1.i_2.i
                    if (composer2.O || composer2.H() != boxKeyHash) {
                        KeyHashOutline.update(boxSetKeyHash, boxKeyHash, composer2, boxKeyHash)
                    }
                    androidx.compose.runtime.u_2.B(setModifier, composer2, boxNodeModifier)
                    val reasonsColumnModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val reasonsColumnPolicy = g0.r_2.a(verticalTop, startAlignment, composer2, 0)
                    val reasonsColumnKeyHash: Int = composer2.P
                    val reasonsColumnLocals = composer2.m()
                    val reasonsColumnNodeModifier = H0.a_2.c(reasonsColumnModifier, composer2)
                    composer2.W()
                    if (composer2.O) {
                        composer2.l(nodeFactory)
                    } else {
                        composer2.g0()
                    }
                    androidx.compose.runtime.u_2.B(f1.i_2.f, composer2, reasonsColumnPolicy)
                    androidx.compose.runtime.u_2.B(f1.i_2.e, composer2, reasonsColumnLocals)
                    val reasonsColumnSetKeyHash = f1.i_2.i
                    if (composer2.O || composer2.H() != reasonsColumnKeyHash) {
                        KeyHashOutline.update(reasonsColumnSetKeyHash, reasonsColumnKeyHash, composer2, reasonsColumnKeyHash)
                    }
                    androidx.compose.runtime.u_2.B(setModifier, composer2, reasonsColumnNodeModifier)
                    val reasonTitleProps = CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047)
                    val reasonTitleFontSize = ComposeUtils.packTextUnit(b6.u0_2.r(composer2, R.dimen.step_text_size), 4294967296L)
                    val reasonTitleLineHeight = ComposeUtils.packTextUnit(b6.u0_2.r(composer2, R.dimen.step1_line_height), 4294967296L)
                    val reasonTitleModifier = androidx.compose.foundation.layout.b_2.h(
                        modifierCompanion, 0.0f, 0.0f, 0.0f, b6.u0_2.r(composer2, R.dimen.scan_padding), 7
                    )
                    TextComponents.SubtitleText(
                        CshTextProps.copy(
                            reasonTitleProps,
                            reasonTitleFontSize,
                            "Please select appropriate reason",
                            null,
                            null,
                            0L,
                            H1.o_2(reasonTitleLineHeight),
                            0,
                            null,
                            reasonTitleModifier,
                            988
                        ),
                        composer2,
                        8
                    )
                    composer2.S(1727935986)
                    availableReasons.forEachIndexed { _, item ->
                        val reason = item as String
                        val checked = (uiState.value as SelvaVikQuesUiState).reasonsSelected.contains(reason)
                        val reasonRowModifier = androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                            b6.u0_2.r(composer2, R.dimen.result_text_size_2)
                        )
                        val reasonRowPolicy = g0.O_2.a(g0.j.a, centerVertically, composer2, 48)
                        val reasonRowKeyHash: Int = composer2.P
                        val reasonRowLocals = composer2.m()
                        val reasonRowNodeModifier = H0.a_2.c(reasonRowModifier, composer2)
                        val reasonNodeFactory = f1.i_2.b
                        composer2.W()
                        if (composer2.O) {
                            composer2.l(reasonNodeFactory)
                        } else {
                            composer2.g0()
                        }
                        androidx.compose.runtime.u_2.B(f1.i_2.f, composer2, reasonRowPolicy)
                        androidx.compose.runtime.u_2.B(f1.i_2.e, composer2, reasonRowLocals)
                        val reasonRowSetKeyHash = f1.i_2.i
                        if (composer2.O || composer2.H() != reasonRowKeyHash) {
                            KeyHashOutline.update(reasonRowSetKeyHash, reasonRowKeyHash, composer2, reasonRowKeyHash)
                        }
                        androidx.compose.runtime.u_2.B(f1.i_2.c, composer2, reasonRowNodeModifier)
                        composer2.S(-1301231123)
                        // Each row's handler ReasonCheckedChange(1, model, reason) is rebuilt when
                        // composer2 reports a change in model or in the row's reason text.
                        val checkedChangeInvalid = composer2.i(model) or composer2.g(reason)
                        var checkedChangeValue: Any? = composer2.H()
                        if (checkedChangeInvalid || checkedChangeValue == emptyValue) {
                            checkedChangeValue = ReasonCheckedChange(1, model, reason)
                            composer2.d0(checkedChangeValue)
                        }
                        val onCheckedChange = checkedChangeValue as Function1<*, *>
                        composer2.p(false)
                        val checkedColor = TextComponents.colorResource(composer2, R.color.option_selected)
                        var unspecified = O0.p_2.i
                        val colorScheme = composer2.k(t0.y_2.a) as t0.w_2
                        // The default checkbox colours are built on first use and stored back into
                        // colorScheme.N. Later rows, and later passes with the same colour scheme,
                        // reuse that object.
                        var defaultColors: t0.r_2? = colorScheme.N
                        if (defaultColors == null) {
                            val transparent = O0.p_2.h
                            val primaryToken = v0.a_2.b
                            val disabledToken = v0.a_2.c
                            defaultColors = t0.r_2(
                                t0.y_2.c(colorScheme, v0.a_2.d),
                                transparent,
                                t0.y_2.c(colorScheme, primaryToken),
                                transparent,
                                O0.p_2.b(0.38f, t0.y_2.c(colorScheme, disabledToken)),
                                transparent,
                                O0.p_2.b(0.38f, t0.y_2.c(colorScheme, disabledToken)),
                                t0.y_2.c(colorScheme, primaryToken),
                                t0.y_2.c(colorScheme, v0.a_2.f),
                                O0.p_2.b(0.38f, t0.y_2.c(colorScheme, disabledToken)),
                                O0.p_2.b(0.38f, t0.y_2.c(colorScheme, v0.a_2.e)),
                                O0.p_2.b(0.38f, t0.y_2.c(colorScheme, disabledToken))
                            )
                            colorScheme.N = defaultColors
                        }
                        val transparent = O0.p_2.h
                        // 16L is the unspecified color; such colors fall back to the theme defaults.
                        val checkedCheckmarkColor = if (unspecified != 16L) unspecified else defaultColors.a
                        val uncheckedCheckmarkColor = if (transparent != 16L) transparent else defaultColors.b
                        // Only the checked box and checked border use option_selected. The
                        // unchecked box and checkmark use O0.p_2.h, and the remaining slots use
                        // O0.p_2.i, each taken from defaultColors when the chosen value equals
                        // 16L.
                        val checkedBoxColor = if (checkedColor != 16L) checkedColor else defaultColors.c
                        val uncheckedBoxColor = if (transparent != 16L) transparent else defaultColors.d
                        val disabledCheckedBoxColor = if (unspecified != 16L) unspecified else defaultColors.e
                        val disabledUncheckedBoxColor = if (transparent != 16L) transparent else defaultColors.f
                        val disabledIndeterminateBoxColor = if (unspecified != 16L) unspecified else defaultColors.g
                        val checkedBorderColor = if (checkedColor != 16L) checkedColor else defaultColors.h
                        val uncheckedBorderColor = if (unspecified != 16L) unspecified else defaultColors.i
                        val disabledBorderColor = if (unspecified != 16L) unspecified else defaultColors.j
                        val disabledUncheckedBorderColor = if (unspecified != 16L) unspecified else defaultColors.k
                        if (unspecified == 16L) {
                            unspecified = defaultColors.l
                        }
                        t0.v_2.a(
                            checked,
                            onCheckedChange,
                            null,
                            false,
                            t0.r_2(
                                checkedCheckmarkColor,
                                uncheckedCheckmarkColor,
                                checkedBoxColor,
                                uncheckedBoxColor,
                                disabledCheckedBoxColor,
                                disabledUncheckedBoxColor,
                                disabledIndeterminateBoxColor,
                                checkedBorderColor,
                                uncheckedBorderColor,
                                disabledBorderColor,
                                disabledUncheckedBorderColor,
                                unspecified
                            ),
                            composer2,
                            0
                        )
                        val reasonTextProps = CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047)
                        val reasonTextColor = TextComponents.colorResource(composer2, R.color.reason_text_color)
                        TextComponents.BodyText(
                            CshTextProps.copy(
                                reasonTextProps,
                                ComposeUtils.packTextUnit(b6.u0_2.r(composer2, R.dimen.step_text_size), 4294967296L),
                                reason,
                                null,
                                null,
                                reasonTextColor,
                                null,
                                5,
                                null,
                                null,
                                1964
                            ),
                            composer2,
                            8
                        )
                        composer2.p(true)
                    }
                    composer2.p(false)
                    composer2.S(1727983259)
                    // The free-text field appears only inside the reasons box, so it also needs
                    // hasSelvaVik.
                    if ((uiState.value as SelvaVikQuesUiState).showCommentBox) {
                        // The comment field shows uiState.comment, using sim_border for both text
                        // and border, with equal padding from R.dimen.spacing on all four sides.
                        // Edits go to TextChangeHandler(9, model), which is rebuilt when model
                        // changes.
                        val otherReason = (uiState.value as SelvaVikQuesUiState).comment
                        val otherBorderColor = TextComponents.colorResource(composer2, R.color.sim_border)
                        val otherFontSize = ComposeUtils.packTextUnit(b6.u0_2.r(composer2, R.dimen.step_text_size), 4294967296L)
                        val otherTextColor = TextComponents.colorResource(composer2, R.color.sim_border)
                        val otherPadding = b6.u0_2.r(composer2, R.dimen.spacing)
                        val contentPadding = g0.K_2(otherPadding, otherPadding, otherPadding, otherPadding)
                        val otherModifier = androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(
                                androidx.compose.foundation.layout.b_2.h(
                                    modifierCompanion, 0.0f, b6.u0_2.r(composer2, R.dimen.spacing), 0.0f, 0.0f, 13
                                ),
                                1.0f
                            ),
                            b6.u0_2.r(composer2, R.dimen.icon_size),
                            b6.u0_2.r(composer2, R.dimen.result_line_height)
                        )
                        val otherInput = InputFieldProps(
                            otherReason,
                            otherFontSize,
                            0L,
                            O0.p_2(otherTextColor),
                            H1.f_2(borderWidth),
                            O0.p_2(otherBorderColor),
                            null,
                            0.0f,
                            otherModifier,
                            false,
                            contentPadding,
                            null,
                            0L,
                            null,
                            1719398
                        )
                        composer2.S(1728029798)
                        val otherChangeInvalid = composer2.i(model)
                        var otherChangeValue: Any? = composer2.H()
                        if (otherChangeInvalid || otherChangeValue == emptyValue) {
                            otherChangeValue = TextChangeHandler(9, model)
                            composer2.d0(otherChangeValue)
                        }
                        val onOtherReasonChange = otherChangeValue as (String) -> Unit
                        composer2.p(false)
                        InputField(otherInput, onOtherReasonChange, composer2, 8)
                    }
                    composer2.p(false)
                    composer2.p(true)
                    composer2.p(true)
                }
                composer2.p(false)
                if (!(1.0f > 0.0)) {
                    h0.a_2.a("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement(1.0f, true) is the element behind a weight modifier. The
                // spacer takes the column's leftover height and pushes the Submit button below it
                // to the bottom.
                g0.d_2.a(LayoutWeightElement(1.0f, true), composer2)
                composer2.S(-70298277)
                if ((uiState.value as SelvaVikQuesUiState).showSubmitButton) {
                    val submitFontSize = ComposeUtils.packTextUnit(b6.u0_2.r(composer2, R.dimen.scan_text_size_2), 4294967296L)
                    val submitTextColor = TextComponents.colorResource(composer2, R.color.scan_background)
                    val submitBackground = TextComponents.colorResource(composer2, R.color.sim_border)
                    val submitModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                        b6.u0_2.r(composer2, R.dimen.result_line_height_2)
                    )
                    val submitButton = ButtonProps(
                        "Submit",
                        null,
                        null,
                        submitFontSize,
                        O0.p_2(submitBackground),
                        submitTextColor,
                        submitModifier,
                        null,
                        false,
                        null,
                        8.0f,
                        0.0f,
                        0.0f,
                        128806
                    )
                    composer2.S(-70277858)
                    val submitChanged = composer2.i(model)
                    var submitValue: Any? = composer2.H()
                    if (submitChanged || submitValue == emptyValue) {
                        // Submit sends SelvaVikAction(model, 4); the button itself exists only
                        // while showSubmitButton is true.
                        submitValue = SelvaVikAction(model, 4)
                        composer2.d0(submitValue)
                    }
                    val onSubmit = submitValue as Function0<*>
                    composer2.p(false)
                    ButtonComposables.Button(0L, submitButton, onSubmit, composer2, 0)
                }
                composer2.p(false)
                composer2.p(true)
                composer2.S(287690394)
                if ((uiState.value as SelvaVikQuesUiState).showInternetError) {
                    // The changed value moves this screen's fields into the callee's order, model
                    // first and dismissFragment second. Example: paramsDirty with 4 in
                    // dismissFragment's field and 16 in model's gives (16 shr 3) and 0xe = 2, plus
                    // (4 shl 3) and 0x70 = 32, so changed is 34.
                    SelvaVikConfirmDialog(
                        model,
                        dismissFragment,
                        composer2,
                        ((paramsDirty shr 3) and 0xe) or ((paramsDirty shl 3) and 0x70)
                    )
                }
                composer2.p(false)
                val exitEvent = (uiState.value as SelvaVikQuesUiState).dismissScreen
                composer2.S(287695296)
                // The exit task SuspendTask(dismissFragment, uiState, null, 8) is rebuilt when
                // composer2.g reports a change in uiState or dismissFragment's field holds exactly
                // 4. It is passed to u_2.f with dismissScreen as its key.
                val exitInvalid = composer2.g(uiState) or ((paramsDirty and 0xe) == 4)
                var exitEffect: Any? = composer2.H()
                if (exitInvalid || exitEffect == emptyValue) {
                    exitEffect = SuspendTask(dismissFragment, uiState, null, 8)
                    composer2.d0(exitEffect)
                }
                val exitEffectBlock = exitEffect as Function2<*, *, *>
                composer2.p(false)
                androidx.compose.runtime.u_2.f(exitEffectBlock, composer2, exitEvent)
                // showLoader or hideLoader runs on every pass through this body, not only when
                // isLoading flips.
                if ((uiState.value as SelvaVikQuesUiState).isLoading) {
                    sdkViewModel!!.showLoader()
                } else {
                    sdkViewModel!!.hideLoader()
                }
            }
            val scope = composer2.r()
            if (scope != null) {
                // The restart receives sdkViewModel as resolved in this pass, not the original
                // argument.
                scope.d = ScreenRestart(dismissFragment, model, sdkViewModel, changed, 7)
            }
        }

        @JvmStatic
        fun populateAutofillStructure(
            structure: ViewStructure,
            node: node.G_2,
            autofillId: AutofillId,
            packageName: String?,
            autofill: o1.a_2
        ) {
            // Fills an Android ViewStructure from node's semantics. The first walk over node.x().x
            // uses the same eight-slots-per-word layout as removeFromScopes. It collects data
            // type, editability, toggle and selection state, role, password flag, content type,
            // max length and editable text, and sets content description, focus, clickable,
            // long-clickable and focusable directly. A second walk over the merged configuration
            // only disables the structure and gathers display text. The collected values then
            // decide the autofill type, checkable state, sensitivity, visibility and class name.
            var autofillType: Int? = 1
            var dataType: I0.d_2? = null
            var isEditable = false
            var toggleableState: p1.a_2? = null
            var contentType: I0.m_2? = null
            var selected: Boolean? = null
            var role: n1.g_2? = null
            var isPassword = false
            var maxTextLength: Int? = null
            var editableText: q1.g_2? = null
            val config = node.x()
            val properties = config?.x
            if (properties != null) {
                val keys = properties.b
                val values = properties.c
                val metadata = properties.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var slot = metadata[groupIndex]
                        if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slotOffset in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    val index = (groupIndex shl 3) + slotOffset
                                    val key = keys[index] as n1.s_2<*>
                                    val value = values[index]
                                    if (key == n1.p_2.q) {
                                        dataType = value as I0.d_2
                                    } else if (key == n1.p_2.a) {
                                        // Only the first content description is used; an empty
                                        // list sets nothing.
                                        val contentDescription = (value as List<String>).firstOrNull()
                                        if (contentDescription != null) {
                                            structure.setContentDescription(contentDescription)
                                        }
                                    } else if (key == n1.p_2.p) {
                                        contentType = value as I0.m_2
                                    } else if (key == n1.p_2.D) {
                                        editableText = value as q1.g_2
                                    } else if (key == n1.p_2.k) {
                                        structure.setFocused(value as Boolean)
                                    } else if (key == n1.p_2.M) {
                                        maxTextLength = value as Int
                                    } else if (key == n1.p_2.I) {
                                        // The password key counts by its presence alone, and its
                                        // value is not read; the editable key below works the same
                                        // way.
                                        isPassword = true
                                    } else if (key == n1.p_2.w) {
                                        role = value as n1.g_2
                                    } else if (key == n1.p_2.G) {
                                        selected = value as Boolean
                                    } else if (key == n1.p_2.H) {
                                        toggleableState = value as p1.a_2
                                    } else if (key == n1.i_2.b) {
                                        structure.setClickable(true)
                                    } else if (key == n1.i_2.c) {
                                        structure.setLongClickable(true)
                                    } else if (key == n1.i_2.v) {
                                        structure.setFocusable(true)
                                    } else if (key == n1.i_2.j) {
                                        isEditable = true
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
            }

            // Merge the semantics of descendants when this node merges them.
            var mergedConfig = node.x()
            if (mergedConfig != null && mergedConfig.z && !mergedConfig.A) {
                // The copy made by mergedConfig.d() receives the descendants' entries, and pending
                // is used as a stack, so children are handled last in, first out. A child is
                // merged only when its config exists and its z is false. Its own children are
                // queued only when its A is false.
                mergedConfig = mergedConfig.d()
                val pending = androidx.collection.MutableObjectList<node.G_2>((node.o() as x0.b_2<*>).x.z)
                pending.addAll(node.o())
                while (true) {
                    var size = pending._size
                    if (size == 0) {
                        break
                    }
                    size--
                    val child = pending.removeAt(size) as node.G_2
                    val childConfig = child.x()
                    if (childConfig != null && !childConfig.z) {
                        mergedConfig.k(childConfig)
                        if (!childConfig.A) {
                            pending.addAll(child.o())
                        }
                    }
                }
            }

            var textList: List<*>? = null
            val mergedProperties = mergedConfig?.x
            if (mergedProperties != null) {
                val keys = mergedProperties.b
                val values = mergedProperties.c
                val metadata = mergedProperties.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var slot = metadata[groupIndex]
                        if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slotOffset in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    val index = (groupIndex shl 3) + slotOffset
                                    val key = keys[index] as n1.s_2<*>
                                    val value = values[index]
                                    // Both keys are read from the merged configuration, so a
                                    // merged descendant's entry can disable this node or supply
                                    // its text.
                                    if (key == n1.p_2.i) {
                                        structure.setEnabled(false)
                                    } else if (key == n1.p_2.z) {
                                        textList = value as List<*>
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
            }

            // A node whose v() is null gets virtual ID -1; every other node uses node.y.
            var semanticsId: Int? = node.y
            if (node.v() == null) {
                semanticsId = null
            }
            val virtualId = semanticsId ?: -1
            structure.setAutofillId(autofillId, virtualId)
            structure.setId(virtualId, packageName, null, null)
            // Values 1 and 2 are View.AUTOFILL_TYPE_TEXT and AUTOFILL_TYPE_TOGGLE. Text is used
            // when a data type or the editable key was found, toggle when only a toggleable state
            // was, and no type is set otherwise.
            if (dataType == null && !isEditable) {
                autofillType = if (toggleableState != null) 2 else null
            }
            if (autofillType != null) {
                structure.setAutofillType(autofillType)
            }
            if (contentType != null) {
                val hints = F.f_2.w(contentType)
                if (hints != null) {
                    structure.setAutofillHints(hints)
                }
            }
            autofill.a_3.l(node.y, I0.o_2(0, structure))
            if (selected != null) {
                structure.setSelected(selected!!)
            }
            val invisible = 4
            // A toggleable state wins and maps On to checked. Otherwise a selection value makes
            // the node checkable unless role.a is 4.
            if (toggleableState != null) {
                structure.setCheckable(true)
                structure.setChecked(toggleableState == p1.a_2.On)
            } else if (selected != null && (role == null || role!!.a != 4)) {
                structure.setCheckable(true)
                structure.setChecked(selected!!)
            }
            val passwordHint = F.f_2.w(I0.l_2.b).first()
            val hasPasswordHint = if (contentType != null) {
                val contentHints = F.f_2.w(contentType)
                contentHints != null && contentHints.contains(passwordHint)
            } else {
                false
            }
            // The node counts as sensitive with the password key or with content hints that
            // include the first hint F.f_2.w gives for I0.l_2.b. Sensitive nodes pass through
            // Ac.a_2.y here and, when editable, through Ac.a_2.l below.
            val isSensitive = isPassword || hasPasswordHint
            if (isSensitive) {
                Ac.a_2.y(structure)
            }
            // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE is chosen when U0() on
            // node.t0.d returns true.
            structure.setVisibility(if (!(node.t0.d as f1.f0_2).U0()) 0 else invisible)
            val texts = textList
            if (texts != null) {
                val size = texts.size
                var text = ""
                // Each text item's y is added to the running text with '\n' through
                // Outlines.appendWithChar, and the node is then labelled as a TextView.
                for (i in 0 until size) {
                    val item = texts[i] as q1.g_2
                    text = Outlines.appendWithChar(StringOutlines.builderOf(text), item.y, '\n')
                }
                structure.setText(text)
                structure.setClassName("android.widget.TextView")
            }
            // A role-based class name applies only to nodes without children. The EditText name
            // set below for editable nodes overrides both this name and the TextView name.
            if ((node.o() as x0.b_2<*>).isEmpty() && role != null) {
                val className = g1.H_2.C(role!!.a)
                if (className != null) {
                    structure.setClassName(className)
                }
            }
            if (isEditable) {
                structure.setClassName("android.widget.EditText")
                // setMaxTextLength exists only from API 28, hence the version check alongside the
                // null test.
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    structure.setMaxTextLength(maxTextLength!!)
                }
                if (editableText != null) {
                    structure.setAutofillValue(AutofillValue.forText(editableText!!.y))
                }
                if (isSensitive) {
                    Ac.a_2.l(structure)
                }
            }
        }

        @Throws(FunctionException::class)
        @JvmStatic
        fun parseMixedArguments(argString: String): ArrayList<Any?> {
            val arrList = ArrayList<Any?>()
            try {
                // Reads up to three arguments from ExprTokenizer. The first two are kept as
                // returned. The third is trimmed, parsed as a Double and truncated toward zero to
                // an Int, so "3.9" gives 3 and "-2.5" gives -2. A fourth token raises
                // FunctionException, which the catch wraps again with the same message. Every
                // other failure is wrapped the same way.
                val tokenizer = ExprTokenizer(argString)
                var position = 0
                while (tokenizer.remaining.length > 0) {
                    // The first two arguments are strings, the third an integer.
                    if (position != 0 && position != 1) {
                        if (position != 2) {
                            throw FunctionException("Invalid values in string.")
                        }
                        val token = tokenizer.nextToken().trim { it <= ' ' }
                        arrList.add(token.toDouble().toInt())
                    } else {
                        arrList.add(tokenizer.nextToken())
                    }
                    ++position
                }
                return arrList
            } catch (e: Exception) {
                throw FunctionException("Invalid values in string.", e)
            }
        }

        @Throws(FunctionException::class)
        @JvmStatic
        fun splitArguments(argString: String): ArrayList<String> {
            val arrList = ArrayList<String>()
            try {
                // Same top-level comma split as parseNumberArgs, but the pieces stay untrimmed
                // strings. Example: "a,f(b,c), d" gives ["a", "f(b,c)", " d"]. depth only counts,
                // so a stray ')' drives it negative and later commas no longer split: "a),b" stays
                // one piece.
                var current = argString
                while (current.length > 0) {
                    val length = current.length
                    var index = 0
                    var depth = 0
                    var token: String?
                    // Split at the first comma that is not nested in parentheses.
                    while (true) {
                        if (index >= length) {
                            token = null
                            break
                        }
                        if (current[index] == '(') {
                            depth++
                        } else if (current[index] == ')') {
                            depth--
                        } else if (current[index] == ',' && depth == 0) {
                            token = current.substring(0, index)
                            index++
                            current = current.substring(index)
                            break
                        }
                        index++
                    }
                    val rest: String
                    if (token == null) {
                        rest = ""
                    } else {
                        rest = current
                        current = token
                    }
                    arrList.add(current)
                    current = rest
                }
                return arrList
            } catch (e: Exception) {
                throw FunctionException("Invalid values in string.", e)
            }
        }

        // Returns the context class loader of the shared "GmsDynamite" thread, creating the thread if needed.
        @JvmStatic
        @Synchronized
        fun loadDynamiteClassLoader(): ClassLoader? {
            // Returns the cached loader when present; otherwise it finds or starts the GmsDynamite
            // thread and reads its context class loader. The method is @Synchronized on the
            // companion, and the thread-group search also locks on Void::class.java. Two
            // concurrent calls here therefore cannot both start a thread.
            if (dynamiteClassLoader == null) {
                var thread = dynamiteThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    val mainGroup: ThreadGroup? = Looper.getMainLooper().thread.threadGroup
                    if (mainGroup != null) {
                        synchronized(Void::class.java) {
                            try {
                                val groupCount = mainGroup.activeGroupCount()
                                val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                mainGroup.enumerate(groups)
                                var loaderGroup: ThreadGroup? = null
                                for (index in 0 until groupCount) {
                                    val group = groups[index]!!
                                    if ("dynamiteLoader" == group.name) {
                                        loaderGroup = group
                                        break
                                    }
                                }
                                // A missing dynamiteLoader group is created under the main
                                // thread's group, so the next search finds it by name.
                                if (loaderGroup == null) {
                                    loaderGroup = ThreadGroup(mainGroup, "dynamiteLoader")
                                }
                                val threadCount = loaderGroup.activeCount()
                                val threads = arrayOfNulls<Thread>(threadCount)
                                loaderGroup.enumerate(threads)
                                for (index in 0 until threadCount) {
                                    val candidate = threads[index]!!
                                    if ("GmsDynamite" == candidate.name) {
                                        thread = candidate
                                        break
                                    }
                                }
                                if (thread == null) {
                                    // The new thread has its context class loader cleared before
                                    // start.
                                    val created = DynamiteLoaderThread(loaderGroup, "GmsDynamite")
                                    thread = created
                                    created.contextClassLoader = null
                                    created.start()
                                }
                            } catch (e: SecurityException) {
                                // After a SecurityException, dynamiteThread takes whatever the
                                // search found, possibly null, and a null value makes the next
                                // call search again.
                                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                            }
                        }
                    }
                    dynamiteThread = thread
                }
                val loaderThread = thread
                if (loaderThread != null) {
                    synchronized(loaderThread) {
                        try {
                            loader = dynamiteThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                        }
                    }
                }
                // A null loader is stored too, and the outer null check then makes the next call
                // read the thread again.
                dynamiteClassLoader = loader
            }
            return dynamiteClassLoader
        }

        @JvmStatic
        fun menuContainsItem(itemId: Int, menu: Menu): Boolean {
            // Checks only the top-level items of menu; items inside submenus are not searched.
            val size = menu.size()
            for (index in 0 until size) {
                if (menu.getItem(index).itemId == itemId) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun findViewInChildren(viewId: Int, view: View?): View? {
            // Searches each direct child's subtree in index order with findViewById, which also
            // matches the child itself, and returns the first hit. view itself is never matched,
            // and a null view or one that is not a ViewGroup gives null.
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (index in 0 until childCount) {
                    val found = view.getChildAt(index).findViewById<View>(viewId)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }
    }
}
