/*
 * Composes one of two screens inside a constraint layout scope, chosen by which constructor ran.
 * Variant 0 shows a restriction notice: a heading, an icon from a local drawable or a URL, a
 * description and an exit button. Each of its texts comes from the Bundle when present and
 * non-blank, and from string resources otherwise. Variant 1 shows a manual entry column with a
 * title, a text field and a Continue button. Both variants write the remeasure state, reset the
 * scope and create fresh references before emitting content, and they close every composer group
 * and node they open.
 */
package app.ui.cec;

import modifier.Alignment;
import modifier.AlignmentCompanion;
import sync.singleflight.ComposeModifier;
import modifier.ModifierCompanion;
import modifier.ModifierMaterializer;

import kotlin.jvm.functions.Function2;

import constraint.ConstrainedRef;
import N1.ConstrainedLayoutReferences;
import N1.ConstraintScope;

import app.button.ButtonProps;
import app.button.CshTextProps;
import app.button.TextFieldProps;

import theme.AppTheme;

import b6.u0_2;

import app.layout.ContentScale;
import app.layout.ContentScales;

import node.ComposeNodeCompanion;
import node.NodeFactoryLambda;

import foundation.Arrangement;
import foundation.ColumnMeasurePolicyKt;
import foundation.MeasurePolicy;
import g0.K_2;

import O0.p_2;

import kotlin.text.StringsKt;

import material.ContentColor;
import material.RelativeVerticalTo;

import imagecompose.AsyncImageKt;
import imagecompose.ImageDefaults;
import imagecompose.LocalImageLoader;

import coil.ImageLoader;
import imageloader.ImageLoaderSingleton;

import coil.request.ImageRequest;

import app.cec.screens.CecImeiDialogUi;

import app.home.ChainConstraints;
import app.home.ConstraintOffsetBlock;

import cec.scanning.ConstraintSetup;

import app.compat.AppLog;

import app.ui.ButtonFunctions;

import app.util2.AppHelpers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.u_2;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.TestTagKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.e_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import in.dortavel.cec.app.R;

public final class CecScanScreen extends Lambda implements Function2 {
    /**
     * Fixed by the constructor: 0 for the restriction screen, 1 for the manual entry screen.
     */
    public final int variant;
    public final Z_2 remeasureState;
    public final ConstraintScope scope;
    /**
     * A Bundle of optional overrides in variant 0, the current text field value as a String in
     * variant 1.
     */
    public final Object argument;
    /**
     * Invoked by the exit button in variant 0 and by the Continue button in variant 1.
     */
    public final Function0 onAction;
    /**
     * A Context used to build the image request in variant 0, the text change callback in variant
     * 1.
     */
    public final Object extra;

    /**
     * Builds the restriction screen. The Bundle may be null, in which case every text falls back
     * to its string resource and the local icon is drawn.
     */
    public CecScanScreen(Z_2 mutableState, ConstraintScope constraintScope, Function0 function0, Bundle bundle, Function0 function02, Context context) {
        super(2);
        this.variant = 0;
        this.remeasureState = mutableState;
        this.scope = constraintScope;
        this.argument = bundle;
        this.onAction = function02;
        this.extra = context;
    }

    /**
     * Builds the manual entry screen. str is shown as the field's value and function1 receives
     * edits.
     */
    public CecScanScreen(Z_2 mutableState, ConstraintScope constraintScope, Function0 function0, String str, Function1 function1, Function0 function02) {
        super(2);
        this.variant = 1;
        this.remeasureState = mutableState;
        this.scope = constraintScope;
        this.argument = str;
        this.extra = function1;
        this.onAction = function02;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the flags equal 2 and the composer is skipping, nothing
                // is emitted and the previous output stays. For example, flags 6 give 6 & 3 = 2
                // and may skip, while 7 gives 3 and always composes.
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Written on every pass that is not skipped, ahead of the reset and the new
                    // references, so readers of this state see a write each time the constraints
                    // are rebuilt.
                    this.remeasureState.setValue(Unit.INSTANCE);
                    this.scope.getClass();
                    // Clears what the previous pass left in the scope before any reference is
                    // made, so the references below start from the same state on each pass.
                    this.scope.reset();
                    ConstraintScope constraintScope = this.scope;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-555455929);

                    // Four references, in creation order: heading, icon box, description and exit
                    // button. The constraint blocks below refer to them by these roles.
                    ConstrainedLayoutReferences holder = constraintScope.createRefs();
                    ConstrainedRef reference1 = ((ConstraintScope) holder.value).createRef();
                    ConstrainedRef reference2 = ((ConstraintScope) holder.value).createRef();
                    ConstrainedRef reference3 = ((ConstraintScope) holder.value).createRef();
                    ConstrainedRef reference4 = ((ConstraintScope) holder.value).createRef();
                    // Read once and used both for the heading's offset block and for the
                    // description's padding.
                    float lmargin = u0_2.r(composerImpl, R.dimen.lmargin);
                    // The replace group brackets the title choice so the composer records which
                    // branch ran.
                    composerImpl.startReplaceGroup(1367557062);
                    String str;
                    // Falls back to the resource text when the Bundle is null, lacks the key or
                    // holds a blank value. For example, a title of three spaces makes isBlank
                    // true, so the resource string is shown.
                    if (((Bundle) this.argument) == null || (str = ((Bundle) this.argument).getString("sdk_restrict_title")) == null || StringsKt.isBlank(str)) {
                        str = Zf.a_2.s(composerImpl, R.string.sdk_restrict_title);
                    } else {
                        // The key is read again here, and checkNotNull throws if that read returns
                        // null.
                        str = ((Bundle) this.argument).getString("sdk_restrict_title");
                        Intrinsics.checkNotNull(str);
                    }
                    composerImpl.end(false);
                    long lp = AppHelpers.packFloatBits(u0_2.r(composerImpl, R.dimen.scan_text_size_2), 4294967296L);
                    ModifierCompanion modifierCompanion1 = ModifierCompanion.instance;
                    // Sentinel that rememberedValue returns for a slot with nothing stored yet.
                    // Each remember block below compares against it to detect the first
                    // composition.
                    Object obj3 = j.a;

                    ComposeModifier m1 = TestTagKt.testTag(modifierCompanion1, "blocked_heading_txt");
                    composerImpl.startReplaceGroup(1367577895);
                    // The offset block is rebuilt only on first composition or when the margin
                    // changes. Otherwise the stored instance is reused.
                    boolean areEqual1 = composerImpl.changed(lmargin);
                    Object cm1 = composerImpl.rememberedValue();
                    if (areEqual1 || cm1 == obj3) {
                        cm1 = new ConstraintOffsetBlock(2, lmargin);
                        composerImpl.updateRememberedValue(cm1);
                    }
                    composerImpl.end(false);
                    ComposeModifier m2 = ConstraintScope.constrainAs(m1, reference1, (Function1) cm1);

                    AppTheme.CshText(new CshTextProps(lp, str, null, null, 0L, null, 5, m2, 956), composerImpl, 8);


                    ComposeModifier m3 = SizeKt.k(modifierCompanion1, u0_2.r(composerImpl, R.dimen.scanning_icon_size), u0_2.r(composerImpl, R.dimen.scan_margin_small));


                    composerImpl.startReplaceGroup(1367595424);
                    // The non-short-circuit | makes both changed calls run every time. Each call
                    // reads and records its own composer slot, so skipping the second would shift
                    // the slots read afterwards.
                    boolean areEqual2 =
                            composerImpl.changed(reference1) | composerImpl.changed(reference3);
                    Object cm2 = composerImpl.rememberedValue();
                    if (areEqual2 || cm2 == obj3) {
                        // Places the icon box between the heading's bottom and the description's
                        // top and spans it to the parent's start and end.
                        cm2 = new CallbackLambda(0, reference1, reference3);
                        composerImpl.updateRememberedValue(cm2);
                    }
                    composerImpl.end(false);
                    ComposeModifier m4 = ConstraintScope.constrainAs(m3, reference2, (Function1) cm2);

                    // Measure policy aligned to top start. The icon inside overrides its own
                    // alignment to center start.
                    d1.K_2 lmeasure = g0.o_2.d(AlignmentCompanion.topStart, false);
                    int hash1 = composerImpl.compoundKeyHash;
                    m0_2 nodeList1 = composerImpl.currentCompositionLocalMap();
                    ComposeModifier rez2 = ModifierMaterializer.materialize(m4, composerImpl);
                    f1.j.V.getClass();
                    NodeFactoryLambda supplier1 = ComposeNodeCompanion.factory;
                    // The box node is emitted by hand in this order: start the node, create it on
                    // insertion or reuse the existing one, apply measure policy and locals, update
                    // the key hash, then set the modifier. The node closes with end(true) after
                    // the icon branch.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(supplier1);
                    } else {
                        composerImpl.useNode();
                    }
                    f1.h_2 composeNodeScope1 = CecImeiDialogUi.applyLayoutState(f1.j.V, composerImpl, lmeasure, composerImpl, nodeList1);
                    // The key hash is written only on insertion or when the stored value differs,
                    // which avoids a repeated write on each recomposition.
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), hash1)) {
                        E.p_2.o(composeNodeScope1, hash1, composerImpl, hash1);
                    }
                    u_2.B(ComposeNodeCompanion.setModifier, composerImpl, rez2);
                    Bundle bundle2 = (Bundle) this.argument;
                    String str2;
                    // A non-blank image URL in the Bundle selects a remote image. Otherwise the
                    // local scan device drawable is drawn directly, aligned center start in the
                    // box.
                    if (bundle2 == null || (str2 = bundle2.getString("sdk_restrict_img_url")) == null || StringsKt.isBlank(str2)) {
                        composerImpl.startReplaceGroup(1544799141);
                        e_2.c(e_2.E(R.drawable.ic_scan_device, 0, composerImpl), null, SizeKt.p(BoxScopeInstance.INSTANCE.align(modifierCompanion1, AlignmentCompanion.centerStart), 3), null, null, 0.0f, null, composerImpl, 48, 120);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(1543987530);
                        str2 = ((Bundle) this.argument).getString("sdk_restrict_img_url");
                        // The same local drawable serves as placeholder, so the icon shown before
                        // the remote image arrives matches the fallback branch.
                        Drawable obj4 = ((Context) this.extra).getDrawable(R.drawable.ic_scan_device);

                        ImageRequest.Builder iconrb = new ImageRequest.Builder((Context) this.extra);
                        iconrb.data(str2);
                        iconrb.placeholder(obj4);
                        // A zero crossfade duration makes the loaded image replace the placeholder
                        // without a fade.
                        iconrb.crossfade(0);
                        ImageRequest iconr = iconrb.build();

                        ContentScale finalContentScale1 = ContentScales.fit;
                        Alignment cs = AlignmentCompanion.centerStart;
                        ComposeModifier m5 = SizeKt.p(BoxScopeInstance.INSTANCE.align(modifierCompanion1, cs), 3);

                        composerImpl.startReplaceableGroup(-941517612);
                        ImageDefaults defaultComposeUiRegistry1 = ImageDefaults.noTransform;
                        // A loader supplied through the composition local takes precedence. The
                        // shared loader is used only when none is provided.
                        ImageLoader imageLoader = (ImageLoader) composerImpl.consume(LocalImageLoader.current);

                        // Fall back to the shared loader, creating it once under the lock
                        if (imageLoader == null) {
                            Context context1 = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
                            imageLoader = ImageLoaderSingleton.instance;
                            if (imageLoader == null) {
                                synchronized (ImageLoaderSingleton.lock) {
                                    // Read again under the lock because another thread may have
                                    // set the instance after the unlocked check. This keeps one
                                    // loader in the static field.
                                    imageLoader = ImageLoaderSingleton.instance;
                                    if (imageLoader == null) {
                                        context1.getApplicationContext();
                                        imageLoader = ImageLoaderSingleton.newImageLoader(context1);
                                        ImageLoaderSingleton.instance = imageLoader;
                                    }
                                }
                            }
                        }
                        AsyncImageKt.AsyncImage(iconr, imageLoader, m5, defaultComposeUiRegistry1, cs, finalContentScale1, composerImpl, 12583480 | 0 << 15, 0);

                        // This end closes the group opened for the image call, and the next end
                        // closes the remote image branch group.
                        composerImpl.end(false);

                        composerImpl.end(false);

                    }
                    // Closes the box node opened by startNode, so whichever icon branch ran
                    // becomes its child.
                    composerImpl.end(true);
                    composerImpl.startReplaceGroup(1367647193);
                    Bundle bundle3 = (Bundle) this.argument;
                    String str3;
                    // Same fallback rule as the title, applied to the description key and
                    // resource.
                    if (bundle3 == null || (str3 = bundle3.getString("sdk_restrict_description")) == null || StringsKt.isBlank(str3)) {
                        str3 = Zf.a_2.s(composerImpl, R.string.sdk_restrict_description);
                    } else {
                        str3 = ((Bundle) this.argument).getString("sdk_restrict_description");
                        Intrinsics.checkNotNull(str3);
                    }
                    composerImpl.end(false);
                    long m34 = AppHelpers.packFloatBits(u0_2.r(composerImpl, R.dimen.scan_text_size_2), 4294967296L);

                    ComposeModifier m6 = TestTagKt.testTag(ModifierCompanion.instance, "restricted_text");
                    composerImpl.startReplaceGroup(1367667369);
                    // Keyed on reference4 because the description's block is built from the exit
                    // button reference and must be rebuilt if that reference changes.
                    boolean areEqual4 = composerImpl.changed(reference4);
                    Object cm4 = composerImpl.rememberedValue();
                    if (areEqual4 || cm4 == obj3) {
                        cm4 = new ChainConstraints(reference4, 3);
                        composerImpl.updateRememberedValue(cm4);
                    }
                    composerImpl.end(false);
                    // The description is constrained as reference3 and padded by lmargin, the same
                    // margin the heading's offset block uses.
                    ComposeModifier paddingValues3 = PaddingKt.d(ConstraintScope.constrainAs(m6, reference3, (Function1) cm4), lmargin);
                    AppTheme.CshDescription(new CshTextProps(m34, str3, null, null, 0L, null, 0, paddingValues3, 1020), composerImpl, 8);
                    composerImpl.startReplaceGroup(1367675026);

                    Bundle bundle4 = (Bundle) this.argument;
                    String str4;
                    // The button text follows the same fallback rule, using the button text key.
                    if (bundle4 == null || (str4 = bundle4.getString("sdk_restrict_btn_txt")) == null || StringsKt.isBlank(str4)) {
                        str4 = Zf.a_2.s(composerImpl, R.string.sdk_restrict_button);
                    } else {
                        str4 = ((Bundle) this.argument).getString("sdk_restrict_btn_txt");
                        Intrinsics.checkNotNull(str4);
                    }
                    composerImpl.end(false);
                    float dimen7 = u0_2.r(composerImpl, R.dimen.scan_spacing_7);

                    ComposeModifier m7 = TestTagKt.testTag(ModifierCompanion.instance, "exit_btn");
                    composerImpl.startReplaceGroup(1367693630);
                    Object cm5 = composerImpl.rememberedValue();
                    // ExitConstraints holds no inputs, so it is remembered without keys and stored
                    // once.
                    if (cm5 == obj3) {
                        cm5 = ExitConstraints.INSTANCE;
                        composerImpl.updateRememberedValue(cm5);
                    }
                    composerImpl.end(false);
                    // The exit button is constrained as reference4, which pins it to the parent's
                    // bottom, and is then stretched to full width.
                    ComposeModifier modifier = SizeKt.fillMaxWidth(ConstraintScope.constrainAs(m7, reference4, (Function1) cm5), 1.0f);
                    H0.r_2 m8 = PaddingKt.d(modifier, u0_2.r(composerImpl, R.dimen.m8));
                    ButtonProps button1 = new ButtonProps(str4, null, null, 0L, null, 0L, m8, null, false, null, dimen7, 0.0f, 0.0f, 128894);

                    composerImpl.startReplaceGroup(1367704435);
                    // A new wrapper is stored only when onAction changes. Otherwise the button
                    // receives the same callback instance across recompositions.
                    boolean areEqual5 = composerImpl.changed(this.onAction);
                    Object cm6 = composerImpl.rememberedValue();
                    if (areEqual5 || cm6 == obj3) {
                        cm6 = new InvokeWrapper(this.onAction, 0);
                        composerImpl.updateRememberedValue(cm6);
                    }
                    composerImpl.end(false);
                    Function0 button = (Function0) cm6;

                    ButtonFunctions.Button(0L, button1, button, composerImpl, 0);
                    // Closes the replace group opened right after the scope was reset.
                    composerImpl.end(false);

                    this.scope.getClass();

                }
                return Unit.INSTANCE;
            // Reached for variant 1, the only other value the constructors set.
            default:
                Unit unit1 = Unit.INSTANCE;
                Composer composer1 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer1).getSkipping()) {
                    ((ComposerImpl) composer1).skipToGroupEnd();
                } else {
                    // Same order as variant 0: write the state, reset the scope, then create a
                    // single reference for the whole column.
                    this.remeasureState.setValue(unit1);
                    ConstraintScope constraintScope = this.scope;
                    constraintScope.getClass();
                    constraintScope.reset();
                    ComposerImpl composerImpl = (ComposerImpl) composer1;
                    composerImpl.startReplaceGroup(1901747722);
                    ConstrainedLayoutReferences holder = constraintScope.createRefs();
                    ConstrainedRef reference = ((ConstraintScope) holder.value).createRef();
                    ModifierCompanion modifierCompanion2 = ModifierCompanion.instance;
                    composerImpl.startReplaceGroup(476988752);
                    Object cm7 = composerImpl.rememberedValue();
                    // The fallback block is a fixed value, so it is remembered once with no keys.
                    if (cm7 == j.a) {
                        cm7 = ConstraintSetup.fallbackLayout;
                        composerImpl.updateRememberedValue(cm7);
                    }
                    composerImpl.end(false);

                    // The column is constrained as the single reference, then padded by the
                    // subtitle padding dimension.
                    ComposeModifier m86 = PaddingKt.d(ConstraintScope.constrainAs(modifierCompanion2, reference, (Function1) cm7), u0_2.r(composerImpl, R.dimen.scan_subtitle_padding));

                    // Children are stacked from the top and centered horizontally.
                    MeasurePolicy columnMeasureRes = ColumnMeasurePolicyKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.centerHorizontally, composerImpl, 0);
                    int hash2 = composerImpl.compoundKeyHash;
                    m0_2 nodeList2 = composerImpl.currentCompositionLocalMap();
                    ComposeModifier rez3 = ModifierMaterializer.materialize(m86, composerImpl);
                    f1.j.V.getClass();
                    NodeFactoryLambda supplier2 = ComposeNodeCompanion.factory;
                    // Emits the column node with the same start, create-or-reuse, apply and
                    // set-modifier sequence as the icon box in variant 0.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(supplier2);
                    } else {
                        composerImpl.useNode();
                    }
                    f1.h_2 composeNodeScope2 = CecImeiDialogUi.applyLayoutState(f1.j.V, composerImpl, columnMeasureRes, composerImpl, nodeList2);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), hash2)) {
                        E.p_2.o(composeNodeScope2, hash2, composerImpl, hash2);
                    }
                    u_2.B(ComposeNodeCompanion.setModifier, composerImpl, rez3);

                    g0.d_2.a(SizeKt.d(ModifierCompanion.instance, u0_2.r(composerImpl, R.dimen.scan_value_spacing)), composerImpl);
                    long lc = AppHelpers.packFloatBits(u0_2.r(composerImpl, R.dimen.step1_line_height), 4294967296L);
                    ComposeModifier y224 = ModifierCompanion.instance;

                    ComposeModifier m18 = TestTagKt.testTag(y224, "manual_cec_title");
                    ComposeModifier rt = SizeKt.fillMaxWidth(m18, 1.0f);
                    // The title passes a resource ID with null text, so the text component
                    // resolves the string itself.
                    AppTheme.CshText(new CshTextProps(lc, null, null, Integer.valueOf(R.string.manual_cec_title), 0L, null, 0, rt, 1014), composerImpl, 8);
                    g0.d_2.a(SizeKt.d(ModifierCompanion.instance, u0_2.r(composerImpl, R.dimen.scan_section_spacing)), composerImpl);
                    long lc1 = AppHelpers.packFloatBits(u0_2.r(composerImpl, R.dimen.step_text_size), 4294967296L);
                    long sim = AppTheme.colorResource(composerImpl, R.color.sim_border);
                    long aaa = AppTheme.colorResource(composerImpl, R.color.option_unselected);
                    long xmodel = AppTheme.colorResource(composerImpl, R.color.scan_line);
                    float cs = u0_2.r(composerImpl, R.dimen.scan_spacing);
                    float dimen5 = u0_2.r(composerImpl, R.dimen.scan_spacing_5);
                    long sdf = AppTheme.colorResource(composerImpl, R.color.scan_background);
                    float pv3 = u0_2.r(composerImpl, R.dimen.scan_padding_vertical);
                    // Uses the same padding value on all four sides.
                    K_2 pv2 = new K_2(pv3, pv3, pv3, pv3);
                    ComposeModifier tf = ModifierCompanion.instance;
                    ComposeModifier scse = TestTagKt.testTag(tf, "cec_scan_text_field");
                    ComposeModifier m4x = SizeKt.fillMaxWidth(scse, 1.0f);
                    H0.r_2 m4xsdf = SizeKt.d(m4x, u0_2.r(composerImpl, R.dimen.scan_image_size));
                    // A controlled field: it shows argument and reports each edit to extra, so
                    // typed text appears only after the caller rebuilds this lambda with the new
                    // string.
                    AppLog.InputField(new TextFieldProps((String) this.argument, lc1, sim, null, new H1.f_2(cs), new p_2(xmodel), new p_2(sdf), dimen5, m4xsdf, true, pv2, "Eg. 446233", aaa, null, 1323214), (Function1) this.extra, composerImpl, 8);
                    long fddsds = AppHelpers.packFloatBits(u0_2.r(composerImpl, R.dimen.scan_text_size), 4294967296L);
                    float cs2 = u0_2.r(composerImpl, R.dimen.scan_spacing_2);
                    K_2 wefjwef = new K_2(cs2, cs2, cs2, cs2);
                    // The button color comes from the content color in the composition, not from a
                    // resource.
                    long colorvll = ((ContentColor) composerImpl.consume(RelativeVerticalTo.local)).value;
                    float mdfl = u0_2.r(composerImpl, R.dimen.scan_margin);
                    ComposeModifier poop = ModifierCompanion.instance;
                    ComposeModifier csdfsd = TestTagKt.testTag(poop, "cec_scan_continue_btn");
                    ComposeModifier mposop = SizeKt.fillMaxWidth(PaddingKt.h(csdfsd, 0.0f, u0_2.r(composerImpl, R.dimen.scan_padding_2), 0.0f, u0_2.r(composerImpl, R.dimen.scan_padding), 5), 1.0f);
                    H0.r_2 looh = SizeKt.d(mposop, u0_2.r(composerImpl, R.dimen.scan_image_size));

                    ButtonProps osdstids = new ButtonProps("Continue", null, null, fddsds, new p_2(colorvll), 0L, looh, wefjwef, false, null, mdfl, 0.0f, 0.0f, 128614);
                    // onAction is passed directly here, unlike variant 0, which wraps it in a
                    // remembered InvokeWrapper.
                    ButtonFunctions.Button(0L, osdstids, this.onAction, composerImpl, 0);
                    // end(true) closes the column node, and the following end(false) closes the
                    // replace group opened after the reset.
                    composerImpl.end(true);
                    composerImpl.end(false);
                }
                return unit1;
        }
    }
}
