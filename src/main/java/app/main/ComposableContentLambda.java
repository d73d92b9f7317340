/*
 * Emits one fixed piece of Compose UI: a centred box, with a background drawn in
 * ColorUtils.BACKGROUND_COLOR, that holds a column showing a LoadingIndicator. The box and the
 * column are set up by the same sequence of ComposerImpl calls, run once for each. The indicator's
 * colour is read from the RelativeVerticalTo.local composition local. A single shared instance is
 * used.
 */
package app.main;

import sync.singleflight.Alignments;
import sync.singleflight.ComposeModifier;
import sync.singleflight.EmptyModifier;
import sync.singleflight.HorizontalAlignment;
import sync.singleflight.ModifierMaterializer;

import graphics.ColorUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.g1_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.u_2;


import layoutpolicies.Arrangements;
import layoutpolicies.ColumnPolicies;
import layoutpolicies.ColumnPolicy;

import app.coroutines.LoadingIndicator;
import material.ContentColor;
import material.RelativeVerticalTo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public static final ComposableContentLambda INSTANCE = new ComposableContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the second argument equal 2 and the composer's x() check is
        // true, N() is called and nothing is emitted; for example, 6 (binary 110) takes this path,
        // while 3 does not.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // The box modifier chains sizing, clipping and a background onto the empty modifier, using
        // the 90 and 20 values as written.
        ComposeModifier outerModifier = androidx.compose.foundation.a_2.b(
                com.bumptech.glide.f_2.K(androidx.compose.foundation.layout.c_2.j(emptyModifier, 90.0f), 2, m0.e_2.a(20.0f), 28),
                ColorUtils.BACKGROUND_COLOR, m0.e_2.a(20.0f));

        // outer box node
        d1.K_2 boxPolicy = g0.o_2.d(Alignments.CENTER, false);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The key hash P is read before the node is set up, so it can later be compared with H().
        int keyHash = composerImpl2.P;
        m0_2 localMap = composerImpl2.m();
        ComposeModifier boxModifier = ModifierMaterializer.materialize(outerModifier, composer);
        f1.i_2 nodeFactory = f1.j.V;
        node.z nodeConstructor = f1.i_2.b;
        composerImpl2.W();
        // Flag O chooses the path: when it is true the node is built with the shared constructor,
        // and when it is false g0() is called instead.
        if (composerImpl2.O) {
            composerImpl2.l(nodeConstructor);
        } else {
            composerImpl2.g0();
        }
        f1.h_2 keyHashSetter = B.d_2.s(nodeFactory, composer, boxPolicy, composer, localMap);
        // The key hash is written when O is true or when H() differs from the value read earlier,
        // and skipped otherwise.
        if (composerImpl2.O || !Intrinsics.areEqual(composerImpl2.H(), keyHash)) {
            E.p_2.o(keyHashSetter, keyHash, composer, keyHash);
        }
        f1.h_2 modifierSetter = f1.i_2.c;
        // The materialized modifier is applied last, after the measure policy and the locals have
        // been set.
        u_2.B(modifierSetter, composer, boxModifier);

        // inner column node
        HorizontalAlignment horizontalAlignment = Alignments.CENTER_HORIZONTALLY;
        // The column starts from the empty modifier, so it is not given the box's sizing or
        // background.
        ComposeModifier columnModifier = androidx.compose.foundation.layout.b_2.d(emptyModifier, 1);
        // The column stacks from the top and centres its children horizontally.
        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, horizontalAlignment, composer, 48);
        int columnKeyHash = composerImpl2.P;
        m0_2 columnLocalMap = composerImpl2.m();
        ComposeModifier materializedColumn = ModifierMaterializer.materialize(columnModifier, composer);
        composerImpl2.W();
        if (composerImpl2.O) {
            composerImpl2.l(nodeConstructor);
        } else {
            composerImpl2.g0();
        }
        f1.h_2 columnKeyHashSetter = B.d_2.s(nodeFactory, composer, columnPolicy, composer, columnLocalMap);
        if (composerImpl2.O || !Intrinsics.areEqual(composerImpl2.H(), columnKeyHash)) {
            E.p_2.o(columnKeyHashSetter, columnKeyHash, composer, columnKeyHash);
        }
        u_2.B(modifierSetter, composer, materializedColumn);
        g1_2 local = RelativeVerticalTo.local;
        // The indicator's colour is the value of the ContentColor read from the local; the other
        // arguments are passed as null or zero.
        LoadingIndicator.draw(null, ((ContentColor) ((ComposerImpl) composer).k(local)).value, 0.0f, 0L, 0, composer, 0);
        // p(true) is called twice, matching the two node sequences started above, inner column
        // first and outer box second.
        composerImpl2.p(true);
        composerImpl2.p(true);
        return Unit.INSTANCE;
    }
}
