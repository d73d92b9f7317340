@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cec.screens

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.cec.callbacks.CecDialogComposables
import app.cec.callbacks.ComposableWrapper
import app.cec.callbacks.QrVerificationContent
import app.home.ConstraintHelpersCallback
import app.home.ConstraintMeasurePolicy
import app.home.ConstraintSemanticsBlock
import buttons.AppButtons
import devicereport.DeviceReportComposable
import emitters.EmptyResponseEmitter
import app.lifecycle.ComposeContentInvoker
import lambdas.DispatchLambda
import pointer.PointerHandlerLambda
import app.button.ButtonProps
import app.button.CshTextProps
import props.StringActionLambda
import theme.AppTheme

object CecImeiDialogUi {

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun showPickError(pickError: String, c: androidx.compose.runtime.k_2?, i: Int) {
        val composer = c as androidx.compose.runtime.n_2
        composer.U(-961443897)
        // Bits 1–2 of i carry the caller's change state for pickError. When they are 0, the
        // composer compares the string itself: 4 means changed and 2 means unchanged.
        val dirty = if ((i and 6) == 0) (if (composer.g(pickError)) 4 else 2) or i else i
        // The body is skipped only when pickError is known unchanged (dirty and 3 equals 2) and
        // the composer allows skipping. Otherwise it runs in full.
        if ((dirty and 3) != 2 || !composer.x()) {
            // Both the straight apostrophe and the typographic U+2019 spelling are searched, so
            // either form in the error text gets highlighted.
            val phrases = listOf("can't be picked", "can\u2019t be picked").asSequence()
            composer.S(887815792)
            // The finder lambda is rebuilt only when pickError changed (bits equal 4). An
            // unchanged string reuses the stored instance.
            val invalid = (dirty and 0xe) == 4
            var remembered = composer.H()
            if (invalid || remembered === androidx.compose.runtime.j.a) {
                remembered = DispatchLambda(14, pickError)
                composer.d0(remembered)
            }
            val findRange = remembered as (String) -> Pair<Int, Int>?
            composer.p(false)
            // First phrase found in the error text, as a start/end pair
            val match = phrases.map(findRange).firstOrNull { it != null }
            val start = if (match != null) match.first else -1
            val end = if (match != null) match.second else -1

            val builder = StringBuilder(16)
            ArrayList<Any>()
            val spanStyles = ArrayList<q1.c_2<q1.K_2>>()
            ArrayList<Any>()
            builder.append(pickError)
            // With no match, start is -1 and no span is added, so the text shows unstyled. The end
            // check keeps the span inside the appended text.
            if (start >= 0 && end <= pickError.length) {
                val style = q1.K_2(
                    0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, B1.l_2.c, null,
                    61439
                )
                spanStyles.add(q1.c_2(style, start, end, 8))
            }
            val text = builder.toString()
            val ranges = ArrayList<Any>(spanStyles.size)
            val size = spanStyles.size
            for (index in 0 until size) {
                // Each span is bounded by the builder's length. This runs after the append, so it
                // covers the full pickError.
                ranges.add(spanStyles[index].a(builder.length))
            }
            val highlightedErrorText = q1.g_2(text, ranges)

            // Full-size background box
            val background = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c,
                AppTheme.color(composer, 2131100561),
                O0.G_2.a
            )
            val boxPolicy = g0.o_2.d(H0.d_2.x, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = H0.a_2.c(background, composer)
            val node = f1.j.V
            val constructor = f1.i_2.b
            composer.W()
            // When the composer is inserting, a new layout node is created with constructor.
            // Otherwise the existing node is reused.
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.g0()
            }
            val setBoxKeyHash = applyLayoutState(node, composer, boxPolicy, composer, boxLocals)
            // The key hash is written on first insertion or when the stored value differs from the
            // current one.
            if (composer.O || composer.H() != boxKeyHash) {
                E.p_2.o(setBoxKeyHash, boxKeyHash, composer, boxKeyHash)
            }
            val setModifier = f1.i_2.c
            androidx.compose.runtime.u_2.B(setModifier, composer, boxModifier)

            // Centered column holding the text
            val centered = androidx.compose.foundation.layout.a_2.a.a(H0.o_2.a, H0.d_2.B)
            val columnPolicy = g0.r_2.a(g0.j.c, H0.d_2.Z, composer, 48)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = H0.a_2.c(centered, composer)
            composer.W()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.g0()
            }
            val setColumnKeyHash = applyLayoutState(node, composer, columnPolicy, composer, columnLocals)
            if (composer.O || composer.H() != columnKeyHash) {
                E.p_2.o(setColumnKeyHash, columnKeyHash, composer, columnKeyHash)
            }
            androidx.compose.runtime.u_2.B(setModifier, composer, columnModifier)

            val textColor = AppTheme.color(composer, 2131099675)
            val fontSize = e7.a_2.J(EmptyResponseEmitter.dimen(composer, 2131166552), 4294967296L)
            val lineHeight = e7.a_2.J(EmptyResponseEmitter.dimen(composer, 2131166558), 4294967296L)
            val textModifier = androidx.compose.foundation.layout.b_2.d(
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.ui.platform.a_2.a(H0.o_2.a, "mdm_lock_txt"),
                    1.0f
                ),
                EmptyResponseEmitter.dimen(composer, 2131166176)
            )
            AppTheme.text(
                CshTextProps(
                    fontSize,
                    null,
                    highlightedErrorText,
                    null,
                    textColor,
                    H1.o_2(lineHeight),
                    3,
                    textModifier,
                    906
                ),
                composer,
                8
            )
            // Two closes are needed here: the first ends the column and the second ends the box.
            // They must stay in reverse order of the two W() calls.
            composer.p(true)
            composer.p(true)
        } else {
            composer.N()
        }
        // When a restart scope exists, it receives a block built from i and pickError, so this
        // screen can be recomposed with the same arguments.
        val endRestartGroup = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = ComposableWrapper(i, pickError, 4)
        }
    }

    @JvmStatic
    fun showDialerPanel(
        networkCarrier: String,
        simOperatorName: String,
        onDialerClick: () -> Unit,
        c: androidx.compose.runtime.k_2?,
        i: Int
    ) {
        val composer = c as androidx.compose.runtime.n_2
        composer.U(1829383225)
        // Each parameter has its own 2-bit change slot: networkCarrier uses 0x6, simOperatorName
        // uses 0x30 (32 changed, 16 same) and onDialerClick uses 0x180 (256 changed, 128 same).
        var dirty = if ((i and 6) == 0) (if (composer.g(networkCarrier)) 4 else 2) or i else i
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (composer.g(simOperatorName)) 32 else 16)
        }
        if ((i and 0x180) == 0) {
            dirty = dirty or (if (composer.i(onDialerClick)) 256 else 128)
        }
        // 0x93 masks the low bit of each slot. The body is skipped only when all three are
        // unchanged: 2 | 16 | 128 = 146.
        if ((dirty and 0x93) != 146 || !composer.x()) {
            val r1 = EmptyResponseEmitter.dimen(composer, 2131166387)
            val r2 = EmptyResponseEmitter.dimen(composer, 2131166532)
            val r3 = EmptyResponseEmitter.dimen(composer, 2131166020)
            val r4 = EmptyResponseEmitter.dimen(composer, 2131166109)
            val r5 = EmptyResponseEmitter.dimen(composer, 2131166176)
            val r6 = EmptyResponseEmitter.dimen(composer, 2131166298)
            val modifier = androidx.compose.foundation.layout.b_2.h(
                androidx.compose.foundation.layout.c_2.c(H0.o_2.a, 1.0f),
                0.0f, 0.0f, r3, 0.0f, 11
            )
            composer.S(-1003410150)
            composer.S(212064437)
            composer.p(false)
            val density = composer.k(g1.g0_2.h) as H1.c_2
            val empty = androidx.compose.runtime.j.a

            // Constraint layout state kept across recompositions
            var rememberedMeasurer = composer.H()
            // The measurer, scope, tracker, constraint set and remeasure requester are created
            // once, when the slot is empty. They then persist across recompositions.
            if (rememberedMeasurer === empty) {
                rememberedMeasurer = N1.m_2(density)
                composer.d0(rememberedMeasurer)
            }
            val measurer = rememberedMeasurer as N1.m_2
            var rememberedScope = composer.H()
            if (rememberedScope === empty) {
                rememberedScope = N1.h_2()
                composer.d0(rememberedScope)
            }
            val scope = rememberedScope as N1.h_2
            var rememberedTracker = composer.H()
            if (rememberedTracker === empty) {
                rememberedTracker = androidx.compose.runtime.u_2.x(false)
                composer.d0(rememberedTracker)
            }
            val contentTracker = rememberedTracker as androidx.compose.runtime.Z_2<Boolean>
            var rememberedConstraintSet = composer.H()
            if (rememberedConstraintSet === empty) {
                rememberedConstraintSet = N1.k_2(scope)
                composer.d0(rememberedConstraintSet)
            }
            val constraintSet = rememberedConstraintSet as N1.k_2
            var rememberedRequester = composer.H()
            if (rememberedRequester === empty) {
                rememberedRequester = androidx.compose.runtime.u_2.w(Unit, androidx.compose.runtime.V_2.z)
                composer.d0(rememberedRequester)
            }
            val remeasureRequester = rememberedRequester as androidx.compose.runtime.Z_2<Unit>
            // The measure policy is rebuilt when the measurer instance changes or when
            // composer.e(257) reports a change. Otherwise the stored policy is reused.
            val invalidPolicy = composer.i(measurer) or composer.e(257)
            var rememberedPolicy = composer.H()
            if (invalidPolicy || rememberedPolicy === empty) {
                rememberedPolicy = ConstraintMeasurePolicy(remeasureRequester, measurer, constraintSet, contentTracker, 6)
                composer.d0(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as d1.K_2
            var rememberedHelpers = composer.H()
            if (rememberedHelpers === empty) {
                rememberedHelpers = ConstraintHelpersCallback(contentTracker, constraintSet, 6)
                composer.d0(rememberedHelpers)
            }
            val onHelpersChanged = rememberedHelpers as () -> Unit
            // The semantics block depends only on the measurer, so it is rebuilt only when that
            // instance changes.
            val invalidSemantics = composer.i(measurer)
            var rememberedSemantics = composer.H()
            if (invalidSemantics || rememberedSemantics === empty) {
                rememberedSemantics = ConstraintSemanticsBlock(measurer, 6)
                composer.d0(rememberedSemantics)
            }
            d1.d0.a(
                n1.k_2.a(modifier, false, rememberedSemantics as (Any?) -> Unit),
                D0.j.d(
                    1200550679,
                    QrVerificationContent(
                        remeasureRequester,
                        scope,
                        onHelpersChanged,
                        r6,
                        r5,
                        networkCarrier,
                        r2,
                        onDialerClick,
                        r4,
                        simOperatorName,
                        r1
                    ),
                    composer
                ),
                measurePolicy,
                composer,
                48
            )
            composer.p(false)
        } else {
            composer.N()
        }
        val endRestartGroup = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = DeviceReportComposable(networkCarrier, simOperatorName, onDialerClick, i)
        }
    }

    @JvmStatic
    fun showImeiSheet(text: String, onClick: () -> Unit, c: androidx.compose.runtime.k_2?, i: Int) {
        val composer = c as androidx.compose.runtime.n_2
        composer.U(-1199010619)
        // text uses slot 0x6 and onClick uses slot 0x30. The check value 18 = 2 | 16 means both
        // are unchanged.
        var dirty = if ((i and 6) == 0) (if (composer.g(text)) 4 else 2) or i else i
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 32 else 16)
        }
        if ((dirty and 0x13) != 18 || !composer.x()) {
            val rowModifier = androidx.compose.foundation.layout.b_2.h(
                androidx.compose.foundation.layout.c_2.c(H0.o_2.a, 1.0f),
                EmptyResponseEmitter.dimen(composer, 2131166020),
                EmptyResponseEmitter.dimen(composer, 2131166065),
                0.0f,
                0.0f,
                12
            )
            val rowPolicy = g0.O_2.a(g0.j.a, H0.d_2.X, composer, 48)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = H0.a_2.c(rowModifier, composer)
            val node = f1.j.V
            val constructor = f1.i_2.b
            composer.W()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.g0()
            }
            val setRowKeyHash = applyLayoutState(node, composer, rowPolicy, composer, rowLocals)
            if (composer.O || composer.H() != rowKeyHash) {
                E.p_2.o(setRowKeyHash, rowKeyHash, composer, rowKeyHash)
            }
            androidx.compose.runtime.u_2.B(f1.i_2.c, composer, rowMaterialized)
            val textColor = AppTheme.color(composer, 2131099691)
            val fontSize = e7.a_2.J(EmptyResponseEmitter.dimen(composer, 2131166556), 4294967296L)
            val lineHeight = e7.a_2.J(EmptyResponseEmitter.dimen(composer, 2131166564), 4294967296L)
            val taggedModifier = androidx.compose.ui.platform.a_2.a(H0.o_2.a, "imei_bottom_sheet_headline")
            // The weight is the constant 1.0, so this check never fires. Any weight used here must
            // stay above zero.
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            // The weight fills the remaining row width with the headline. The second argument,
            // true, is passed to LayoutWeightElement.
            val headlineModifier = taggedModifier.k(LayoutWeightElement(1.0f, true))
            AppTheme.text(
                CshTextProps(
                    fontSize,
                    text,
                    null,
                    null,
                    textColor,
                    H1.o_2(lineHeight),
                    5,
                    headlineModifier,
                    908
                ),
                composer,
                8
            )
            // Shifting right by 3 moves onClick's change bits from slot 0x30 into slot 0x6, the
            // first parameter of the icon button. For example, 32 shr 3 = 4.
            app.coroutines.D0_2.d(
                onClick,
                androidx.compose.foundation.layout.c_2.j(H0.o_2.a, EmptyResponseEmitter.dimen(composer, 2131166398)),
                false,
                null,
                CecDialogComposables.iconButtonContent,
                composer,
                (dirty shr 3 and 0xe) or 0x30000
            )
            composer.p(true)
        } else {
            composer.N()
        }
        val endRestartGroup = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = StringActionLambda(text, i, onClick, 2)
        }
    }

    @JvmStatic
    fun showWifiOffScreen(onRetry: () -> Unit, c: androidx.compose.runtime.k_2?, i: Int) {
        val composer = c as androidx.compose.runtime.n_2
        composer.U(1463663922)
        // onRetry is a lambda, so it is compared with composer.i rather than composer.g. 4 means
        // changed and 2 means same.
        val dirty = if ((i and 6) == 0) (if (composer.i(onRetry)) 4 else 2) or i else i
        if ((dirty and 3) != 2 || !composer.x()) {
            val background = androidx.compose.foundation.layout.b_2.d(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c,
                    AppTheme.color(composer, 2131099675),
                    O0.G_2.a
                ),
                EmptyResponseEmitter.dimen(composer, 2131166020)
            )
            composer.S(1032187828)
            var remembered = composer.H()
            // The handler is stored once with no key and never replaced, so every recomposition
            // sees the same instance.
            if (remembered === androidx.compose.runtime.j.a) {
                remembered = PointerHandlerLambda.instance
                composer.d0(remembered)
            }
            val handler = remembered as PointerInputEventHandler
            composer.p(false)
            // Pointer input on the full-screen box
            val touchModifier = Z0.A_2.b(background, Unit, handler)
            val boxPolicy = g0.o_2.d(H0.d_2.x, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = H0.a_2.c(touchModifier, composer)
            val node = f1.j.V
            val constructor = f1.i_2.b
            composer.W()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.g0()
            }
            val setBoxKeyHash = applyLayoutState(node, composer, boxPolicy, composer, boxLocals)
            if (composer.O || composer.H() != boxKeyHash) {
                E.p_2.o(setBoxKeyHash, boxKeyHash, composer, boxKeyHash)
            }
            val setModifier = f1.i_2.c
            androidx.compose.runtime.u_2.B(setModifier, composer, boxModifier)

            val centered = androidx.compose.foundation.layout.a_2.a.a(H0.o_2.a, H0.d_2.B)
            val columnPolicy = g0.r_2.a(g0.j.c, H0.d_2.Z, composer, 48)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = H0.a_2.c(centered, composer)
            composer.W()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.g0()
            }
            val setColumnKeyHash = applyLayoutState(node, composer, columnPolicy, composer, columnLocals)
            if (composer.O || composer.H() != columnKeyHash) {
                E.p_2.o(setColumnKeyHash, columnKeyHash, composer, columnKeyHash)
            }
            androidx.compose.runtime.u_2.B(setModifier, composer, columnModifier)

            val textColor = AppTheme.color(composer, 2131100561)
            val fontSize = e7.a_2.J(EmptyResponseEmitter.dimen(composer, 2131166752), 4294967296L)
            // Unlike the pick-error text, this text has no line height and no outer padding.
            val textModifier = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.ui.platform.a_2.a(H0.o_2.a, "turn_off_wifi_txt"),
                1.0f
            )
            AppTheme.resourceText(
                CshTextProps(
                    fontSize,
                    null,
                    null,
                    2131952176,
                    textColor,
                    null,
                    3,
                    textModifier,
                    934
                ),
                composer,
                8
            )
            val buttonColor = AppTheme.color(composer, 2131099735)
            val buttonTextColor = AppTheme.color(composer, 2131100561)
            val buttonRadius = EmptyResponseEmitter.dimen(composer, 2131166642)
            val buttonModifier = androidx.compose.foundation.layout.b_2.d(
                androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.foundation.layout.b_2.f(
                        androidx.compose.ui.platform.a_2.a(H0.o_2.a, "wifi_retry_btn"),
                        0.0f,
                        EmptyResponseEmitter.dimen(composer, 2131166656),
                        1
                    ),
                    3
                ),
                EmptyResponseEmitter.dimen(composer, 2131166020)
            )
            AppButtons.button(
                0L,
                ButtonProps(
                    null,
                    null,
                    2131952226,
                    0L,
                    O0.p_2(buttonTextColor),
                    buttonColor,
                    buttonModifier,
                    null,
                    false,
                    null,
                    buttonRadius,
                    0.0f,
                    0.0f,
                    128811
                ),
                onRetry,
                composer,
                (dirty shl 6) and 0x380
            )
            // These two closes end the column and then the box, matching the two W() calls above.
            composer.p(true)
            composer.p(true)
        } else {
            composer.N()
        }
        // When a restart scope exists, it receives a block built from i and onRetry.
        val endRestartGroup = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = ComposeContentInvoker(i, 1, onRetry)
        }
    }
}
