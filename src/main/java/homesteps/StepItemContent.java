/*
 * Composes one step row inside a constraint layout: a round box holding the step number, with the
 * description text bound to a second reference. The shared recomposeSignal and layoutScope come
 * from DiagnoStep, which creates them once. Every run writes the signal and calls layoutScope.d()
 * before any reference is taken. Each constraint block is cached and rebuilt only when the
 * reference or margin it captures is flagged as changed.
 */
package homesteps;

import H0.o_2;
import H0.r_2;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u_2;

import b6.u0_2;

import d1.K_2;

import node.i_2;
import node.z;

import app.home.ChainConstraints;
import app.home.ConstraintBlock;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.button.CshTextProps;

import theme.AppTheme;
import in.dortavel.cec.app.R;

public final class StepItemContent extends Lambda implements Function2 {
    public final Z_2 recomposeSignal;
    public final N1.h_2 layoutScope;
    public final float spacing;
    public final String description;
    public final String stepNumber;

    public StepItemContent(Z_2 recomposeSignal, N1.h_2 layoutScope, Function0 onHelpersChanged, float spacing, String description, String stepNumber) {
        super(2);
        this.recomposeSignal = recomposeSignal;
        this.layoutScope = layoutScope;
        this.spacing = spacing;
        this.description = description;
        this.stepNumber = stepNumber;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // Only the low two bits count here. A value of 2 means unchanged, and if x() also holds,
        // N() is called and nothing is composed.
        int changed = ((Number) obj2).intValue() & 3;
        Unit unit = Unit.INSTANCE;
        if (changed == 2) {
            n_2 skippingComposer = (n_2) composer;
            if (skippingComposer.x()) {
                skippingComposer.N();
                return unit;
            }
        }
        // Written on every run that is not skipped, before d() is called on the scope, so the
        // tracker that DiagnoStep also gives to ConstraintMeasurePolicy sees each pass.
        this.recomposeSignal.setValue(unit);
        N1.h_2 constraintScope = this.layoutScope;
        constraintScope.d();
        n_2 composerImpl = (n_2) composer;
        composerImpl.S(-1379831482);
        N1.h_2 refs = (N1.h_2) constraintScope.c().y;
        // The two b() calls are taken in order: the first reference goes to the number box and the
        // second to the description. Each constraint block captures the other element's reference.
        N1.b_2 numberRef = refs.b();
        N1.b_2 descriptionRef = refs.b();
        float textMargin = u0_2.r(composerImpl, R.dimen.scan_subtitle_padding);
        float size = this.spacing;
        o_2 modifier = o_2.a;
        // The box is sized by spacing, which DiagnoContent fills with the qr_box_size dimension.
        // The connector offset in BehindDrawer comes from that same value.
        r_2 circleModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.j(modifier, size),
                AppTheme.colorResource(composerImpl, R.color.step_item_background), m0.e_2.a);
        composerImpl.S(-2122709294);
        boolean descriptionRefChanged = composerImpl.g(descriptionRef);
        Object rememberedNumberBlock = composerImpl.H();
        V_2 empty = j.a;
        // The cached ChainConstraints is reused unless descriptionRef is flagged as changed or
        // nothing has been stored yet.
        if (descriptionRefChanged || rememberedNumberBlock == empty) {
            rememberedNumberBlock = new ChainConstraints(descriptionRef, 1);
            composerImpl.d0(rememberedNumberBlock);
        }
        Function1 numberConstraints = (Function1) rememberedNumberBlock;
        composerImpl.p(false);
        r_2 numberModifier = N1.h_2.a(circleModifier, numberRef, numberConstraints);
        K_2 boxPolicy = g0.o_2.d(H0.d_2.B, false);
        int keyHash = composerImpl.P;
        m0_2 localMap = composerImpl.m();
        r_2 materializedModifier = H0.a_2.c(numberModifier, composerImpl);
        z nodeFactory = i_2.b;
        composerImpl.W();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.g0();
        }
        u_2.B(i_2.f, composerImpl, boxPolicy);
        u_2.B(i_2.e, composerImpl, localMap);
        f1.h_2 setKeyHash = i_2.i;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), Integer.valueOf(keyHash))) {
            X0.a_2.v(keyHash, composerImpl, keyHash, setKeyHash);
        }
        u_2.B(i_2.c, composerImpl, materializedModifier);
        CshTextProps numberProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
        long numberFontSize = e7.a_2.J(u0_2.r(composerImpl, R.dimen.label_size), 4294967296L);
        long numberColor = O0.p_2.e;
        // stepNumber, the label_size font value and color p_2.e are placed into a copy of the
        // default props before they reach BadgeText.
        AppTheme.BadgeText(CshTextProps.copy(numberProps, numberFontSize, this.stepNumber, null, null, numberColor, null, 0, null, null, 2028), composerImpl, 8);
        composerImpl.p(true);
        CshTextProps descriptionProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
        long descriptionColor = AppTheme.colorResource(composerImpl, R.color.reason_text_color);
        long descriptionFontSize = e7.a_2.J(u0_2.r(composerImpl, R.dimen.step_text_size), 4294967296L);
        r_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(modifier, u0_2.r(composerImpl, R.dimen.text_spacing), 0.0F, 0.0F, 0.0F, 14);
        composerImpl.S(-2122680151);
        boolean marginChanged = composerImpl.g(numberRef) | composerImpl.d(textMargin);
        Object rememberedDescriptionBlock = composerImpl.H();
        // Rebuilt when numberRef or textMargin is flagged, so a new scan_subtitle_padding value
        // produces a new ConstraintBlock.
        if (marginChanged || rememberedDescriptionBlock == empty) {
            rememberedDescriptionBlock = new ConstraintBlock(numberRef, textMargin, 3);
            composerImpl.d0(rememberedDescriptionBlock);
        }
        Function1 descriptionConstraints = (Function1) rememberedDescriptionBlock;
        composerImpl.p(false);
        r_2 descriptionModifier = N1.h_2.a(paddedModifier, descriptionRef, descriptionConstraints);
        // descriptionModifier carries both the text_spacing value and the constraint block, which
        // ties the description text to descriptionRef.
        AppTheme.BodyText(CshTextProps.copy(descriptionProps, descriptionFontSize, this.description, null, null, descriptionColor, null, 5, null, descriptionModifier, 940), composerImpl, 8);
        composerImpl.p(false);
        return unit;
    }
}
