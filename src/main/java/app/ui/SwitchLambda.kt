/*
 * Dispatches a zero-argument call to one of thirty small actions chosen by an integer tag, each
 * casting the single stored argument to the type that action expects. Actions range from returning
 * or unwrapping the argument, building wrappers and dialogs, guarding a data-store file against
 * duplicate registration and checking a preferences file extension, to draining invalidation sets
 * under a lock. When the argument doesn't match the type a tag expects, the cast throws
 * ClassCastException. Any tag above 28 falls to the last branch, and several tags nest another
 * SwitchLambda and invoke or unwrap it.
 */
package app.ui

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.window.PopupLayout
import androidx.lifecycle.ViewModelStoreOwner
import app.flow.DataSource
import app.flow.FileDataStore
import app.localization3.TransparentDialog
import holder.ValueHolder
import `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiDialogFragment
import `in`.dortavel.diagno.integration.DiagnoIntegrationFragment
import `in`.dortavel.localization.core.CshCustomResource
import `in`.dortavel.localization.core.LocalizationDelegate
import java.io.File
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import locale.LocaleResources
import prefs.PreferencesFileProducer
import app.composeui.HomeFragment as HostFragment
import app.composeui.SplashFragment as NestedHostFragment
import wrapper.DataSourceWrapper

/**
 * Function0 that runs one of several small actions, selected by [constructor], on [parameters].
 */
class SwitchLambda(
    val constructor: Int,
    val parameters: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (constructor) {
            0 -> {
                val p = parameters as SizeDependentValue
                val holder = p.offsetState

                // Returns null when the raw field equals this constant or when N0.e_2.e reports
                // true for it. Any other value is passed to the resolver.
                return if ((holder.value as N0.e_2).a != 9205357640488583168L) {
                    if (N0.e_2.e((holder.value as N0.e_2).a)) {
                        return null
                    }
                    p.resolver.resolve((holder.value as N0.e_2).a)
                } else {
                    null
                }
            }
            1 -> {
                val p = parameters as FileDataStore
                val file = p.produceFile.invoke() as File
                val absPath = file.absolutePath
                // The lock makes the contains check and the add one step, so two producers racing
                // on the same absolute path cannot both pass. The second one throws.
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    if (activeFiles.contains(absPath)) {
                        throw IllegalStateException("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).".toString())
                    }
                    activeFiles.add(absPath)
                }
                return file
            }
            2 -> {
                val p = parameters as ComposeViewAdapter
                var z = false
                // Only the first child of the adapter's first ComposeView is inspected. When it is
                // a g1.R0_2 it is cast to AndroidComposeView and its root is passed to the static
                // call.
                val root = (p.getChildAt(0) as ComposeView).getChildAt(0)
                if (root is g1.R0_2) {
                    AndroidComposeView.m((root as AndroidComposeView).root)
                }
                // The check runs while holding F0.o_2.b, but F0.o_2.a() is called only after the
                // lock is released, driven by the flag z captured inside.
                synchronized(F0.o_2.b) {
                    val modified = F0.o_2.i.h
                    if (modified != null && modified.h()) {
                        z = true
                    }
                }
                if (z) {
                    F0.o_2.a()
                }
                return Unit
            }
            3 -> {
                val p = parameters as DataSource
                return DataSourceWrapper(p)
            }
            4 -> {
                val p = parameters as LocaleResources
                // The !! turns a null base resource into a NullPointerException instead of
                // building a CshCustomResource on null.
                val resource = LocaleResources.getBaseResources(p)!!
                return CshCustomResource(resource, p)
            }
            5 -> {
                val p = parameters as LocalizationDelegate
                val activity = p.activity
                return TransparentDialog(activity)
            }
            6 -> {
                val p = parameters as D1.r_2
                // Takes the largest a() across the a, b, c and e maps and the largest c() across
                // d, each defaulting to 0 when empty, then returns the larger. For example, maxima
                // 5 and 9 give 9, and all maps empty give 0.
                val elVar = p.a.values.plus(p.b.values).plus(p.c.values).plus(p.e.values)
                    .maxOfOrNull { (it as E1.b_2).a() } ?: 0L
                val elVar3 = p.d.values.maxOfOrNull { (it as E1.c_2).c() } ?: 0L
                return Math.max(elVar, elVar3)
            }
            7 -> {
                val p = parameters as PreferencesFileProducer
                val path = p.invoke() as File
                val fileExtension = path.extension
                // The comparison is exact and case-sensitive against the text after the last dot.
                // A file named x.preferences_pb passes, while x.PREFERENCES_PB or a name without a
                // dot throws.
                if (fileExtension == "preferences_pb") return path
                throw IllegalStateException("File extension for file: $path does not match required extension for Preferences file: preferences_pb".toString())
            }
            8 -> {
                val p = parameters as E0.c_2
                val saver = p.x
                val holder = p.A
                // A must be set before the saver is called; a null A throws
                // IllegalArgumentException.
                if (holder != null) return saver.k(p, holder)
                throw IllegalArgumentException("Value should be initialized".toString())
            }
            9 -> {
                // Repeats the whole drain while F0.x_2.a returns true for the same parameters,
                // taking the lock again each round.
                do {
                    val p = parameters as F0.x_2
                    synchronized(p.g) {
                        // c works as a re-entry flag: a nested call reaching this point while c is
                        // true skips the drain. The finally block clears c even if a callback
                        // throws.
                        if (!p.c) {
                            p.c = true
                            try {
                                val list = p.f
                                val array = list.x
                                val type = list.z
                                // Visits the first z entries of the backing array x. For each
                                // scope map, the callback a receives every element of its set g,
                                // and then b() is called on that set.
                                for (i in 0 until type) {
                                    val scopeMap = array[i] as F0.w_2
                                    val invalidated = scopeMap.g
                                    val onChanged = scopeMap.a
                                    val elements = invalidated.b
                                    val metadata = invalidated.a
                                    val lastIndex = metadata.size - 2
                                    // Walk the set's metadata groups and notify for every occupied slot
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slot = metadata[group]
                                            // Skips the whole group when the masked word equals
                                            // the high-bit-in-every-byte pattern. Otherwise each
                                            // slot byte is tested one at a time below.
                                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // For groups before lastIndex the sign bit of
                                                // ~(group - lastIndex) is 0, giving 8 slots. At
                                                // group == lastIndex it is ~0 = -1, giving 7 slots,
                                                // and the loop then breaks.
                                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (j in 0 until count) {
                                                    if ((slot and 0xffL) < 128L) {
                                                        // Slot j of group g maps to element index g*8 + j,
                                                        // so group 2, slot 3 is elements[19].
                                                        onChanged.invoke(elements[(group shl 3) + j])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    invalidated.b()
                                }
                            } finally {
                                p.c = false
                            }
                        }
                    }
                } while (F0.x_2.a(parameters as F0.x_2))
                return Unit
            }
            10 -> {
                return parameters as DiagnoIntegrationFragment
            }
            11 -> {
                val p = parameters as SwitchLambda
                return p.invoke() as ViewModelStoreOwner
            }
            12 -> {
                return (parameters as Array<Any?>).iterator()
            }
            13 -> {
                val p = parameters as PopupLayout
                val shouldCreateCompositionOnAttachedToWindow =
                    PopupLayout.j(p)?.takeIf { it.i() } != null && p.popupContentSize != null
                return shouldCreateCompositionOnAttachedToWindow
            }
            14 -> {
                val p = parameters as M0.v_2
                p.H0()
                return Unit
            }
            15 -> {
                val p = parameters as T0.H_2
                val intValue = p.Y
                val intState = p.M
                // Bumps the shared counter only while it still equals Y. For example, Y 3 and
                // counter 3 gives 4, and a second call then sees 4 and does nothing.
                if (intValue == intState.intValue) {
                    intState.intValue = intState.intValue + 1
                }
                return Unit
            }
            16 -> {
                return parameters as HostFragment
            }
            17 -> {
                val p = parameters as SwitchLambda
                return p.invoke() as ViewModelStoreOwner
            }
            18 -> {
                return parameters as NestedHostFragment
            }
            19 -> {
                val p = parameters as SwitchLambda
                return p.invoke() as ViewModelStoreOwner
            }
            20 -> {
                val p = parameters as Xg.HandshakeCertificates
                // The !! throws when peerCertificates is null. Each element is cast, so an entry
                // that is not an X509Certificate throws ClassCastException.
                val list = p.peerCertificates!!.get() as Iterable<*>
                return list.map { item -> item as X509Certificate }
            }
            21 -> {
                val p = parameters as Y0.d_2
                val d = p.d
                return d
            }
            22 -> {
                val p = parameters as Y0.g_2
                return p.G0()
            }
            23 -> {
                val p = parameters as CoroutineScope
                return Z.d_2.k(p.coroutineContext)
            }
            24 -> {
                val p = parameters as Z.j0_2
                return p.b()
            }
            25 -> {
                val p = parameters as ValueHolder
                val y = p.value
                return y
            }
            26 -> {
                val p = parameters as CecImeiDialogFragment
                return p
            }
            27 -> {
                val p = parameters as SwitchLambda
                // Unwraps the nested lambda's stored argument without invoking it, unlike tags 11,
                // 17 and 19.
                return p.parameters as CecImeiDialogFragment
            }
            28 -> {
                val p = parameters as a0.l_2
                p.j0.invoke()
                // Reports true after running j0, whatever j0 returns.
                return true
            }
            else -> {
                val p = parameters as app.overscroll.N_2
                val cont = p.j0
                val continuation = M0.v_2.L0(cont)
                return continuation
            }
        }
    }
}
