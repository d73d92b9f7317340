/*
 * Provides two composable bodies chosen by index. Index 0 lays out a column that fills the maximum
 * size padded by the given padding values, then emits a text followed by the activity's
 * SetContent. Any other index builds a full-width box, aligned by TextFieldProps.contentAlignment
 * and padded by its contentPadding. That box shows placeholder text while the field text is empty
 * and then draws the inner text field. Both follow the same node sequence: compute modifier and
 * policy, start a node, create or reuse it, set its properties, open a replace group for the
 * children, then close with end(false) and end(true). Target must be a BaseComposeActivity for
 * index 0 and a TextFieldProps otherwise.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.u_2;

import app.button.CshTextProps;
import app.button.TextFieldProps;
import app.cec.screens.CecImeiDialogUi;
import app.diagnostics.base.BaseComposeActivity;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import g0.K_2;

import material.TextComposables;

import sync.singleflight.ComposeModifier;

import theme.AppTheme;

import uikit.EmptyResponseEmitter;
import in.dortavel.cec.app.R;

/**
 * Three-argument composable lambdas: a padded column for a {@link BaseComposeActivity} screen,
 * and a text field box that shows placeholder text while the field is empty.
 */
public final class TextFieldLambda implements Function3 {
    /**
     * 0 builds the padded column, and any other value builds the text field box.
     */
    public final int index;
    public final Object target;

    public TextFieldLambda(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                K_2 paddingValues = (K_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                // If the caller left this parameter's changed bits unset, they are filled now: 4
                // when the value differs from last time, 2 when it is the same.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(paddingValues) ? 4 : 2;
                }
                // With mask 19 and target 18, skipping is possible only when the parameter bits
                // read 2, bit 16 is set and bit 0 is clear.
                if ((intValue & 19) == 18) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposeModifier composeModifierApplyInsets = PaddingKt.padding(SizeKt.FillWholeMaxSize, paddingValues);
                BaseComposeActivity activity = (BaseComposeActivity) this.target;
                g0.s_2 columnPolicy = g0.r_2.a(g0.j.c, H0.d_2.Y, composer, 0);
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // The hash is read before startNode so it can be compared with the remembered
                // value below.
                int i = composerImpl2.compoundKeyHash;
                m0_2 compositionLocalScope = composerImpl2.currentCompositionLocalScope();
                ComposeModifier modifierMaterialize = H0.a_2.c(composeModifierApplyInsets, composer);
                f1.i_2 dialogButtonClickListener = f1.j.V;
                dialogButtonClickListener.getClass();
                node.z verticalTo = f1.i_2.b;
                b4.i_2 contextHolder = composerImpl2.a;
                composerImpl2.startNode();
                // On first composition the node is created, and on later passes the existing one
                // is reused.
                if (composerImpl2.inserting) {
                    composerImpl2.createNode(verticalTo);
                } else {
                    composerImpl2.useNode();
                }
                f1.h_2 customUIEventContinuationApplyLayoutState = CecImeiDialogUi.applyLayoutState(dialogButtonClickListener, composer, columnPolicy, composer, compositionLocalScope);
                // The hash-keyed update runs when inserting or when the remembered value no longer
                // equals the current hash.
                if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), Integer.valueOf(i))) {
                    E.p_2.o(customUIEventContinuationApplyLayoutState, i, composer, i);
                }
                u_2.B(f1.i_2.c, composer, modifierMaterialize);
                // This replace group holds the children and must close with end(false) before the
                // node closes with end(true).
                composerImpl2.startReplaceGroup(-264974129);
                TextComposables.Text(null, 1, AppTheme.getColor(composer, R.color.text_field_text), composer, 48, 1);
                composerImpl2.end(false);
                // Called after the text, so the activity content follows it in the column.
                activity.SetContent(composer);
                composerImpl2.end(true);
                return Unit.INSTANCE;
            // Reached for every index other than 0.
            default:
                Function2 innerTextField = (Function2) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                TextFieldProps textFieldProps = (TextFieldProps) this.target;
                Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
                if ((iIntValue & 6) == 0) {
                    // Compares by instance, so a new lambda object marks the parameter changed.
                    iIntValue |= ((ComposerImpl) composer2).changedInstance(innerTextField) ? 4 : 2;
                }
                if ((iIntValue & 19) == 18) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposeModifier modifierFillWidth = SizeKt.fillMaxWidth(H0.o_2.a, 1.0f);
                K_2 paddingValues2 = textFieldProps.contentPadding;
                // With no contentPadding set, the box uses zero padding on all four sides.
                if (paddingValues2 == null) {
                    float f = 0;
                    paddingValues2 = new K_2(f, f, f, f);
                }
                // Default insets are applied on top of the padded full-width modifier.
                ComposeModifier composeModifierApplyModifier = EmptyResponseEmitter.applyModifier(PaddingKt.padding(modifierFillWidth, paddingValues2), EmptyResponseEmitter.defaultInsets(composer2));
                d1.K_2 measurePolicy = g0.o_2.d(textFieldProps.contentAlignment, false);
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                int i2 = composerImpl4.compoundKeyHash;
                m0_2 compositionLocalScope2 = composerImpl4.currentCompositionLocalScope();
                ComposeModifier modifierMaterialize2 = H0.a_2.c(composeModifierApplyModifier, composer2);
                f1.j.V.getClass();
                node.z verticalTo2 = f1.i_2.b;
                composerImpl4.startNode();
                if (composerImpl4.inserting) {
                    composerImpl4.createNode(verticalTo2);
                } else {
                    composerImpl4.useNode();
                }
                u_2.B(f1.i_2.f, composer2, measurePolicy);
                u_2.B(f1.i_2.e, composer2, compositionLocalScope2);
                f1.h_2 customUIEventContinuation = f1.i_2.i;
                // As in index 0, the hash update runs only on insertion or when the remembered
                // hash differs.
                if (composerImpl4.inserting || !Intrinsics.areEqual(composerImpl4.rememberedValue(), Integer.valueOf(i2))) {
                    X0.a_2.v(i2, composerImpl4, i2, customUIEventContinuation);
                }
                u_2.B(f1.i_2.c, composer2, modifierMaterialize2);
                composerImpl4.startReplaceGroup(-1363689797);
                // Example: text "" shows the placeholder, while text "a" draws only the inner
                // field.
                if (textFieldProps.text.length() == 0) {
                    AppTheme.text(new CshTextProps(textFieldProps.textSize, textFieldProps.placeholderText, null, null, textFieldProps.placeholderColor, null, 5, null, 1964), composer2, 0);
                }
                composerImpl4.end(false);
                // Masking with 14 passes on only this parameter's bits (2, 4 and 8) as the inner
                // field's changed flags.
                innerTextField.invoke(composer2, Integer.valueOf(iIntValue & 14));
                // Closes the box node opened by startNode above.
                composerImpl4.end(true);
                return Unit.INSTANCE;
        }
    }
}
