/*
 * Renders one of two constraint-based Compose layouts, chosen by caseIndex, which each constructor
 * fixes: 0 for the String-based one and 1 for the one taking prefs and a view model. Mode 0 lays
 * out a two-step instruction panel: numbered badges, step texts from payload and label, a button
 * wired to onAction, a connecting vertical line and a fixed instruction message. Mode 1 lays out a
 * code and OTP panel whose parts depend on shared preferences, the view model and a state holder
 * of CecUiState. Each pass writes Unit into visibleState, resets layoutScope and creates seven
 * refs. It then ties each element to other refs through remembered constraint blocks.
 */
package app.cec.callbacks;

import O0.G_2;

import app.cec.screens.CecImeiDialogUi;

import app.coroutines.ButtonHelper;
import app.coroutines.ButtonShape;
import app.coroutines.TextHelper;
import t0.w_2;
import t0.y_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.g1_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.u_2;

import androidx.compose.ui.platform.TestTagKt;

import androidx.compose.foundation.BackgroundKt;

import sync.singleflight.AlignmentCompanion;
import sync.singleflight.ComposeModifier;
import sync.singleflight.ModifierCompanion;
import sync.singleflight.ModifierMaterializer;

import g0.ArrangementDefaults;
import g0.SpacedArrangement;
import g0.LayoutKit;

import N1.ConstrainedRef;
import N1.ConstraintScope;

import app.home.ChainConstraints;
import app.home.ConstraintBlock;
import app.home.ConstraintOffsetBlock;

import app.ui.cec.CallbackLambda;

import app.button.CshTextProps;

import theme.AppTheme;

import app.util2.AppHelpers;

import fb.CecUiState;

import b6.EmptyResponseEmitter;

import settings.PreferenceUtils2;

import H1.TextUnitValue;

import u1.FontStyleEnum;


import in.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import in.dortavel.cec.app.R;

/**
 * A two-argument function object invoked with a Composer and an Integer of changed flags. All
 * inputs arrive through the constructors and are kept in final fields, several of which hold
 * different types depending on caseIndex.
 */
public final class QrVerificationContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the instruction layout and any other value falls to the default branch; the
     * constructors only ever set 0 or 1.
     */
    public final int caseIndex;
    /**
     * Receives Unit at the start of every pass that is not skipped, in both modes.
     */
    public final Z_2 visibleState;
    /**
     * Reset and asked for a fresh scope on every pass that is not skipped, so ref creation always
     * starts over.
     */
    public final ConstraintScope layoutScope;
    /**
     * In mode 0 it keys only the first badge's offset block. In mode 1 it feeds the label, value,
     * OTP row, timer and divider blocks, so a new width rebuilds all of those cached blocks.
     */
    public final float contentWidth;
    /**
     * Keys the constraint blocks of both step texts and the instruction message in mode 0, and of
     * the value and OTP row in mode 1.
     */
    public final float secondaryWidth;
    /**
     * A String in mode 0, shown as the first step's text; a PreferenceUtils2 in mode 1, read for
     * the session flags. Each invoke branch casts it to its own type.
     */
    public final Object payload;
    /**
     * Mode 0 passes it to the button's constraint block. Mode 1 uses it for each OTP digit's
     * background shape and for the timer label's block.
     */
    public final float digitSpacing;
    /**
     * In mode 0 a Function0 that is cast and handed to ButtonHelper.a. In mode 1 the state holder
     * whose value is read as CecUiState for the OTP digits and timer.
     */
    public final Object onAction;
    /**
     * Keys the second badge's block in mode 0 and is the divider's second size argument in mode 1.
     */
    public final float rowSpacing;
    /**
     * A String in mode 0, shown as the second step's text; the QrVerificationViewModel in mode 1,
     * queried for QC mode and for the displayed value.
     */
    public final Object label;
    /**
     * In mode 0 it is captured by the instruction message's block; in mode 1 it is the size
     * argument for each of the six OTP digit boxes.
     */
    public final float padding;

    /**
     * Builds the mode 0 instance: payload and label become the two step texts, and onAction
     * becomes the button's handler argument.
     */
    public QrVerificationContent(Z_2 visibleState, ConstraintScope layoutScope, Function0 function, float contentWidth, float secondaryWidth, String payload, float digitSpacing, Function0 onAction, float rowSpacing, String label, float padding) {
        super(2);
        this.caseIndex = 0;
        this.visibleState = visibleState;
        this.layoutScope = layoutScope;
        this.contentWidth = contentWidth;
        this.secondaryWidth = secondaryWidth;
        this.payload = payload;
        this.digitSpacing = digitSpacing;
        this.onAction = onAction;
        this.rowSpacing = rowSpacing;
        this.label = label;
        this.padding = padding;
    }

    /**
     * Draws the layout chosen by caseIndex and always returns Unit. Both branches follow the same
     * order: an optional skip, then Unit written to visibleState, a scope reset and seven refs
     * created. Elements are emitted last, each with a constraint block that is rebuilt only when
     * its keys change.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        // Fields are copied to locals once. Both branches read the same locals, with payload,
        // onAction and label taken as different types per mode.
        int caseIndex = this.caseIndex;
        float rowSpacing = this.rowSpacing;
        Z_2 visibleState = this.visibleState;
        float contentWidth = this.contentWidth;
        Object onAction = this.onAction;
        float digitSpacing = this.digitSpacing;
        // Sentinel that rememberedValue returns for an unfilled slot. Each cached block below is
        // built when the slot holds this value or when one of its keys has changed.
        V_2 emptyMarker = androidx.compose.runtime.j.a;
        float padding = this.padding;
        ConstraintScope layoutScope = this.layoutScope;
        float secondaryWidth = this.secondaryWidth;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object payload = this.payload;
        Object label = this.label;
        // Every element modifier in both branches starts from this companion instance.
        ModifierCompanion baseModifier = ModifierCompanion.Instance;
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Only the low two bits of changedFlags are tested. For flags 6, 6 & 3 is 2, and
                // if impl.x() is also true the group is skipped and Unit returned. For flags 1 the
                // result is 1, so the layout is always built.
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.x()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                visibleState.setValue(unit);
                layoutScope.getClass();
                // Resetting before nextScope makes the seven createRef calls below start from a
                // clean scope each pass, so the refs come out in the same order, ref1 to ref7.
                layoutScope.reset();
                ComposerImpl impl = (ComposerImpl) composer;
                // Each S call here is matched by a later p(false), and each W call by a p(true).
                // Adding or removing an element must keep these pairs balanced; this outer one
                // closes at the end of the branch.
                impl.S(1387424738);
                // All seven refs exist before any element is constrained. That lets a block
                // capture a ref whose element is emitted later, as the vertical line does with
                // ref5.
                ConstraintScope scope = (ConstraintScope) layoutScope.nextScope().scope;
                ConstrainedRef ref1 = scope.createRef();
                ConstrainedRef ref2 = scope.createRef();
                ConstrainedRef ref3 = scope.createRef();
                ConstrainedRef ref4 = scope.createRef();
                ConstrainedRef ref5 = scope.createRef();
                ConstrainedRef ref6 = scope.createRef();
                ConstrainedRef ref7 = scope.createRef();
                // textColor and fontStyle are shared by both badge digits, "1" and "2".
                long textColor = O0.p_2.e;
                FontStyleEnum fontStyle = FontStyleEnum.H;
                // Every text size and line height below comes from a dimension resource run
                // through AppHelpers.packFloatBits with the same constant. Several elements share
                // one resource; dial_text_size, for instance, serves both badge digits.
                long fontSize = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.dial_text_size), 4294967296L);
                impl.S(460406465);
                // A new ConstraintOffsetBlock is built only when changed(contentWidth) reports a
                // new width or the slot is empty. Otherwise the instance returned by
                // rememberedValue is reused, so constrainAs gets the same object across passes.
                boolean widthChanged = impl.changed(contentWidth);
                Object cachedBlock = impl.rememberedValue();
                if (widthChanged || cachedBlock == emptyMarker) {
                    cachedBlock = new ConstraintOffsetBlock(3, contentWidth);
                    impl.d0(cachedBlock);
                }
                Function1 block = (Function1) cachedBlock;
                impl.p(false);
                // First badge, on ref1: the constrained modifier gets its size from qr_box_size
                // through c_2.j, is clipped with clipShape and gets a palette_primary background
                // with rectShape. The second badge repeats this chain on ref5.
                ComposeModifier boxModifier = androidx.compose.foundation.layout.c_2.j(ConstraintScope.constrainAs(baseModifier, ref1, block), EmptyResponseEmitter.r(impl, R.dimen.qr_box_size));
                m0.d_2 clipShape = m0.e_2.a;
                ComposeModifier clipped = com.bumptech.glide.e_2.clip(boxModifier, clipShape);
                long bgColor = AppTheme.m(impl, R.color.palette_primary);
                Object rectShape = G_2.a;
                ComposeModifier bgModifier = BackgroundKt.b(clipped, bgColor, rectShape);
                H0.i_2 alignment = AlignmentCompanion.B;
                // The digit "1" is passed straight to TextHelper.b with the badge modifier, so
                // unlike the second badge it is emitted without an explicit layout node.
                TextHelper.b("1", androidx.compose.foundation.layout.c_2.p(bgModifier, 2), textColor, fontSize, fontStyle, 0L, 0L, 0, false, 0, 0, null, impl, 196998, 131024);
                // Each step text starts from a CshTextProps built with the 2047 mask. It then gets
                // its size, text, line height and constrained modifier through copy.
                CshTextProps props = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                long step1Size = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.step_text_size), 4294967296L);
                long step1LineHeight = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.step1_line_height), 4294967296L);
                ComposeModifier step1Text = TestTagKt.a(baseModifier, "step_1_text");
                impl.S(460436166);
                // Keyed on ref1 and secondaryWidth because block2 captures both; either one
                // changing since the last pass forces a rebuilt block.
                boolean z2 = impl.changed(ref1) | impl.changed(secondaryWidth);
                Object cachedBlock2 = impl.rememberedValue();
                if (z2 || cachedBlock2 == emptyMarker) {
                    cachedBlock2 = new ConstraintBlock(ref1, secondaryWidth, 5);
                    impl.d0(cachedBlock2);
                }
                Function1 block2 = (Function1) cachedBlock2;
                impl.p(false);
                // The constraint chain in this mode runs as follows. Step 1 text (ref2) is built
                // from ref1, the button (ref3) from ref2, and the second badge (ref5) from ref3.
                // Step 2 text (ref6) is built from ref5 and the message (ref7) from ref6. The line
                // (ref4) takes both ref1 and ref5.
                ComposeModifier step1TextConstraint = ConstraintScope.constrainAs(step1Text, ref2, block2);
                // payload is cast to String here; in mode 0 the constructor only ever stores a
                // String in it.
                AppTheme.b(CshTextProps.copy(props, step1Size, (String) payload, null, null, 0L, new TextUnitValue(step1LineHeight), 5, null, step1TextConstraint, 924), impl, 8);
                impl.S(460449352);
                // The interaction object has no key, so it is created once while its slot is
                // empty, and the same instance is handed to the button on every later pass.
                Object cachedInteraction = impl.rememberedValue();
                if (cachedInteraction == emptyMarker) {
                    cachedInteraction = new e0.i_2();
                    impl.d0(cachedInteraction);
                }
                e0.i_2 interactionSource = (e0.i_2) cachedInteraction;
                impl.p(false);
                g0.K_2 defaultPadding = t0.j.a;
                t0.i_2 buttonColors = t0.j.a(O0.p_2.h, AppTheme.m(impl, R.color.option_selected), 0L, 0L, impl, 12);
                // zeroDp and twoDp are plain floats that are reused. zeroDp goes into the button
                // shape and three of the four g0.K_2 values. twoDp is that object's third value
                // and also the vertical line's c_2.m argument.
                float zeroDp = 0;
                ButtonShape buttonShape = t0.j.b(30, zeroDp);
                float twoDp = 2;
                g0.K_2 paddingValues = new g0.K_2(zeroDp, zeroDp, twoDp, zeroDp);
                ComposeModifier spacer = androidx.compose.foundation.layout.c_2.q(baseModifier, 3);
                impl.S(460466159);
                boolean z3 = impl.changed(ref2) | impl.changed(digitSpacing);
                Object cachedBlock3 = impl.rememberedValue();
                if (z3 || cachedBlock3 == emptyMarker) {
                    cachedBlock3 = new ConstraintBlock(ref2, digitSpacing, 6);
                    impl.d0(cachedBlock3);
                }
                Function1 block3 = (Function1) cachedBlock3;
                impl.p(false);
                ComposeModifier buttonModifier = ConstraintScope.constrainAs(spacer, ref3, block3);
                // onAction is cast to Function0 here, which the mode 0 constructor's parameter
                // type ensures. The button content passed is CecDialogComposables.dialerButton.
                ButtonHelper.a((Function0) onAction, buttonModifier, false, null, buttonColors, buttonShape, paddingValues, interactionSource, CecDialogComposables.dialerButton, impl, 905969664, 76);
                ComposeModifier verticalLine = BackgroundKt.b(androidx.compose.foundation.layout.c_2.m(TestTagKt.a(baseModifier, "vertical_line"), twoDp), AppTheme.m(impl, R.color.qc_theme_border), rectShape);
                impl.S(460508403);
                // The line's block captures both ref1 and ref5, so it is rebuilt when either
                // differs from the value remembered on the last pass.
                boolean z4 = impl.changed(ref1) | impl.changed(ref5);
                Object cachedCallback = impl.rememberedValue();
                if (z4 || cachedCallback == emptyMarker) {
                    cachedCallback = new CallbackLambda(1, ref1, ref5);
                    impl.d0(cachedCallback);
                }
                Function1 block4 = (Function1) cachedCallback;
                impl.p(false);
                // LayoutKit.a receives only the constrained modifier, so the line has no child
                // content; its look comes from the c_2.m call and the qc_theme_border background
                // above.
                LayoutKit.a(ConstraintScope.constrainAs(verticalLine, ref4, block4), impl, 0);
                ComposeModifier bullet2Base = TestTagKt.a(baseModifier, "bullet_2");
                impl.S(460522221);
                boolean z5 = impl.changed(ref3) | impl.changed(rowSpacing);
                Object cachedBlock5 = impl.rememberedValue();
                if (z5 || cachedBlock5 == emptyMarker) {
                    cachedBlock5 = new ConstraintBlock(ref3, rowSpacing, 7);
                    impl.d0(cachedBlock5);
                }
                Function1 block5 = (Function1) cachedBlock5;
                impl.p(false);
                // The second badge takes its constraint from ref3 rather than from the first
                // badge. Moving the button therefore shifts badge two and everything chained after
                // ref5.
                ComposeModifier bullet2Modifier = BackgroundKt.b(com.bumptech.glide.e_2.clip(androidx.compose.foundation.layout.c_2.j(ConstraintScope.constrainAs(bullet2Base, ref5, block5), EmptyResponseEmitter.r(impl, R.dimen.qr_box_size)), clipShape), AppTheme.m(impl, R.color.palette_primary), rectShape);
                // Unlike badge one, badge two is emitted as its own layout node so that the "2"
                // text becomes its child. A measure policy from g0.o_2.d, the current
                // compoundKeyHash, the locals map and the materialized modifier are gathered
                // before the node opens.
                d1.K_2 boxMeasure = g0.o_2.d(alignment, false);
                int keyHash = impl.compoundKeyHash;
                m0_2 localMap = impl.m();
                ComposeModifier materialized = ModifierMaterializer.c(bullet2Modifier, impl);
                f1.i_2 constructor = f1.j.V;
                constructor.getClass();
                node.z createNode = f1.i_2.b;
                impl.W();
                // A node is created only while the composer is inserting; on later passes the
                // existing node is reused.
                if (impl.inserting) {
                    impl.createNode(createNode);
                } else {
                    impl.useNode();
                }
                f1.h_2 nodeHolder = CecImeiDialogUi.applyLayoutState(constructor, impl, boxMeasure, impl, localMap);
                // The key hash is reapplied when inserting or when the remembered value differs.
                // For example, a stored 42 and a current 57 trigger E.p_2.o, while 42 and 42 skip
                // it.
                if (impl.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                    E.p_2.o(nodeHolder, keyHash, impl, keyHash);
                }
                u_2.B(f1.i_2.c, impl, materialized);
                // Emitted between W and the p(true) below, so this text is a child of the badge
                // node rather than a sibling in the constraint layout.
                TextHelper.b("2", null, textColor, AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.dial_text_size), 4294967296L), fontStyle, 0L, 0L, 0, false, 0, 0, null, impl, 196998, 131026);
                impl.p(true);
                CshTextProps props2 = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                long step2Size = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.step_text_size), 4294967296L);
                long step2LineHeight = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.step1_line_height), 4294967296L);
                ComposeModifier step2Base = TestTagKt.a(baseModifier, "step_2_text");
                impl.S(460560678);
                boolean z6 = impl.changed(ref5) | impl.changed(secondaryWidth);
                Object cachedBlock6 = impl.rememberedValue();
                if (z6 || cachedBlock6 == emptyMarker) {
                    cachedBlock6 = new ConstraintBlock(ref5, secondaryWidth, 8);
                    impl.d0(cachedBlock6);
                }
                Function1 block6 = (Function1) cachedBlock6;
                impl.p(false);
                ComposeModifier step2TextConstraint = ConstraintScope.constrainAs(step2Base, ref6, block6);
                // The second step shows label, cast to String, which the mode 0 constructor
                // ensures.
                AppTheme.b(CshTextProps.copy(props2, step2Size, (String) label, null, null, 0L, new TextUnitValue(step2LineHeight), 5, null, step2TextConstraint, 924), impl, 8);
                CshTextProps props3 = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                long imeiSize = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.step_text_size), 4294967296L);
                // The instruction message passes null as text and the R.string.qr_imei_label
                // resource id instead, drawn in palette_error. Its props copy uses mask 902, where
                // the two step texts use 924.
                Integer textResId = R.string.qr_imei_label;
                long imeiColor = AppTheme.m(impl, R.color.palette_error);
                long imeiLineHeight = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.step1_line_height), 4294967296L);
                TextUnitValue imeiLineHeightUnit = new TextUnitValue(imeiLineHeight);
                ComposeModifier imeiBase = TestTagKt.a(baseModifier, "imei_instruction_msg");
                impl.S(460592041);
                boolean z7 = impl.changed(ref6) | impl.changed(padding) | impl.changed(secondaryWidth);
                Object cachedSpread = impl.rememberedValue();
                if (z7 || cachedSpread == emptyMarker) {
                    // Keyed on ref6, padding and secondaryWidth, all three captured by the
                    // ConstraintSpreadLambda with last argument 0. Mode 1 builds the same class
                    // with 1 and 2.
                    cachedSpread = new ConstraintSpreadLambda(padding, secondaryWidth, ref6, 0);
                    impl.d0(cachedSpread);
                }
                Function1 block7 = (Function1) cachedSpread;
                impl.p(false);
                AppTheme.b(CshTextProps.copy(props3, imeiSize, null, null, textResId, imeiColor, imeiLineHeightUnit, 5, null, ConstraintScope.constrainAs(imeiBase, ref7, block7), 902), impl, 8);
                // Closes the outer group opened with S(1387424738) before returning.
                impl.p(false);
                return unit;
            }
            default: {
                // Reached for any caseIndex other than 0, in practice 1. The three casts read back
                // what the second constructor stored, so model, prefs and uiState must hold the
                // types it was given.
                QrVerificationViewModel model = (QrVerificationViewModel) label;
                PreferenceUtils2 prefs = (PreferenceUtils2) payload;
                f1_2 uiState = (f1_2) onAction;
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.x()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                visibleState.setValue(unit);
                layoutScope.getClass();
                layoutScope.reset();
                ComposerImpl impl = (ComposerImpl) composer;
                // Same preamble as mode 0, with its own group key; seven refs are created even
                // though not every one gets an element on every pass.
                impl.S(1588915123);
                ConstraintScope scope = (ConstraintScope) layoutScope.nextScope().scope;
                ConstrainedRef ref1 = scope.createRef();
                ConstrainedRef ref2 = scope.createRef();
                ConstrainedRef ref3 = scope.createRef();
                ConstrainedRef ref4 = scope.createRef();
                ConstrainedRef ref5 = scope.createRef();
                ConstrainedRef ref6 = scope.createRef();
                ConstrainedRef ref7 = scope.createRef();
                String sessionId;
                int sessionFlag;
                // sessionFlag is 0 only when the model is not in QC mode and the session flow is
                // off or its id is absent or zero-length. For example, is_session_flow true with a
                // non-empty split_session_id gives 1, and is_session_flow false outside QC mode
                // gives 0. QC mode gives 1 whatever the preferences hold. The getString read is
                // skipped when the boolean is false.
                if ((!prefs.sharedPreferences.getBoolean("is_session_flow", false) || (sessionId = prefs.sharedPreferences.getString("split_session_id", null)) == null || sessionId.length() == 0) && !model.isQcMode()) {
                    sessionFlag = 0;
                } else {
                    sessionFlag = 1;
                }
                impl.S(1713824102);
                // The code label on ref1 appears only when sessionFlag is 0. The S/p pair around
                // it runs either way.
                if (sessionFlag == 0) {
                    long labelSize = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.label_size), 4294967296L);
                    long labelColor = AppTheme.m(impl, R.color.label_color);
                    ComposeModifier labelBase = TestTagKt.a(baseModifier, "qr_exchange_code_label");
                    impl.S(1713840879);
                    boolean labelChanged = impl.changed(contentWidth);
                    Object cachedLabelBlock = impl.rememberedValue();
                    if (labelChanged || cachedLabelBlock == emptyMarker) {
                        cachedLabelBlock = new ConstraintOffsetBlock(5, contentWidth);
                        impl.d0(cachedLabelBlock);
                    }
                    Function1 labelBlock = (Function1) cachedLabelBlock;
                    impl.p(false);
                    ComposeModifier labelModifier = ConstraintScope.constrainAs(labelBase, ref1, labelBlock);
                    AppTheme.c(new CshTextProps(labelSize, null, null, Integer.valueOf(R.string.qr_code_label), labelColor, null, 5, labelModifier, 934), impl, 8);
                }
                impl.p(false);
                // The value element on ref2 is emitted only for a non-null model value. When it is
                // null, ref2 gets no element, and nothing else in this mode refers to it.
                String value = model.getValue();
                impl.S(1713849417);
                if (value != null) {
                    long valueColor = AppTheme.m(impl, R.color.scan_background);
                    long valueSize = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.content_spacing), 4294967296L);
                    long valueLineHeight = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.value_line_height), 4294967296L);
                    ComposeModifier baseModifier2 = TestTagKt.a(baseModifier, "qr_transaction_id");
                    ComposeModifier valueBase = androidx.compose.foundation.layout.c_2.p(BackgroundKt.b(androidx.compose.foundation.layout.c_2.d(baseModifier2, EmptyResponseEmitter.r(impl, R.dimen.title_top_padding)), ((w_2) impl.consume(y_2.a)).a, m0.e_2.a(EmptyResponseEmitter.r(impl, R.dimen.qr_border_width))), 2);
                    impl.S(1136338334);
                    // The value block captures contentWidth, ref1 and secondaryWidth. ref1 is
                    // passed even in passes where the label on ref1 was not drawn.
                    boolean z2 = impl.changed(contentWidth) | impl.changed(ref1) | impl.changed(secondaryWidth);
                    Object cachedValueBlock = impl.rememberedValue();
                    if (z2 || cachedValueBlock == emptyMarker) {
                        cachedValueBlock = new ConstraintSpreadLambda(contentWidth, secondaryWidth, ref1, 1);
                        impl.d0(cachedValueBlock);
                    }
                    Function1 valueBlock = (Function1) cachedValueBlock;
                    impl.p(false);
                    ComposeModifier valueModifier = androidx.compose.foundation.layout.b_2.f(ConstraintScope.constrainAs(valueBase, ref2, valueBlock), EmptyResponseEmitter.r(impl, R.dimen.scan_value_spacing), 0.0f, 2);
                    AppTheme.d(new CshTextProps(valueSize, value, null, null, valueColor, new TextUnitValue(valueLineHeight), 5, valueModifier, 908), impl, 8);
                }
                impl.p(false);
                long otpLabelSize = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.label_size), 4294967296L);
                long otpLabelColor = AppTheme.m(impl, R.color.label_color);
                ComposeModifier otpBase = TestTagKt.a(baseModifier, "qr_otp_label");
                impl.S(1713901488);
                // The OTP label's block is built from ref4, the digit row, which is emitted only
                // while showOtpView holds. The label refers to ref4 in both cases.
                boolean otpChanged = impl.changed(ref4);
                Object cachedOtpBlock = impl.rememberedValue();
                if (otpChanged || cachedOtpBlock == emptyMarker) {
                    cachedOtpBlock = new ChainConstraints(ref4, 7);
                    impl.d0(cachedOtpBlock);
                }
                Function1 otpBlock = (Function1) cachedOtpBlock;
                impl.p(false);
                ComposeModifier otpLabelModifier = ConstraintScope.constrainAs(otpBase, ref3, otpBlock);
                AppTheme.c(new CshTextProps(otpLabelSize, null, null, Integer.valueOf(R.string.qr_otp_label), otpLabelColor, null, 5, otpLabelModifier, 934), impl, 8);
                impl.S(1713911969);
                // Reads uiState's current value. When showOtpView is false, the whole row with its
                // six digits is left out and its S/p pair closes with nothing inside.
                if (((CecUiState) uiState.getValue()).showOtpView) {
                    g0.c_2 arrangement = ArrangementDefaults.a;
                    float spacing = EmptyResponseEmitter.r(impl, R.dimen.spacing);
                    // Gaps between the six digit boxes come from the spacing dimen through
                    // SpacedArrangement, which is passed with AlignmentCompanion.Q to g0.O_2.a to
                    // get the row's measure policy.
                    SpacedArrangement spacedArrangement = new SpacedArrangement(spacing);
                    impl.S(1713912887);
                    // Keyed on ref3, secondaryWidth and contentWidth. Here the
                    // ConstraintSpreadLambda receives secondaryWidth first, whereas the value
                    // block passed contentWidth first.
                    boolean z2 = impl.changed(ref3) | impl.changed(secondaryWidth) | impl.changed(contentWidth);
                    Object cachedRowBlock = impl.rememberedValue();
                    if (z2 || cachedRowBlock == emptyMarker) {
                        cachedRowBlock = new ConstraintSpreadLambda(secondaryWidth, contentWidth, ref3, 2);
                        impl.d0(cachedRowBlock);
                    }
                    Function1 rowBlock = (Function1) cachedRowBlock;
                    impl.p(false);
                    ComposeModifier rowBase = ConstraintScope.constrainAs(baseModifier, ref4, rowBlock);
                    g0.Q_2 rowPolicy = g0.O_2.a(spacedArrangement, AlignmentCompanion.Q, impl, 0);
                    int keyHash2 = impl.compoundKeyHash;
                    m0_2 localMap2 = impl.m();
                    ComposeModifier rowMaterialized = ModifierMaterializer.c(rowBase, impl);
                    f1.i_2 constructor2 = f1.j.V;
                    constructor2.getClass();
                    node.z createNode2 = f1.i_2.b;
                    impl.W();
                    // Same node pattern as the second badge in mode 0: create while inserting,
                    // else reuse. Then the layout state is applied, the key hash refreshed if it
                    // differs, and the materialized modifier set before the children are added.
                    if (impl.inserting) {
                        impl.createNode(createNode2);
                    } else {
                        impl.useNode();
                    }
                    f1.h_2 rowHolder = CecImeiDialogUi.applyLayoutState(constructor2, impl, rowPolicy, impl, localMap2);
                    if (impl.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(impl.rememberedValue(), keyHash2)) {
                        E.p_2.o(rowHolder, keyHash2, impl, keyHash2);
                    }
                    u_2.B(f1.i_2.c, impl, rowMaterialized);
                    // The six digits are built alike except for their test tag and the otpDigitN
                    // field read, and each reads uiState.getValue() anew. Each modifier takes
                    // padding as its size and digitSpacing for the background shape. Each props
                    // object passes 3 where the other texts pass 5.
                    String otpDigit1 = ((CecUiState) uiState.getValue()).otpDigit1;
                    long digit1Size = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.content_spacing), 4294967296L);
                    long digit1LineHeight = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.digit1_line_height), 4294967296L);
                    long digit1Color = AppTheme.m(impl, R.color.scan_background);
                    ComposeModifier digit1Base = androidx.compose.foundation.layout.c_2.j(TestTagKt.a(baseModifier, "otp_digit_1"), padding);
                    g1_2 themeKey = y_2.a;
                    ComposeModifier digit1Mod = androidx.compose.foundation.layout.c_2.p(BackgroundKt.b(digit1Base, ((w_2) impl.consume(themeKey)).a, m0.e_2.a(digitSpacing)), 2);
                    AppTheme.d(new CshTextProps(digit1Size, otpDigit1, null, null, digit1Color, new TextUnitValue(digit1LineHeight), 3, digit1Mod, 908), impl, 8);
                    String otpDigit2 = ((CecUiState) uiState.getValue()).otpDigit2;
                    long digit2Size = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.content_spacing), 4294967296L);
                    long digit2LineHeight = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.digit1_line_height), 4294967296L);
                    long digit2Color = AppTheme.m(impl, R.color.scan_background);
                    ComposeModifier digit2Base = androidx.compose.foundation.layout.c_2.j(TestTagKt.a(baseModifier, "otp_digit_2"), padding);
                    ComposeModifier digit2Mod = androidx.compose.foundation.layout.c_2.p(BackgroundKt.b(digit2Base, ((w_2) impl.consume(themeKey)).a, m0.e_2.a(digitSpacing)), 2);
                    AppTheme.d(new CshTextProps(digit2Size, otpDigit2, null, null, digit2Color, new TextUnitValue(digit2LineHeight), 3, digit2Mod, 908), impl, 8);
                    String otpDigit3 = ((CecUiState) uiState.getValue()).otpDigit3;
                    long digit3Size = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.content_spacing), 4294967296L);
                    long digit3LineHeight = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.digit1_line_height), 4294967296L);
                    long digit3Color = AppTheme.m(impl, R.color.scan_background);
                    ComposeModifier digit3Base = androidx.compose.foundation.layout.c_2.j(TestTagKt.a(baseModifier, "otp_digit_3"), padding);
                    ComposeModifier digit3Mod = androidx.compose.foundation.layout.c_2.p(BackgroundKt.b(digit3Base, ((w_2) impl.consume(themeKey)).a, m0.e_2.a(digitSpacing)), 2);
                    AppTheme.d(new CshTextProps(digit3Size, otpDigit3, null, null, digit3Color, new TextUnitValue(digit3LineHeight), 3, digit3Mod, 908), impl, 8);
                    String otpDigit4 = ((CecUiState) uiState.getValue()).otpDigit4;
                    long digit4Size = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.content_spacing), 4294967296L);
                    long digit4LineHeight = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.digit1_line_height), 4294967296L);
                    long digit4Color = AppTheme.m(impl, R.color.scan_background);
                    ComposeModifier digit4Base = androidx.compose.foundation.layout.c_2.j(TestTagKt.a(baseModifier, "otp_digit_4"), padding);
                    ComposeModifier digit4Mod = androidx.compose.foundation.layout.c_2.p(BackgroundKt.b(digit4Base, ((w_2) impl.consume(themeKey)).a, m0.e_2.a(digitSpacing)), 2);
                    AppTheme.d(new CshTextProps(digit4Size, otpDigit4, null, null, digit4Color, new TextUnitValue(digit4LineHeight), 3, digit4Mod, 908), impl, 8);
                    String otpDigit5 = ((CecUiState) uiState.getValue()).otpDigit5;
                    long digit5Size = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.content_spacing), 4294967296L);
                    long digit5LineHeight = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.digit1_line_height), 4294967296L);
                    long digit5Color = AppTheme.m(impl, R.color.scan_background);
                    ComposeModifier digit5Base = androidx.compose.foundation.layout.c_2.j(TestTagKt.a(baseModifier, "otp_digit_5"), padding);
                    ComposeModifier digit5Mod = androidx.compose.foundation.layout.c_2.p(BackgroundKt.b(digit5Base, ((w_2) impl.consume(themeKey)).a, m0.e_2.a(digitSpacing)), 2);
                    AppTheme.d(new CshTextProps(digit5Size, otpDigit5, null, null, digit5Color, new TextUnitValue(digit5LineHeight), 3, digit5Mod, 908), impl, 8);
                    String otpDigit6 = ((CecUiState) uiState.getValue()).otpDigit6;
                    long digit6Size = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.content_spacing), 4294967296L);
                    long digit6LineHeight = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.digit1_line_height), 4294967296L);
                    long digit6Color = AppTheme.m(impl, R.color.scan_background);
                    ComposeModifier digit6Base = androidx.compose.foundation.layout.c_2.j(TestTagKt.a(baseModifier, "otp_digit_6"), padding);
                    ComposeModifier digit6Mod = androidx.compose.foundation.layout.c_2.p(BackgroundKt.b(digit6Base, ((w_2) impl.consume(themeKey)).a, m0.e_2.a(digitSpacing)), 2);
                    AppTheme.d(new CshTextProps(digit6Size, otpDigit6, null, null, digit6Color, new TextUnitValue(digit6LineHeight), 3, digit6Mod, 908), impl, 8);
                    // Closes the row node opened by W, so the six digits end up as its only
                    // children.
                    impl.p(true);
                }
                impl.p(false);
                // The timer text on ref5 is drawn whatever its content, even when zero-length.
                // timerText must be non-null, since the check below calls length() on it.
                String timerText = ((CecUiState) uiState.getValue()).timerText;
                long timerSize = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.timer_size), 4294967296L);
                long timerColor = AppTheme.m(impl, R.color.timer_color);
                ComposeModifier timerBase = TestTagKt.a(baseModifier, "qr_timer_txt");
                impl.S(1714113151);
                boolean timerChanged = impl.changed(contentWidth);
                Object cachedTimerBlock = impl.rememberedValue();
                if (timerChanged || cachedTimerBlock == emptyMarker) {
                    cachedTimerBlock = new ConstraintOffsetBlock(6, contentWidth);
                    impl.d0(cachedTimerBlock);
                }
                Function1 timerBlock = (Function1) cachedTimerBlock;
                impl.p(false);
                ComposeModifier timerModifier = ConstraintScope.constrainAs(timerBase, ref5, timerBlock);
                AppTheme.d(new CshTextProps(timerSize, timerText, null, null, timerColor, null, 0, timerModifier, 1004), impl, 8);
                impl.S(1714118841);
                // The timer label is added only when the timer text has at least one character;
                // otherwise it is skipped and ref6 gets no element. Its block is built from ref5,
                // the timer's ref, with digitSpacing.
                if (((CecUiState) uiState.getValue()).timerText.length() > 0) {
                    long timerLabelSize = AppHelpers.packFloatBits(EmptyResponseEmitter.r(impl, R.dimen.timer_size), 4294967296L);
                    long timerLabelColor = AppTheme.m(impl, R.color.label_color);
                    ComposeModifier timerLabelBase = TestTagKt.a(baseModifier, "timer_txt_label");
                    impl.S(1714134471);
                    boolean z2 = impl.changed(ref5) | impl.changed(digitSpacing);
                    Object cachedTimerLabelBlock = impl.rememberedValue();
                    if (z2 || cachedTimerLabelBlock == emptyMarker) {
                        cachedTimerLabelBlock = new ConstraintBlock(ref5, digitSpacing, 13);
                        impl.d0(cachedTimerLabelBlock);
                    }
                    Function1 timerLabelBlock = (Function1) cachedTimerLabelBlock;
                    impl.p(false);
                    ComposeModifier timerLabelModifier = ConstraintScope.constrainAs(timerLabelBase, ref6, timerLabelBlock);
                    AppTheme.c(new CshTextProps(timerLabelSize, null, null, Integer.valueOf(R.string.qr_timer_label), timerLabelColor, null, 0, timerLabelModifier, 998), impl, 8);
                }
                impl.p(false);
                // The divider passes 1.0f to c_2.c and rowSpacing to c_2.d, then gets the
                // text_field_text colour with G_2.a. Its block takes ref4 and contentWidth, so it
                // is built from the OTP row's ref even while that row is hidden.
                ComposeModifier dividerBase = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(TestTagKt.a(baseModifier, "divider_view"), 1.0f), rowSpacing);
                ComposeModifier dividerModifier = BackgroundKt.b(dividerBase, AppTheme.m(impl, R.color.text_field_text), G_2.a);
                impl.S(1714148098);
                boolean z3 = impl.changed(ref4) | impl.changed(contentWidth);
                Object cachedDividerBlock = impl.rememberedValue();
                if (z3 || cachedDividerBlock == emptyMarker) {
                    cachedDividerBlock = new ConstraintBlock(ref4, contentWidth, 14);
                    impl.d0(cachedDividerBlock);
                }
                Function1 dividerBlock = (Function1) cachedDividerBlock;
                impl.p(false);
                LayoutKit.a(ConstraintScope.constrainAs(dividerModifier, ref7, dividerBlock), impl, 0);
                // Closes the outer group opened with S(1588915123) before returning.
                impl.p(false);
                return unit;
            }
        }
    }

    /**
     * Builds the mode 1 instance, storing prefs in payload, model in label and uiState in
     * onAction. The default branch casts them back, so these slots must keep exactly these types.
     */
    public QrVerificationContent(Z_2 visibleState, ConstraintScope layoutScope, Function0 function, PreferenceUtils2 prefs, QrVerificationViewModel model, float contentWidth, float secondaryWidth, float digitSpacing, float rowSpacing, Z_2 uiState, float padding) {
        super(2);
        this.caseIndex = 1;
        this.visibleState = visibleState;
        this.layoutScope = layoutScope;
        this.payload = prefs;
        this.label = model;
        this.contentWidth = contentWidth;
        this.secondaryWidth = secondaryWidth;
        this.digitSpacing = digitSpacing;
        this.rowSpacing = rowSpacing;
        this.onAction = uiState;
        this.padding = padding;
    }
}
