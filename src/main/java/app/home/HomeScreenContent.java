/*
 * Renders the home screen's welcome content as a two-argument composable lambda that takes a
 * composer and a change mask. invoke picks one of two layouts by variant: variant 0 runs
 * composeStandardLayout, and every other value runs the inline boxed layout. Both paths follow the
 * same sequence. They may return early; otherwise they write Unit into unitState, take five
 * references from constraintScope, and place header text, subheader text, an image and further
 * content against those references. The get-started button appears only while showGetStartedState
 * holds true, and its click handler wraps the view model in a GetStartedClickLambda.
 */
package app.home;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.ui.platform.TestTagKt;

import b6.u0_2;

import app.button.ButtonProps;
import app.button.CshTextProps;

import homesteps.ConstraintSideLambda;
import homesteps.DiagnoScreens;
import homesteps.SpreadConstraintLambda;

import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import theme.AppTheme;

import app.ui.ButtonFunctions;
import in.dortavel.cec.app.R;

/**
 * Everything the layout needs is captured at construction, so invoke only receives the composer
 * and the mask from its caller.
 */
public final class HomeScreenContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Layout selector read by invoke: 0 gives composeStandardLayout, and any other int, such as 1
     * or -1, gives the boxed layout.
     */
    public final int variant;
    /**
     * Receives Unit at the start of every pass that does not return early, in both layouts, before
     * any reference is created.
     */
    public final Z_2 unitState;
    /**
     * Source of the five references each layout places; both branches call d() on it and then cast
     * c().y back to the same type to obtain them.
     */
    public final N1.h_2 constraintScope;
    public final HomeViewModel viewModel;
    /**
     * Read inside each layout; true adds the get-started button, while false leaves it out and the
     * other content still composes.
     */
    public final f1_2 showGetStartedState;

    /**
     * Stores the state holders, scope, view model and variant; the arity of two passed to super
     * matches the Composer and Number that invoke casts its arguments to.
     */
    public HomeScreenContent(Z_2 unitState, N1.h_2 constraintScope, Function0 onHelpersChanged, HomeViewModel viewModel, Z_2 showGetStarted, int variant) {
        super(2);
        this.variant = variant;
        this.unitState = unitState;
        this.constraintScope = constraintScope;
        this.viewModel = viewModel;
        this.showGetStartedState = showGetStarted;
    }

    /**
     * Builds the standard layout: header placed by CenterConstraints, subheader tied to the
     * header, image spread between the subheader and button references, divider chained to the
     * button reference, and the optional button. Returns Unit in every case, whether it skips or
     * composes.
     */
    private kotlin.Unit composeStandardLayout(HomeViewModel homeViewModel, Composer composer, int changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Only masks whose low two bits equal 2 may skip: with changed = 6, 6 & 3 = 2, so the
        // method returns early if x() is true; with changed = 7, 7 & 3 = 3, so it always runs the
        // full layout.
        if ((changed & 3) == 2) {
            ComposerImpl skippingComposer = (ComposerImpl) composer;
            if (skippingComposer.x()) {
                skippingComposer.N();
                return unit;
            }
        }
        // Set before any layout work, so it happens on every pass that does not return early.
        this.unitState.setValue(unit);
        N1.h_2 constraintScope = this.constraintScope;
        constraintScope.d();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.S(-1086934455);
        // The three dimensions are read once and reused below; spacing is an input to the change
        // checks of both the subheader and image constraints.
        float buttonMargin = u0_2.r(composerImpl, R.dimen.button_margin);
        float imageMargin = u0_2.r(composerImpl, R.dimen.image_margin);
        float spacing = u0_2.r(composerImpl, R.dimen.scan_subtitle_padding);
        // Five references are drawn in a fixed order; buttonRef is created even when the button is
        // hidden, since the image and divider constraints refer to it either way.
        N1.h_2 refs = (N1.h_2) constraintScope.c().y;
        N1.b_2 headerRef = refs.b();
        N1.b_2 subHeaderRef = refs.b();
        N1.b_2 imageRef = refs.b();
        N1.b_2 dividerRef = refs.b();
        N1.b_2 buttonRef = refs.b();
        CshTextProps headerProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
        H0.o_2 modifier = H0.o_2.a;
        H0.r_2 headerTag = TestTagKt.a(modifier, "hs_header_text");
        composerImpl.S(-173597640);
        // Header constraints have no inputs, so the shared CenterConstraints.INSTANCE is stored
        // only when the fetched value is the empty value and is reused afterwards.
        Object headerConstraints = composerImpl.H();
        V_2 empty = androidx.compose.runtime.j.a;
        if (headerConstraints == empty) {
            headerConstraints = CenterConstraints.INSTANCE;
            composerImpl.d0(headerConstraints);
        }
        Function1 headerConstrain = (Function1) headerConstraints;
        composerImpl.p(false);
        // The header modifier layers the test tag, then the constraint binding, then padding from
        // scan_subtitle_padding with a zero second value.
        H0.r_2 headerModifier = PaddingKt.f(N1.h_2.a(headerTag, headerRef, headerConstrain),
                u0_2.r(composerImpl, R.dimen.scan_subtitle_padding), 0.0F, 2);
        long headerColor = AppTheme.colorRes(composerImpl, R.color.reason_text_color);
        // copy overrides the blank props with the header_text_size size, the welcome_header
        // string, reason_text_color and the modifier built above.
        AppTheme.HeaderText(CshTextProps.copy(headerProps, e7.a_2.J(u0_2.r(composerImpl, R.dimen.header_text_size), 4294967296L), null, null,
                R.string.welcome_header, headerColor, null, 5, null, headerModifier, 934), composerImpl, 8);
        CshTextProps subHeaderProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
        H0.r_2 subHeaderTag = TestTagKt.a(modifier, "hs_sub_header_text");
        composerImpl.S(-173571858);
        // Both checks are joined with the non-short-circuit |, so each runs every time; a new
        // ConstraintBlock is made only if either reports true or the fetched value is empty.
        boolean subHeaderChanged = composerImpl.g(headerRef) | composerImpl.d(spacing);
        Object subHeaderConstraints = composerImpl.H();
        if (subHeaderChanged || subHeaderConstraints == empty) {
            // Built here with a trailing 0; the boxed layout builds the same class with 1 for its
            // subheader and 2 for its image.
            subHeaderConstraints = new ConstraintBlock(headerRef, spacing, 0);
            composerImpl.d0(subHeaderConstraints);
        }
        Function1 subHeaderConstrain = (Function1) subHeaderConstraints;
        composerImpl.p(false);
        H0.r_2 subHeaderModifier = PaddingKt.f(N1.h_2.a(subHeaderTag, subHeaderRef, subHeaderConstrain),
                u0_2.r(composerImpl, R.dimen.scan_subtitle_padding), 0.0F, 2);
        long subHeaderSize = e7.a_2.J(u0_2.r(composerImpl, R.dimen.content_spacing), 4294967296L);
        long subHeaderColor = AppTheme.colorRes(composerImpl, R.color.label_color);
        AppTheme.SubHeaderText(CshTextProps.copy(subHeaderProps, subHeaderSize, null, null, R.string.welcome_subheader, subHeaderColor, null, 5, null,
                subHeaderModifier, 934), composerImpl, 8);
        S0.b_2 painter = android.support.v4.media.session.e_2.E(R.drawable.ic_home_header, 6, composerImpl);
        H0.r_2 imageTag = TestTagKt.a(modifier, "hs_image");
        composerImpl.S(-173546344);
        // All four constructor arguments of SpreadConstraints are also inputs to the change check,
        // so none of them can differ from the stored object's without a rebuild.
        boolean imageChanged = composerImpl.g(subHeaderRef) | composerImpl.d(imageMargin) | composerImpl.g(buttonRef)
                | composerImpl.d(spacing);
        Object imageConstraints = composerImpl.H();
        if (imageChanged || imageConstraints == empty) {
            imageConstraints = new SpreadConstraints(subHeaderRef, imageMargin, buttonRef, spacing);
            composerImpl.d0(imageConstraints);
        }
        Function1 imageConstrain = (Function1) imageConstraints;
        composerImpl.p(false);
        // Draws the header drawable bound to imageRef through the spread constraints.
        android.support.v4.media.session.e_2.c(painter, null, N1.h_2.a(imageTag, imageRef, imageConstrain), null, null, 0.0F,
                null, composerImpl, 48, 120);
        composerImpl.S(-173529923);
        boolean dividerChanged = composerImpl.g(buttonRef);
        Object dividerConstraints = composerImpl.H();
        if (dividerChanged || dividerConstraints == empty) {
            // The divider depends only on buttonRef, so its ChainConstraints is rebuilt only when
            // that reference's check reports true or nothing is stored.
            dividerConstraints = new ChainConstraints(buttonRef, 0);
            composerImpl.d0(dividerConstraints);
        }
        Function1 dividerConstrain = (Function1) dividerConstraints;
        composerImpl.p(false);
        T4.f_2.e(N1.h_2.a(modifier, dividerRef, dividerConstrain), 0.0F, null, composerImpl, 0, 6);
        composerImpl.S(-173522624);
        // When this is false, the button's constraints, props and click handler are never created
        // at all.
        if ((Boolean) this.showGetStartedState.getValue()) {
            long buttonTextSize = e7.a_2.J(u0_2.r(composerImpl, R.dimen.scan_text_size_2), 4294967296L);
            // Text colour is taken from composerImpl.k rather than from a colour resource, unlike
            // the boxed layout, which uses option_selected.
            long contentColor = ((t0.w_2) composerImpl.k(t0.y_2.a)).a;
            float buttonRadius = u0_2.r(composerImpl, R.dimen.scan_spacing_7);
            H0.r_2 buttonTag = TestTagKt.a(modifier, "hs_get_started_btn");
            composerImpl.S(-173505644);
            boolean marginChanged = composerImpl.d(buttonMargin);
            Object buttonConstraints = composerImpl.H();
            if (marginChanged || buttonConstraints == empty) {
                // ConstraintOffsetBlock depends only on buttonMargin, which is checked on its own
                // before reuse.
                buttonConstraints = new ConstraintOffsetBlock(0, buttonMargin);
                composerImpl.d0(buttonConstraints);
            }
            Function1 buttonConstrain = (Function1) buttonConstraints;
            composerImpl.p(false);
            // Modifier chain from inside out: tag, constraint binding, size with fraction 1.0F, a
            // second size call from scan_title_padding, then padding from scan_subtitle_padding.
            H0.r_2 buttonModifier = PaddingKt.f(SizeKt.d(SizeKt.c(N1.h_2.a(buttonTag,
                    buttonRef, buttonConstrain), 1.0F), u0_2.r(composerImpl, R.dimen.scan_title_padding)), u0_2.r(composerImpl, R.dimen.scan_subtitle_padding), 0.0F, 2);
            // Props carry the home_start_button string, the text size, the colour wrapped in
            // O0.p_2, the radius from scan_spacing_7 and the modifier built above.
            ButtonProps buttonProps = new ButtonProps(null, null, R.string.home_start_button, buttonTextSize, new O0.p_2(contentColor), 0L, buttonModifier, null, false, null,
                    buttonRadius, 0.0F, 0.0F, 128867);
            composerImpl.S(-173489672);
            // The click handler depends only on the view model instance; a GetStartedClickLambda
            // with mode 0 is rebuilt only when that check reports true or nothing is stored.
            boolean modelChanged = composerImpl.i(homeViewModel);
            Object onClick = composerImpl.H();
            if (modelChanged || onClick == empty) {
                onClick = new GetStartedClickLambda(homeViewModel, 0);
                composerImpl.d0(onClick);
            }
            Function0 onGetStarted = (Function0) onClick;
            composerImpl.p(false);
            ButtonFunctions.Button(0L, buttonProps, onGetStarted, composerImpl, 0);
        }
        // These two p(false) calls pair with the S calls made before the button test and right
        // after the cast, so the count does not depend on whether the button is shown.
        composerImpl.p(false);
        composerImpl.p(false);
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each variant lays out the home screen differently
        switch (this.variant) {
            case 0:
                // Variant 0 passes the stored viewModel as an argument, whereas the boxed branch
                // reads this.viewModel directly when it builds its click handler.
                return composeStandardLayout(this.viewModel, (Composer) obj, ((Number) obj2).intValue());
            default:
                {
                    Composer composer = (Composer) obj;
                    // The mask is applied before the comparison: for obj2 = 6 the value becomes 2
                    // and skipping is possible; for 5 it becomes 1 and the layout runs.
                    int changed = ((Number) obj2).intValue() & 3;
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    if (changed == 2) {
                        ComposerImpl skippingComposer = (ComposerImpl) composer;
                        if (skippingComposer.x()) {
                            skippingComposer.N();
                            return unit;
                        }
                    }
                    this.unitState.setValue(unit);
                    N1.h_2 constraintScope = this.constraintScope;
                    constraintScope.d();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.S(583842370);
                    // Again five references, but boxRef and bottomRef take the place of the
                    // divider and button references, and the button here needs no reference of its
                    // own.
                    N1.h_2 refs = (N1.h_2) constraintScope.c().y;
                    N1.b_2 headerRef = refs.b();
                    N1.b_2 subHeaderRef = refs.b();
                    N1.b_2 boxRef = refs.b();
                    N1.b_2 imageRef = refs.b();
                    N1.b_2 bottomRef = refs.b();
                    // boxMargin from text_spacing is passed to SpreadConstraintLambda together
                    // with subHeaderRef and imageRef.
                    float boxMargin = u0_2.r(composerImpl, R.dimen.text_spacing);
                    float imageMargin = u0_2.r(composerImpl, R.dimen.image_margin);
                    float spacing = u0_2.r(composerImpl, R.dimen.scan_subtitle_padding);
                    CshTextProps headerProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                    composerImpl.S(295939440);
                    Object headerConstraints = composerImpl.H();
                    V_2 empty = androidx.compose.runtime.j.a;
                    if (headerConstraints == empty) {
                        // The header uses ConstraintSideLambda.TopConstraint and, unlike the
                        // standard layout, carries no test tag.
                        headerConstraints = ConstraintSideLambda.TopConstraint;
                        composerImpl.d0(headerConstraints);
                    }
                    Function1 headerConstrain = (Function1) headerConstraints;
                    composerImpl.p(false);
                    H0.o_2 modifier = H0.o_2.a;
                    H0.r_2 headerModifier = PaddingKt.f(N1.h_2.a(modifier, headerRef, headerConstrain),
                            u0_2.r(composerImpl, R.dimen.scan_subtitle_padding), 0.0F, 2);
                    long headerLineHeight = e7.a_2.J(u0_2.r(composerImpl, R.dimen.header_line_height_2), 4294967296L);
                    long headerColor = AppTheme.colorRes(composerImpl, R.color.reason_text_color);
                    // Adds a line height from header_line_height_2, wrapped in H1.o_2, which the
                    // standard header leaves null.
                    AppTheme.HeaderText(CshTextProps.copy(headerProps, e7.a_2.J(u0_2.r(composerImpl, R.dimen.header_text_size), 4294967296L), null, null, R.string.welcome_header, headerColor,
                            new H1.o_2(headerLineHeight), 5, null, headerModifier, 902), composerImpl, 8);
                    CshTextProps subHeaderProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                    composerImpl.S(295968307);
                    boolean subHeaderChanged = composerImpl.g(headerRef) | composerImpl.d(spacing);
                    Object subHeaderConstraints = composerImpl.H();
                    if (subHeaderChanged || subHeaderConstraints == empty) {
                        subHeaderConstraints = new ConstraintBlock(headerRef, spacing, 1);
                        composerImpl.d0(subHeaderConstraints);
                    }
                    Function1 subHeaderConstrain = (Function1) subHeaderConstraints;
                    composerImpl.p(false);
                    H0.r_2 subHeaderModifier = PaddingKt.f(N1.h_2.a(modifier, subHeaderRef, subHeaderConstrain),
                            u0_2.r(composerImpl, R.dimen.scan_subtitle_padding), 0.0F, 2);
                    long subHeaderSize = e7.a_2.J(u0_2.r(composerImpl, R.dimen.content_spacing), 4294967296L);
                    long subHeaderColor = AppTheme.colorRes(composerImpl, R.color.label_color);
                    AppTheme.SubHeaderText(CshTextProps.copy(subHeaderProps, subHeaderSize, null, null, R.string.welcome_subheader, subHeaderColor, null, 5, null,
                            subHeaderModifier, 934), composerImpl, 8);
                    // boxBase starts from SizeKt.o on the bare modifier; after the constraint
                    // binding, one padding value from scan_subtitle_padding is applied with the
                    // other three zero.
                    H0.r_2 boxBase = SizeKt.o(modifier);
                    composerImpl.S(295989926);
                    boolean boxChanged = composerImpl.g(subHeaderRef) | composerImpl.d(boxMargin) | composerImpl.g(imageRef);
                    Object boxConstraints = composerImpl.H();
                    if (boxChanged || boxConstraints == empty) {
                        // The box constraint refers to imageRef while the image constraint refers
                        // to boxRef, so the two are positioned relative to each other.
                        boxConstraints = new SpreadConstraintLambda(subHeaderRef, boxMargin, imageRef);
                        composerImpl.d0(boxConstraints);
                    }
                    Function1 boxConstrain = (Function1) boxConstraints;
                    composerImpl.p(false);
                    H0.r_2 boxModifier = PaddingKt.h(N1.h_2.a(boxBase, boxRef, boxConstrain),
                            u0_2.r(composerImpl, R.dimen.scan_subtitle_padding), 0.0F, 0.0F, 0.0F, 14);
                    H0.i_2 boxAlignment = H0.d_2.x;
                    // Emit a box layout node hosting the inner content
                    d1.K_2 boxPolicy = g0.o_2.d(boxAlignment, false);
                    // composerImpl.P is captured before the node is set up; it is written to the
                    // node only when O is set or the value fetched from the composer differs from
                    // it.
                    int boxKeyHash = composerImpl.P;
                    m0_2 boxLocals = composerImpl.m();
                    H0.r_2 boxMaterialized = H0.a_2.c(boxModifier, composerImpl);
                    f1.z createNode = f1.i_2.b;
                    composerImpl.W();
                    // Branches on O: createNode is passed to l when it is set, otherwise g0 is
                    // called; the same createNode is reused for the bottom box.
                    if (composerImpl.O) {
                        composerImpl.l(createNode);
                    } else {
                        composerImpl.g0();
                    }
                    f1.h_2 setMeasurePolicy = f1.i_2.f;
                    // Measure policy, locals, key hash and modifier are applied in that order, and
                    // the same four setters are reused for the bottom box below.
                    androidx.compose.runtime.u_2.B(setMeasurePolicy, composerImpl, boxPolicy);
                    f1.h_2 setLocals = f1.i_2.e;
                    androidx.compose.runtime.u_2.B(setLocals, composerImpl, boxLocals);
                    f1.h_2 setKeyHash = f1.i_2.i;
                    if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.H(), boxKeyHash)) {
                        X0.a_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
                    }
                    f1.h_2 setModifier = f1.i_2.c;
                    androidx.compose.runtime.u_2.B(setModifier, composerImpl, boxMaterialized);
                    // DiagnoContent is the only call between this box's setup and p(true).
                    DiagnoScreens.DiagnoContent(composerImpl, 0);
                    composerImpl.p(true);
                    S0.b_2 painter = android.support.v4.media.session.e_2.E(R.drawable.ic_home_header, 6, composerImpl);
                    H0.i_2 imageAlignment = H0.d_2.y;
                    // The image spans fraction 1.0F and is aligned with H0.d_2.y, while both boxes
                    // use H0.d_2.x.
                    H0.r_2 imageBase = SizeKt.c(modifier, 1.0F);
                    composerImpl.S(296015311);
                    boolean imageChanged = composerImpl.g(boxRef) | composerImpl.d(imageMargin);
                    Object imageConstraints = composerImpl.H();
                    if (imageChanged || imageConstraints == empty) {
                        // Image constraints are built with mode 2 from boxRef and imageMargin,
                        // both of which are checked before reuse.
                        imageConstraints = new ConstraintBlock(boxRef, imageMargin, 2);
                        composerImpl.d0(imageConstraints);
                    }
                    Function1 imageConstrain = (Function1) imageConstraints;
                    composerImpl.p(false);
                    android.support.v4.media.session.e_2.c(painter, null, N1.h_2.a(imageBase, imageRef, imageConstrain), imageAlignment, d1.i_2.e, 0.0F,
                            null, composerImpl, 27696, 96);
                    composerImpl.S(296025862);
                    Object bottomConstraints = composerImpl.H();
                    // The bottom box uses BottomConstraint, stored once like the header's
                    // TopConstraint, since neither has inputs.
                    if (bottomConstraints == empty) {
                        bottomConstraints = ConstraintSideLambda.BottomConstraint;
                        composerImpl.d0(bottomConstraints);
                    }
                    Function1 bottomConstrain = (Function1) bottomConstraints;
                    composerImpl.p(false);
                    H0.r_2 bottomBackground = BackgroundKt.b(SizeKt.c(N1.h_2.a(modifier,
                            bottomRef, bottomConstrain), 1.0F), O0.p_2.e, O0.G_2.a);
                    float verticalPadding = u0_2.r(composerImpl, R.dimen.vertical_padding);
                    // Padding takes tnc_header_padding and vertical_padding as its two values, on
                    // top of the background and the width fraction.
                    H0.r_2 bottomModifier = PaddingKt.e(bottomBackground, u0_2.r(composerImpl, R.dimen.tnc_header_padding), verticalPadding);
                    // Emit the bottom box that holds the button
                    d1.K_2 bottomPolicy = g0.o_2.d(boxAlignment, false);
                    int bottomKeyHash = composerImpl.P;
                    m0_2 bottomLocals = composerImpl.m();
                    H0.r_2 bottomMaterialized = H0.a_2.c(bottomModifier, composerImpl);
                    composerImpl.W();
                    if (composerImpl.O) {
                        composerImpl.l(createNode);
                    } else {
                        composerImpl.g0();
                    }
                    androidx.compose.runtime.u_2.B(setMeasurePolicy, composerImpl, bottomPolicy);
                    androidx.compose.runtime.u_2.B(setLocals, composerImpl, bottomLocals);
                    if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.H(), bottomKeyHash)) {
                        X0.a_2.v(bottomKeyHash, composerImpl, bottomKeyHash, setKeyHash);
                    }
                    androidx.compose.runtime.u_2.B(setModifier, composerImpl, bottomMaterialized);
                    composerImpl.S(2088021052);
                    // The button sits inside the bottom box and, unlike in the standard layout,
                    // has no constraint or padding of its own; only its test tag is the same.
                    if ((Boolean) this.showGetStartedState.getValue()) {
                        long buttonTextSize = e7.a_2.J(u0_2.r(composerImpl, R.dimen.button_text_size), 4294967296L);
                        long buttonTextColor = AppTheme.colorRes(composerImpl, R.color.option_selected);
                        float buttonRadius = u0_2.r(composerImpl, R.dimen.scan_spacing_7);
                        H0.r_2 buttonModifier = SizeKt.d(SizeKt.c(TestTagKt.a(modifier,
                                "hs_get_started_btn"), 1.0F), u0_2.r(composerImpl, R.dimen.scan_title_padding));
                        ButtonProps buttonProps = new ButtonProps(null, null, R.string.home_start_button, buttonTextSize, new O0.p_2(buttonTextColor), 0L, buttonModifier, null, false, null,
                                buttonRadius, 0.0F, 0.0F, 128867);
                        composerImpl.S(2088043518);
                        // The click handler is built with mode 1 from this.viewModel and is
                        // rebuilt only when the instance check reports true or nothing is stored.
                        HomeViewModel model = this.viewModel;
                        boolean modelChanged = composerImpl.i(model);
                        Object onClick = composerImpl.H();
                        if (modelChanged || onClick == empty) {
                            onClick = new GetStartedClickLambda(model, 1);
                            composerImpl.d0(onClick);
                        }
                        Function0 onGetStarted = (Function0) onClick;
                        composerImpl.p(false);
                        ButtonFunctions.Button(0L, buttonProps, onGetStarted, composerImpl, 0);
                    }
                    // These three calls pair, in order, with the S call before the button test,
                    // the bottom box's setup, and the S call made at 583842370.
                    composerImpl.p(false);
                    composerImpl.p(true);
                    composerImpl.p(false);
                    return unit;
                }
        }
    }
}
