/*
 * Uses one four-argument lambda class for several jobs chosen by kind. It can set a
 * ViewStructure's dimensions from edge coordinates, draw a permission or hardware row for a list
 * index, or resolve a Typeface through a text layout. target carries what the chosen branch needs.
 */
package ui.compose

import android.graphics.Typeface
import android.view.ViewStructure
import androidx.compose.runtime.k_2
import androidx.compose.runtime.n_2
import app.hardware.util.HardwareUtils
import com.bumptech.glide.d_2
import font.FixedTypeface
import font.FontResolver
import font.FontSource
import font.StyleValue
import hardwarelist.HardwareListScope
import holder.ContextHolder
import `in`.dortavel.diagno.core.hardware.HardwareItem
import `in`.dortavel.diagno.core.types.PermissionItem
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import permissionlist.PermissionListScope
import textlayout.TextLayoutState
import u1.q_2
import u1.t_2

class ComposeLambda(val kind: Int, val target: Any?) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            // Reads p0 to p3 as left, top, right and bottom. For example, (10, 20, 110, 70) sets a
            // width of 100 and a height of 50 with scroll 0, 0.
            0 -> (target as ViewStructure).setDimens((p0 as Number).toInt(), (p1 as Number).toInt(), 0, 0, (p2 as Number).toInt() - (p0 as Number).toInt(), (p3 as Number).toInt() - (p1 as Number).toInt())
            1 -> {
                val scope = p0 as PermissionListScope
                val index = (p1 as Number).toInt()
                val composer = p2 as k_2
                val flags = (p3 as Number).toInt()
                // Bits 6 and 48 are filled from g(scope) and e(index) only when the caller left
                // them at zero. For example, flags 0 with g true and e false gives 4 or 16 = 20.
                var intValue = if ((flags and 6) == 0) {
                    (if ((composer as n_2).g(scope)) 4 else 2) or flags
                } else {
                    flags
                }
                if ((flags and 48) == 0) {
                    intValue = intValue or (if ((composer as n_2).e(index)) 32 else 16)
                }
                val composerImpl = composer as n_2
                // For 20, 20 and 147 is 16, so K gets true; when K returns false, N runs instead
                // of the row.
                if (composerImpl.K(intValue and 1, (intValue and 147) != 146)) {
                    // Here target must be an Array of PermissionItem indexed by p1.
                    val item = (target as Array<*>)[index] as PermissionItem
                    composerImpl.S(44691519)
                    d_2.PermissionRow(item, composerImpl, 0)
                    composerImpl.p(false)
                } else {
                    composerImpl.N()
                }
                Unit
            }

            2 -> {
                // Mirrors the permission branch, except that target is a List of HardwareItem and
                // S gets another constant.
                val scope2 = p0 as HardwareListScope
                val index2 = (p1 as Number).toInt()
                val composer2 = p2 as k_2
                val flags2 = (p3 as Number).toInt()
                var intValue2 = if ((flags2 and 6) == 0) {
                    (if ((composer2 as n_2).g(scope2)) 4 else 2) or flags2
                } else {
                    flags2
                }
                if ((flags2 and 48) == 0) {
                    intValue2 = intValue2 or (if ((composer2 as n_2).e(index2)) 32 else 16)
                }
                val composerImpl2 = composer2 as n_2
                if (composerImpl2.K(intValue2 and 1, (intValue2 and 147) != 146)) {
                    val item = (target as List<*>)[index2] as HardwareItem
                    composerImpl2.S(359948447)
                    HardwareUtils.drawHardwareItemRow(item, composerImpl2, 0)
                    composerImpl2.p(false)
                } else {
                    composerImpl2.N()
                }
                Unit
            }

            else -> {
                // Every kind other than 0, 1 or 2 lands here, with target a TextLayoutState.
                val layout = target as TextLayoutState
                val result = (layout.fontResolver as FontResolver).resolve(
                    p0 as FontSource,
                    p1 as t_2,
                    (p2 as StyleValue).value,
                    (p3 as q_2).value
                )
                if (result !is FixedTypeface) {
                    // A non-fixed result is wrapped with the current resolvedTypefaces, and that
                    // holder replaces the field before its value is returned; FixedTypeface
                    // results leave the field alone.
                    val holder = ContextHolder(result, layout.resolvedTypefaces)
                    layout.resolvedTypefaces = holder
                    holder.value as Typeface
                } else result.value as Typeface
            }
        }
    }
}
