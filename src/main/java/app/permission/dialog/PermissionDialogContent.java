/*
 * Renders one of three Compose bodies picked by kind, calling the runtime composer directly from
 * invoke. Kind 0 builds a column with a title, a message turned from an HTML string resource into
 * an annotated string span by span, and a LazyColumn that gets a callback built on the model. The
 * column ends with a row of two buttons whose callbacks wrap the model, onResult and the launcher.
 * Kind 1 places a new kind-0 instance inside a card, so both kinds use the same three stored
 * objects. Any other kind builds a full-size box holding a constraint layout whose content is
 * CecScanScreen, fed by the Bundle, the Function0 and the Context.
 */
package app.permission.dialog;

import H0.o_2;
import H0.r_2;

import kotlin.Unit;

import O0.G_2;

import app.button.ButtonProps;
import app.button.CshTextProps;
import app.home.ConstraintHelpersCallback;
import app.home.ConstraintMeasurePolicy;
import app.home.ConstraintSemantics;

import T4.f_2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.g1_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u_2;

import b6.u0_2;

import app.diagno.bridge.ResultDispatchLambda;

import app.ui.cec.CecScanScreen;

import d1.d0;

import devicereport.DeviceReportAction;

import androidx.activity.result.ActivityResultLauncher;

import node.i_2;
import node.z;

import g0.O_2;
import g0.S_2;
import g0.s_2;

import g1.g0_2;

import in.dortavel.diagno.diagno.permission.PermissionViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import m0.e_2;

import q1.C_2;
import q1.K_2;
import q1.M_2;
import q1.P_2;
import q1.Q_2;
import q1.g_2;
import q1.m_2;
import q1.t_2;
import q1.v_2;

import requests.RequestAction;

import app.coroutines.N0_2;
import app.coroutines.O0_2;
import app.coroutines.Y0_2;

import u1.w_2;

import app.ui.ButtonFunctions;

import lazylist.LazyColumnKt;
import in.dortavel.cec.app.R;

/**
 * Composable body whose meaning depends on kind: 0 draws the permission dialog (title, HTML
 * message, the list of permissions asked for, two buttons), 1 wraps kind 0 in a card, and any other value draws a
 * constraint-based box. The three stored objects change type with kind, so a new kind needs
 * matching casts in invoke.
 */
public final class PermissionDialogContent implements kotlin.jvm.functions.Function2 {
    /**
     * Read once per invoke. 0 and 1 each have their own branch, and every other value, such as 2
     * or -1, goes to the default branch.
     */
    public final int kind;
    public final Object primary;
    /**
     * Typed as kotlin.Function so one field can hold either the Function1 used by kinds 0 and 1 or
     * the Function0 used by the default branch. Each branch casts it to the type it needs.
     */
    public final kotlin.Function function;
    public final Object extra;

    /**
     * primary, function and extra must match the casts for the kind. Kinds 0 and 1 need a
     * PermissionViewModel, a Function1 and an ActivityResultLauncher; other kinds need a Bundle, a Function0 and a
     * Context. A mismatch fails with ClassCastException only when invoke runs.
     */
    public PermissionDialogContent(Object primary, kotlin.Function function, Object extra, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.function = function;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        // Every H() result below is compared with this marker. A match is treated as an empty
        // slot, so the value is created and then passed to d0.
        V_2 empty = j.a;
        Object extra = this.extra;
        kotlin.Function function = this.function;
        Object primary = this.primary;
        // Every child modifier in all three branches is built from this base modifier.
        o_2 modifier = o_2.a;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    k_2 composer = (k_2) composerArg;
                    // Skip recomposition when nothing changed
                    if ((((Number) changed).intValue() & 3) == 2) {
                        n_2 impl = (n_2) composer;
                        if (impl.x()) {
                            impl.N();
                            return unit;
                        }
                    }
                    // The outer column modifier is the base modifier padded by
                    // scan_subtitle_padding. It is passed through H0.a_2.c below before being
                    // written into the node.
                    r_2 padded = androidx.compose.foundation.layout.b_2.d(modifier, u0_2.r(composer, R.dimen.scan_subtitle_padding));
                    PermissionViewModel model = (PermissionViewModel) primary;
                    Function1 onResult = (Function1) function;
                    ActivityResultLauncher launcher = (ActivityResultLauncher) extra;
                    // The column uses arrangement g0.j.c and alignment H0.d_2.Y. The resulting
                    // policy is written into the node through i_2.f.
                    s_2 column = g0.r_2.a(g0.j.c, H0.d_2.Y, composer, 0);
                    n_2 impl = (n_2) composer;
                    // hash is captured here and compared after the node block with the value read
                    // by H(). The hash setter therefore runs only on the O path or when the two
                    // values differ.
                    int hash = impl.P;
                    m0_2 locals = impl.m();
                    r_2 materialized = H0.a_2.c(padded, composer);
                    f1.j.V.getClass();
                    z factory = i_2.b;
                    impl.W();
                    // O decides between l(factory) and g0(). Either way, the four writes below
                    // follow in the same order: policy, locals, hash if needed, then modifier.
                    if (impl.O) {
                        impl.l(factory);
                    } else {
                        impl.g0();
                    }
                    u_2.B(i_2.f, composer, column);
                    u_2.B(i_2.e, composer, locals);
                    f1.h_2 setHash = i_2.i;
                    // With O false, a stored 42 and a hash of 42 skip the setter, while a stored
                    // 41 and a hash of 42 run it.
                    if (impl.O || !kotlin.jvm.internal.Intrinsics.areEqual(impl.H(), hash)) {
                        X0.a_2.v(hash, impl, hash, setHash);
                    }
                    u_2.B(i_2.c, composer, materialized);
                    long titleColor = app.theme.AppTheme.colorRes(composer, R.color.palette_card_title);
                    // Title size and line height both come from dimension resources through
                    // e7.a_2.J with the same second argument that the body and button sizes use
                    // below.
                    long titleSize = e7.a_2.J(u0_2.r(composer, R.dimen.title_size), 4294967296L);
                    long titleLineHeight = e7.a_2.J(u0_2.r(composer, R.dimen.font_size), 4294967296L);
                    r_2 titleModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c(modifier,
                            1.0F), 0.0F, 0.0F, 0.0F, u0_2.r(composer, R.dimen.scan_subtitle_padding), 7);
                    Integer titleText = R.string.permission_dialog_title;
                    H1.o_2 lineHeight = new H1.o_2(titleLineHeight);
                    // The title passes a string resource id and no annotated text. The body below
                    // does the opposite, passing an annotated string and no id.
                    theme.AppTheme.text(new CshTextProps(titleSize, null, null, titleText, titleColor, lineHeight, 5, titleModifier, 902), composer, 8);
                    int annotatedStringInit = g_2.B;
                    String message = Zf.a_2.s(composer, R.string.permission_dialog_message);
                    long linkColor = app.theme.AppTheme.colorRes(composer, R.color.palette_sub_title);
                    u1.p_2 normalStyle = new u1.p_2(0);
                    B1.l_2 linkDecoration = B1.l_2.b;
                    // Built once before the loop, this style is shared by every link annotation
                    // made from a URLSpan. It carries color palette_sub_title, style p_2(0) and
                    // decoration B1.l_2.b.
                    K_2 linkSpanStyle = new K_2(linkColor, 0L, null, normalStyle, null, null, null, 0L, null, null, null, 0L, linkDecoration, null, 61430);
                    P_2 linkStyles = new P_2(linkSpanStyle, null, null, null);
                    // Convert the HTML message into an annotated string, span by span
                    Spanned spanned = Html.fromHtml("<ContentHandlerReplacementTag />".concat(message), 63, null, t_2.a);
                    int length = spanned.length();
                    q1.d_2 builder = new q1.d_2(length);
                    // When the parsed text is already a g_2, it is handed to builder.c. Otherwise
                    // only its characters are appended, and the spans are copied by the loop
                    // below.
                    boolean annotated = (Object) spanned instanceof g_2;
                    StringBuilder text = builder.x;
                    if (annotated) {
                        builder.c((g_2) (Object) spanned);
                    } else {
                        text.append(spanned);
                    }
                    // Spans are queried over the builder's text length. After the append, this
                    // equals spanned.length() in the plain case. AbsoluteSizeSpan is excluded by
                    // the outer test, and span types not listed below add nothing.
                    for (Object span : spanned.getSpans(0, text.length(), Object.class)) {
                        long range = t_2.b(spanned.getSpanStart(span), spanned.getSpanEnd(span));
                        int rangeInit = Q_2.c;
                        // start is taken from the upper 32 bits of range and end from the lower 32
                        // bits. For example, a range of (3L << 32) | 9 gives start 3 and end 9.
                        int start = (int) (range >> 32);
                        int end = (int) (range & 0xffffffffL);
                        if (!(span instanceof AbsoluteSizeSpan)) {
                            boolean isAlignment = span instanceof AlignmentSpan;
                            ArrayList annotations = builder.z;
                            if (isAlignment) {
                                Layout.Alignment alignment = ((AlignmentSpan) span).getAlignment();
                                int ordinal;
                                if (alignment == null) {
                                    ordinal = -1;
                                } else {
                                    ordinal = q1.s_2.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()];
                                }
                                // Maps the switch-map result to an align code. 1 gives 5, 2 gives
                                // 3, 3 gives 6, and anything else, including -1 for a null
                                // alignment, gives Integer.MIN_VALUE.
                                int textAlign = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? Integer.MIN_VALUE : 6 : 3 : 5;
                                C_2 paragraph = new C_2(textAlign, null, 510);
                                // Paragraph-level results go straight into builder.z, while
                                // character styles below go through builder.a.
                                annotations.add(new q1.c_2(paragraph, start, end, 8));
                            } else if (span instanceof q1.k_2) {
                                q1.k_2 annotation = (q1.k_2) span;
                                String tag = annotation.a;
                                String value = annotation.b;
                                M_2 stringAnnotation = new M_2(value);
                                // The span's tag becomes the annotation tag and its value is
                                // wrapped in M_2, keeping the span's start and end.
                                annotations.add(new q1.c_2(stringAnnotation, start, end, tag));
                            } else if (span instanceof BackgroundColorSpan) {
                                // The ARGB int from the span is converted by G_2.c. Only the
                                // background slot of the K_2 is filled.
                                long color = G_2.c(((BackgroundColorSpan) span).getBackgroundColor());
                                builder.a(new K_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, color, null, null,
                                        63487), start, end);
                            } else if (span instanceof q1.o_2) {
                                long unitValue = q1.n_2.a;
                                q1.o_2 levelSpan = (q1.o_2) span;
                                int level = levelSpan.b;
                                H1.p_2[] unitTypes = H1.o_2.b;
                                // Only the unit bits of q1.n_2.a are kept here. If they are zero,
                                // H1.i_2.a is called with the unspecified-type message before the
                                // size is computed.
                                long unitType = unitValue & 0xff00000000L;
                                if (unitType == 0L) {
                                    H1.i_2.a("Cannot perform operation for Unspecified type.");
                                }
                                // The indent equals level times the base value, in the base unit.
                                // With level 2, the indent is twice the base.
                                long indentSize = e7.a_2.J(level * H1.o_2.c(unitValue), unitType);
                                m_2 levelStyle = levelSpan.a;
                                // indentSize is passed for both arguments, so the two indent
                                // values are always equal.
                                B1.r_2 indent = new B1.r_2(indentSize, indentSize);
                                C_2 paragraph = new C_2(0, indent, 503);
                                // Two annotations cover the same range: the indent paragraph and
                                // the span's own style from levelSpan.a.
                                annotations.add(new q1.c_2(paragraph, start, end, 8));
                                annotations.add(new q1.c_2(levelStyle, start, end, 8));
                            } else if (span instanceof ForegroundColorSpan) {
                                long color = G_2.c(((ForegroundColorSpan) span).getForegroundColor());
                                builder.a(new K_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                        65534), start, end);
                            } else if (span instanceof RelativeSizeSpan) {
                                // The size change goes through e7.a_2.J with a different second
                                // argument from the fixed sizes, so a change of 1.5 is passed on
                                // as 1.5.
                                long fontSize = e7.a_2.J(((RelativeSizeSpan) span).getSizeChange(), 8589934592L);
                                builder.a(new K_2(0L, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                        65533), start, end);
                            } else if (span instanceof StrikethroughSpan) {
                                B1.l_2 lineThrough = B1.l_2.d;
                                builder.a(new K_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, lineThrough, null,
                                        61439), start, end);
                            } else if (span instanceof StyleSpan) {
                                // Style 1 adds weight u1.t_2.L, style 2 adds italic p_2(1), and
                                // style 3 adds both. Any other style leaves spanStyle null and
                                // adds nothing. A style-1 span over 0..6 therefore adds a
                                // weight-only K_2 over 0..6.
                                int style = ((StyleSpan) span).getStyle();
                                K_2 spanStyle;
                                if (style != 1) {
                                    if (style != 2) {
                                        if (style != 3) {
                                            spanStyle = null;
                                        } else {
                                            u1.t_2 weight = u1.t_2.L;
                                            u1.p_2 italic = new u1.p_2(1);
                                            spanStyle = new K_2(0L, 0L, weight, italic, null, null, null, 0L, null, null, null, 0L,
                                                    null, null, 65523);
                                        }
                                    } else {
                                        u1.p_2 italic = new u1.p_2(1);
                                        spanStyle = new K_2(0L, 0L, null, italic, null, null, null, 0L, null, null, null, 0L,
                                                null, null, 65527);
                                    }
                                } else {
                                    u1.t_2 weight = u1.t_2.L;
                                    spanStyle = new K_2(0L, 0L, weight, null, null, null, null, 0L, null, null, null, 0L, null,
                                            null, 65531);
                                }
                                if (spanStyle != null) {
                                    builder.a(spanStyle, start, end);
                                }
                            } else if (span instanceof SubscriptSpan) {
                                // Subscript and superscript differ only in the shift they pass,
                                // -0.5 versus 0.5. Every other K_2 argument and the mask are the
                                // same.
                                B1.a_2 shift = new B1.a_2(-0.5F);
                                builder.a(new K_2(0L, 0L, null, null, null, null, null, 0L, shift, null, null, 0L, null, null,
                                        65279), start, end);
                            } else if (span instanceof SuperscriptSpan) {
                                B1.a_2 shift = new B1.a_2(0.5F);
                                builder.a(new K_2(0L, 0L, null, null, null, null, null, 0L, shift, null, null, 0L, null, null,
                                        65279), start, end);
                            } else if (span instanceof TypefaceSpan) {
                                TypefaceSpan typefaceSpan = (TypefaceSpan) span;
                                String family = typefaceSpan.getFamily();
                                u1.i_2 fontFamily;
                                // The four generic family names map to fixed u1.i_2 families. Any
                                // other non-empty name is looked up with Typeface.create.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(family, "cursive")) {
                                    fontFamily = u1.i_2.B;
                                } else if (kotlin.jvm.internal.Intrinsics.areEqual(family, "monospace")) {
                                    fontFamily = u1.i_2.A;
                                } else if (kotlin.jvm.internal.Intrinsics.areEqual(family, "sans-serif")) {
                                    fontFamily = u1.i_2.y;
                                } else if (kotlin.jvm.internal.Intrinsics.areEqual(family, "serif")) {
                                    fontFamily = u1.i_2.z;
                                } else {
                                    String customFamily = typefaceSpan.getFamily();
                                    if (customFamily != null && customFamily.length() != 0) {
                                        Typeface typeface = Typeface.create(customFamily, 0);
                                        Typeface defaultTypeface = Typeface.DEFAULT;
                                        // Typeface.create returns the default typeface for a
                                        // family the system does not have. A result equal to
                                        // Typeface.DEFAULT, or to its style-0 copy, is therefore
                                        // treated as not found.
                                        if (kotlin.jvm.internal.Intrinsics.areEqual(typeface, defaultTypeface)
                                                || kotlin.jvm.internal.Intrinsics.areEqual(typeface, Typeface.create(defaultTypeface, 0))) {
                                            typeface = null;
                                        }
                                        if (typeface != null) {
                                            m1.l_2 loaded = new m1.l_2(17, typeface);
                                            fontFamily = new w_2(loaded);
                                        } else {
                                            fontFamily = null;
                                        }
                                    } else {
                                        fontFamily = null;
                                    }
                                }
                                // A null fontFamily still adds a K_2 over the range. This happens
                                // for an unknown, null or empty family name.
                                builder.a(new K_2(0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null,
                                        65503), start, end);
                            } else if (span instanceof UnderlineSpan) {
                                B1.l_2 underline = B1.l_2.c;
                                builder.a(new K_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null,
                                        61439), start, end);
                            } else if (span instanceof URLSpan) {
                                String url = ((URLSpan) span).getURL();
                                // A URLSpan with a null URL adds nothing. Otherwise a v_2 link
                                // using the shared linkStyles is added to the annotations list.
                                if (url != null) {
                                    v_2 link = new v_2(url, linkStyles);
                                    annotations.add(new q1.c_2(link, start, end, 8));
                                }
                            }
                        }
                    }
                    // The body is built from the builder only after the loop has added every
                    // converted span.
                    g_2 body = builder.f();
                    long bodyColor = app.theme.AppTheme.colorRes(composer, R.color.palette_sub_title);
                    long bodySize = e7.a_2.J(u0_2.r(composer, R.dimen.body_size), 4294967296L);
                    r_2 bodyModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c(modifier,
                            1.0F), 0.0F, 0.0F, 0.0F, u0_2.r(composer, R.dimen.scan_subtitle_padding), 7);
                    theme.AppTheme.text(new CshTextProps(bodySize, null, body, null, bodyColor, null, 5, bodyModifier, 938), composer, 8);
                    // The list modifier adds permission_dialog_padding through c_2.f. It also gets
                    // the same scan_subtitle_padding value as the title and body.
                    r_2 checkModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.c(modifier,
                            1.0F), 0.0F, u0_2.r(composer, R.dimen.permission_dialog_padding), 1), 0.0F, 0.0F, 0.0F, u0_2.r(composer, R.dimen.scan_subtitle_padding), 7);
                    // Remembered-value group. The callback is rebuilt only when model changes or
                    // when the slot is still empty, so the permission list keeps the same lambda across
                    // recompositions. The group opened with S must be closed by p(false).
                    impl.S(-1266705806);
                    boolean modelChanged = impl.i(model);
                    Object checkCallback = impl.H();
                    if (modelChanged || checkCallback == empty) {
                        // ResultDispatchLambda with code 6 captures model. It is the only callback
                        // the LazyColumn receives; its other arguments are nulls and defaults.
                        checkCallback = new ResultDispatchLambda(6, model);
                        impl.d0(checkCallback);
                    }
                    Function1 onCheckedChange = (Function1) checkCallback;
                    impl.p(false);
                    LazyColumnKt.LazyColumn(checkModifier, null, null, null, null, null, false, null, onCheckedChange, composer, 0);
                    r_2 rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
                    // The row uses arrangement g0.j.b and alignment H0.d_2.Q. It goes through the
                    // same node sequence as the column above, with its own hash and locals.
                    g0.Q_2 row = O_2.a(g0.j.b, H0.d_2.Q, composer, 6);
                    int rowHash = impl.P;
                    m0_2 rowLocals = impl.m();
                    r_2 rowMaterialized = H0.a_2.c(rowModifier, composer);
                    z rowFactory = i_2.b;
                    impl.W();
                    if (impl.O) {
                        impl.l(rowFactory);
                    } else {
                        impl.g0();
                    }
                    u_2.B(i_2.f, composer, row);
                    u_2.B(i_2.e, composer, rowLocals);
                    f1.h_2 rowSetHash = i_2.i;
                    if (impl.O || !kotlin.jvm.internal.Intrinsics.areEqual(impl.H(), rowHash)) {
                        X0.a_2.v(rowHash, impl, rowHash, rowSetHash);
                    }
                    u_2.B(i_2.c, composer, rowMaterialized);
                    long negativeColor = app.theme.AppTheme.colorRes(composer, R.color.palette_primary);
                    long negativeSize = e7.a_2.J(u0_2.r(composer, R.dimen.body_size), 4294967296L);
                    long backgroundColor = O0.p_2.h;
                    // The negative button's modifier carries the string neg_btn through
                    // ui.platform.a_2.a, while the positive one carries pos_btn. Only the negative
                    // button adds scan_value_spacing padding.
                    r_2 negativeModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.o(S_2.a(androidx.compose.ui.platform.a_2.a(modifier,
                            "neg_btn"))), 0.0F, 0.0F, u0_2.r(composer, R.dimen.scan_value_spacing), 0.0F, 11);
                    Integer negativeText = R.string.not_now;
                    O0.p_2 negativeBackground = new O0.p_2(backgroundColor);
                    // Both buttons share backgroundColor O0.p_2.h and an elevation of 0.
                    float noElevation = 0;
                    ButtonProps negativeProps = new ButtonProps(null, null, negativeText, negativeSize, negativeBackground, negativeColor, negativeModifier, null, false, null, 0.0F, noElevation, 0.0F,
                            126755);
                    impl.S(-1135750724);
                    // onResult is checked with g, while model and launcher below are checked with
                    // i.
                    boolean resultChanged = impl.g(onResult);
                    Object negativeCallback = impl.H();
                    if (resultChanged || negativeCallback == empty) {
                        // DeviceReportAction with code 5 captures onResult, and the not_now button
                        // runs it.
                        negativeCallback = new DeviceReportAction(onResult, 5);
                        impl.d0(negativeCallback);
                    }
                    Function0 onNegative = (Function0) negativeCallback;
                    impl.p(false);
                    ButtonFunctions.Button(0L, negativeProps, onNegative, (androidx.compose.runtime.Composer) composer, 0);
                    // A spacer built from the base modifier and 8 sits between the negative and
                    // positive buttons.
                    g0.d_2.a(androidx.compose.foundation.layout.c_2.m(modifier, 8), composer);
                    long positiveColor = app.theme.AppTheme.colorRes(composer, R.color.palette_primary);
                    long positiveSize = e7.a_2.J(u0_2.r(composer, R.dimen.body_size), 4294967296L);
                    // Only the positive button gets a border, built from shape_radius and
                    // option_selected, and a corner value from text_spacing. The negative button
                    // passes null and 0.0F in those places.
                    a0.z border = f_2.a(u0_2.r(composer, R.dimen.shape_radius), app.theme.AppTheme.colorRes(composer, R.color.option_selected));
                    float cornerRadius = u0_2.r(composer, R.dimen.text_spacing);
                    r_2 positiveModifier = androidx.compose.foundation.layout.c_2.o(S_2.a(androidx.compose.ui.platform.a_2.a(modifier,
                            "pos_btn")));
                    Integer positiveText = R.string.swipe_to_continue;
                    O0.p_2 positiveBackground = new O0.p_2(backgroundColor);
                    ButtonProps positiveProps = new ButtonProps(null, null, positiveText, positiveSize, positiveBackground, positiveColor, positiveModifier, null, false, border, cornerRadius, noElevation, 0.0F,
                            123683);
                    impl.S(-1135717218);
                    // The bitwise | makes both i calls run every time, so launcher is still
                    // checked even when model already reports a change.
                    boolean requestChanged = impl.i(model) | impl.i(launcher);
                    Object positiveCallback = impl.H();
                    if (requestChanged || positiveCallback == empty) {
                        // RequestAction with code 28 captures model and launcher, and the
                        // swipe_to_continue button runs it.
                        positiveCallback = new RequestAction(28, model, launcher);
                        impl.d0(positiveCallback);
                    }
                    Function0 onPositive = (Function0) positiveCallback;
                    impl.p(false);
                    ButtonFunctions.Button(0L, positiveProps, onPositive, (androidx.compose.runtime.Composer) composer, 0);
                    // The first p(true) pairs with the row's W() and the second with the column's,
                    // in reverse order of opening.
                    impl.p(true);
                    impl.p(true);
                    return unit;
                }
            case 1:
                {
                    k_2 composer = (k_2) composerArg;
                    // This is the same skip rule as kind 0. A changed value of 6 gives 6 & 3 = 2
                    // and reaches x(), while 7 gives 3 and always composes.
                    if ((((Number) changed).intValue() & 3) == 2) {
                        n_2 impl = (n_2) composer;
                        if (impl.x()) {
                            impl.N();
                            return unit;
                        }
                    }
                    g1_2 shapesLocal = O0_2.a;
                    // The card shape is field c of the N0_2 read from composition local O0_2.a, so
                    // it follows what the surrounding composition supplies.
                    m0.d_2 shape = ((N0_2) ((n_2) composer).k(shapesLocal)).c;
                    // The padding of 8 is used twice: as the modifier's padding through b_2.f and
                    // as the sixth argument of Y0_2.a.
                    float padding = 8;
                    r_2 cardModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.c(modifier,
                            1.0F)), padding, 0.0F, 2);
                    long containerColor = O0.p_2.e;
                    PermissionViewModel model = (PermissionViewModel) primary;
                    Function1 onResult = (Function1) function;
                    ActivityResultLauncher launcher = (ActivityResultLauncher) extra;
                    // The content is a fresh kind-0 PermissionDialogContent over the same model,
                    // onResult and launcher, wrapped by D0.j.d with a fixed key. Kind 1 therefore
                    // differs from kind 0 only by the card around it.
                    Y0_2.a(cardModifier, shape, containerColor, 0L, 0.0F, padding, D0.j.d(1877754072, new PermissionDialogContent(model, onResult, launcher, 0), composer), composer,
                            12779910, 88);
                    return unit;
                }
            default:
                {
                    k_2 composer = (k_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        n_2 impl = (n_2) composer;
                        if (impl.x()) {
                            impl.N();
                            return unit;
                        }
                    }
                    // The box fills its parent through the shared FillElement c_2.c and aligns its
                    // content with H0.d_2.L.
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                    H0.i_2 alignment = H0.d_2.L;
                    Bundle bundle = (Bundle) primary;
                    Function0 onClose = (Function0) function;
                    Context context = (Context) extra;
                    d1.K_2 boxPolicy = g0.o_2.d(alignment, false);
                    n_2 impl = (n_2) composer;
                    int hash = impl.P;
                    m0_2 locals = impl.m();
                    r_2 materialized = H0.a_2.c(fillMaxSize, composer);
                    i_2 node = f1.j.V;
                    node.getClass();
                    z factory = i_2.b;
                    b4.i_2 applier = impl.a;
                    impl.W();
                    if (impl.O) {
                        impl.l(factory);
                    } else {
                        impl.g0();
                    }
                    // B.d_2.s receives the node, the box policy and the locals, and returns the
                    // hash setter that is compared below.
                    f1.h_2 setHash = B.d_2.s(node, composer, boxPolicy, composer, locals);
                    if (impl.O || !kotlin.jvm.internal.Intrinsics.areEqual(impl.H(), hash)) {
                        E.p_2.o(setHash, hash, composer, hash);
                    }
                    u_2.B(i_2.c, composer, materialized);
                    // The background is the full-fraction base modifier clipped by a shape built
                    // from scan_value_spacing twice, then filled with dialog_button_background.
                    r_2 background = androidx.compose.foundation.a_2.b(com.bumptech.glide.e_2.clip(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.c(modifier,
                            1.0F)), e_2.b(u0_2.r(composer, R.dimen.scan_value_spacing), u0_2.r(composer, R.dimen.scan_value_spacing))), app.theme.AppTheme.colorRes(composer, R.color.dialog_button_background),
                            G_2.a);
                    impl.S(-1003410150);
                    // S(212064437) is closed at once by p(false). This leaves only the group
                    // opened by S(-1003410150) around the constraint-layout values.
                    impl.S(212064437);
                    impl.p(false);
                    H1.c_2 density = (H1.c_2) impl.k(g0_2.h);
                    Object measurerValue = impl.H();
                    if (measurerValue == empty) {
                        // The measurer is built from the density read through g0_2.h. Only an
                        // empty slot leads to creation, so a later density does not replace it.
                        measurerValue = new N1.m_2(density);
                        impl.d0(measurerValue);
                    }
                    N1.m_2 measurer = (N1.m_2) measurerValue;
                    Object scopeValue = impl.H();
                    if (scopeValue == empty) {
                        scopeValue = new N1.h_2();
                        impl.d0(scopeValue);
                    }
                    N1.h_2 scope = (N1.h_2) scopeValue;
                    Object flagValue = impl.H();
                    if (flagValue == empty) {
                        // flag starts as a state holding false. The measure policy and the helpers
                        // callback share it.
                        flagValue = u_2.x(Boolean.FALSE);
                        impl.d0(flagValue);
                    }
                    Z_2 flag = (Z_2) flagValue;
                    Object constraintSetValue = impl.H();
                    if (constraintSetValue == empty) {
                        // constraintSet is built over the same scope that CecScanScreen receives,
                        // so both work on one scope object.
                        constraintSetValue = new N1.k_2(scope);
                        impl.d0(constraintSetValue);
                    }
                    N1.k_2 constraintSet = (N1.k_2) constraintSetValue;
                    Object remeasureValue = impl.H();
                    if (remeasureValue == empty) {
                        // remeasure is a state holding Unit under V_2.z. The measure policy and
                        // CecScanScreen share it.
                        remeasureValue = u_2.w(unit, V_2.z);
                        impl.d0(remeasureValue);
                    }
                    Z_2 remeasure = (Z_2) remeasureValue;
                    // The bitwise | makes both the measurer check and e(257) run every time. The
                    // policy captures remeasure, measurer, constraintSet and flag.
                    boolean policyChanged = impl.i(measurer) | impl.e(257);
                    Object policyValue = impl.H();
                    if (policyChanged || policyValue == empty) {
                        policyValue = new ConstraintMeasurePolicy(remeasure, measurer, constraintSet, flag, 5);
                        impl.d0(policyValue);
                    }
                    d1.K_2 policy = (d1.K_2) policyValue;
                    Object helpersValue = impl.H();
                    if (helpersValue == empty) {
                        // The helpers callback captures flag and constraintSet. It is created once
                        // and passed to CecScanScreen as onHelpersChanged.
                        helpersValue = new ConstraintHelpersCallback(flag, constraintSet, 5);
                        impl.d0(helpersValue);
                    }
                    Function0 onHelpersChanged = (Function0) helpersValue;
                    boolean measurerChanged = impl.i(measurer);
                    Object semanticsValue = impl.H();
                    if (measurerChanged || semanticsValue == empty) {
                        semanticsValue = new ConstraintSemantics(measurer, 5);
                        impl.d0(semanticsValue);
                    }
                    // d0.a receives the background extended with the measurer-based semantics, the
                    // CecScanScreen content and the constraint policy. CecScanScreen gets
                    // remeasure, scope, the helpers callback, bundle, onClose and context.
                    d0.a(n1.k_2.a(background, false, (Function1) semanticsValue),
                            D0.j.d(1200550679, new CecScanScreen(remeasure, scope, onHelpersChanged, bundle, onClose, context), composer), policy, composer,
                            48);
                    // p(false) closes the S(-1003410150) group, and p(true) then closes the box
                    // opened with W().
                    impl.p(false);
                    impl.p(true);
                    return unit;
                }
        }
    }
}
