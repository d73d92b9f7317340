/*
 * Composes one of two constraint layouts into $lottieScope. When $lowFreq is true it shows a
 * Lottie composition constrained through ConstraintBlock.defaultBlock; otherwise it shows an image
 * constrained through ConstraintBlock.alternateBlock, plus a text label placed against that image.
 * Each pass first writes Unit into $bounds$delegate and resets the scope, then creates fresh refs
 * from it. Lambdas for progress and constraints are cached in composer slots through H and d0.
 * They are rebuilt only when their keys change or the slot still holds j.a.
 */
package app.animation2;

import sync.singleflight.ComposeModifier;
import ui.ModifierChain;

import kotlin.Unit;

import constraints.ConstrainedRef;
import constraints.ConstraintScope;


import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import emitters.ScreenHelpers;

import scaling.BrushSpec;
import scaling.BrushDefaults;

import theme.AppTheme;

import app.button.CshTextProps;
import app.util2.AppHelpers;
import colors.ColorUtils;

import graphics.ImagePainter;

import animation.AnimationState;
import animation.CompositionResult;

import common.FloatRounder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import in.dortavel.cec.app.R;

public final class ComposeLottieLambda extends Lambda implements Function2 {
    public final Z_2 $bounds$delegate;
    public final ConstraintScope $lottieScope;
    public final boolean $lowFreq;
    public final AnimationState $noDataAnimationState;
    public final float $noGraphLabelWidth;
    public final CompositionResult $noInternetComposition;
    
    /**
     * super(2) gives the lambda an arity of two, matching invoke's composer and changed-flags
     * arguments.
     */
    public ComposeLottieLambda(Z_2 boundsDelegate, ConstraintScope constraintScope, Function0 function0, boolean lowFreq, AnimationState animationState, float f, CompositionResult noInternetComposition) {
        super(2);
        this.$bounds$delegate = boundsDelegate;
        this.$lottieScope = constraintScope;
        this.$lowFreq = lowFreq;
        this.$noDataAnimationState = animationState;
        this.$noGraphLabelWidth = f;
        this.$noInternetComposition = noInternetComposition;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        n_2 composerImpl = (n_2) composer;
        // The body runs unless the low two bits of the second argument equal 2 and x() returns
        // true. For example, flags 6 (binary 110) give 2, so a true x() sends control straight to
        // N() at the end.
        if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl.x()) {
            this.$bounds$delegate.setValue(Unit.INSTANCE);
            ConstraintScope constraintScope = this.$lottieScope;
            // getClass() throws NullPointerException on a null scope before reset is called.
            constraintScope.getClass();
            constraintScope.reset();
            // Each S call here is closed by a matching p(false), including the outer one closed
            // just before the return; adding or removing one breaks the pairing.
            composerImpl.S(-148065987);
            // Three refs are created on every pass: lowFreq uses only lottieRef, and the other
            // branch uses imageRef and labelRef.
            ConstraintScope refScope = (ConstraintScope) constraintScope.createRefs().scope;
            ConstrainedRef lottieRef = refScope.createRef();
            ConstrainedRef imageRef = refScope.createRef();
            ConstrainedRef labelRef = refScope.createRef();
            BrushSpec contentScale = BrushDefaults.Default;
            // j.a is the value a slot compares equal to before anything has been stored in it.
            V_2 empty = j.a;
            if (this.$lowFreq) {
                composerImpl.S(-148020728);
                com.airbnb.lottie.LottieComposition value = this.$noInternetComposition.getValue();
                composerImpl.S(272322522);
                AnimationState animationState = this.$noDataAnimationState;
                // A new LazyAction of kind 0 is stored when g reports a change for the animation
                // state or the slot is still j.a, so progress always reads the current state
                // object.
                boolean changed = composerImpl.g(animationState);
                Object remembered = composerImpl.H();
                if (changed || remembered == empty) {
                    remembered = new LazyAction(0, animationState);
                    composerImpl.d0(remembered);
                }
                Function0 function0 = (Function0) remembered;
                composerImpl.p(false);
                FillElement modifier = androidx.compose.foundation.layout.c_2.c;
                composerImpl.S(272327386);
                Object remembered2 = composerImpl.H();
                // The constraint block is a static singleton, so it is stored once and only
                // checked against j.a, with no change key.
                if (remembered2 == empty) {
                    remembered2 = ConstraintBlock.defaultBlock;
                    composerImpl.d0(remembered2);
                }
                Function1 function1 = (Function1) remembered2;
                composerImpl.p(false);
                // constrainAs ties the fill modifier to lottieRef using the cached block, then the
                // composition, progress lambda and contentScale go to LottieAnimation.
                FloatRounder.LottieAnimation(value, function0, ConstraintScope.constrainAs(modifier, lottieRef, function1), contentScale, composerImpl, 0, 6, 15352);
                composerImpl.p(false);
            } else {
                composerImpl.S(-147460558);
                // The image painter is built from the ic_lottie_label drawable.
                ImagePainter painterResource = android.support.v4.media.session.e_2.E(R.drawable.ic_lottie_label, 6, composerImpl);
                float dimensionResource = ScreenHelpers.dimen(composerImpl, R.dimen.lottie_label_padding);
                ComposeModifier modifier2 = ComposeModifier.companion;
                // The lottie_label_padding dimension is read through the composer and passed with
                // the companion modifier into c_2.d.
                ModifierChain sized = androidx.compose.foundation.layout.c_2.d(modifier2, dimensionResource);
                composerImpl.S(272345754);
                Object remembered3 = composerImpl.H();
                if (remembered3 == empty) {
                    remembered3 = ConstraintBlock.alternateBlock;
                    composerImpl.d0(remembered3);
                }
                Function1 function12 = (Function1) remembered3;
                composerImpl.p(false);
                android.support.v4.media.session.e_2.c(painterResource, null, ConstraintScope.constrainAs(sized, imageRef, function12), null, contentScale, 0.0F, null, composerImpl, 24624, 104);
                // Default text props are the base; copy below replaces the font size (20, packed
                // by packInt), the text (the scanning_label string), the colour (unspecified) and
                // the modifier.
                CshTextProps textProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                long fontSize = AppHelpers.packInt(20);
                long color = ColorUtils.UNSPECIFIED;
                composerImpl.S(272364574);
                // Keyed on both imageRef and $noGraphLabelWidth. The non-short-circuit | evaluates
                // both g and d every time, and a change to either rebuilds the label's constraint
                // block.
                boolean changed2 = composerImpl.g(imageRef) | composerImpl.d(this.$noGraphLabelWidth);
                Object remembered4 = composerImpl.H();
                if (changed2 || remembered4 == empty) {
                    remembered4 = new app.home.ConstraintBlock(imageRef, this.$noGraphLabelWidth, 4);
                    composerImpl.d0(remembered4);
                }
                Function1 function13 = (Function1) remembered4;
                composerImpl.p(false);
                // The label is constrained against imageRef through app.home.ConstraintBlock, then
                // passed through b_2.d with 12.
                ModifierChain labelModifier = androidx.compose.foundation.layout.b_2.d(ConstraintScope.constrainAs(modifier2, labelRef, function13), 12);
                AppTheme.text(CshTextProps.copy(textProps, fontSize, null, null, R.string.scanning_label, color, null, 0, null, labelModifier, 998), composerImpl, 8);
                composerImpl.p(false);
            }
            composerImpl.p(false);
            return Unit.INSTANCE;
        }
        composerImpl.N();
        return Unit.INSTANCE;
    }
}
