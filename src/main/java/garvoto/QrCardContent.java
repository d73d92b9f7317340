/*
 * Builds the inside of a card from a state holder whose value is read again on every call to
 * invoke. Each branch first tests the changed bits and the composer, and may call N() and draw
 * nothing. Otherwise the first branch places one image. The default branch lays out a box that
 * fills its parent and adds the QR image when a bitmap is present. When isExpired is set, it nests
 * a second box with an icon, and both boxes are driven through the same run of composer calls.
 */
package garvoto;

import ui.AlignmentValue;
import ui.Alignments;
import sync.singleflight.ComposeModifier;
import ui.ModifierMaterializer;
import ui.ModifierRoot;

import kotlin.Unit;

import android.graphics.Bitmap;
import android.support.v4.media.session.e_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u_2;


import node.NodeConstructor;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeCompanion;

import boxlayout.CardScope;

import icons.IconComposables;

import kotlin.jvm.functions.Function3;

import app.cec.screens.CecImeiDialogUi;



import fb.CecUiState;

import kotlin.jvm.internal.Intrinsics;

import graphics.ColorUtils;
import graphics.BitmapImage;


/**
 * One class holds two card bodies and switchIndex picks which: 0 shows the AmzUiState image, and
 * any other value shows the CecUiState image with the expiry overlay. uiState must hold the type
 * the chosen branch casts to, or the cast throws ClassCastException.
 */
public final class QrCardContent implements Function3 {
    /**
     * The holder is read on each invoke rather than cached, so a new value in it shows on the next
     * call.
     */
    public final f1_2 uiState;
    /**
     * This is fixed at construction: 0 selects the first branch, and every other int, negatives
     * included, selects the default branch.
     */
    public final int switchIndex;

    public QrCardContent(Z_2 state, int index) {
        this.switchIndex = index;
        this.uiState = state;
    }

    /**
     * Takes the card scope, the composer and a Number changed value, in that order, and always
     * returns Unit.INSTANCE. A null scope throws from checkNotNullParameter before anything is
     * drawn.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.switchIndex) {
            case 0:
                {
                    CardScope scope = (CardScope) scopeArg;
                    k_2 composer = (k_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    n_2 composerImpl;
                    // Drawing is skipped only when changed masked with 17 equals 16 and x() is
                    // true. For example, changed 16 gives 16 and may skip, while 17 gives 17 and
                    // always draws.
                    if ((changed & 17) == 16 && (composerImpl = (n_2) composer).x()) {
                        composerImpl.N();
                    } else {
                        // A null bitmap draws nothing, so the card stays empty until the state
                        // holds an image.
                        Bitmap bitmap = ((AmzUiState) this.uiState.getValue()).getImageBitmap();
                        if (bitmap != null) {
                            e_2.ImageFromBitmap(new BitmapImage(bitmap),
                                    androidx.compose.ui.platform.a_2.a(ModifierRoot.INSTANCE, "amz_qr_img")
                                    .then(androidx.compose.foundation.layout.c_2.c), composer);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CardScope scope = (CardScope) scopeArg;
                    k_2 composer = (k_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    n_2 skipComposer;
                    // This is the same skip test as the first branch: bit 16 set, bit 1 clear, and
                    // x() true.
                    if ((changed & 17) == 16 && (skipComposer = (n_2) composer).x()) {
                        skipComposer.N();
                    } else {
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                        AlignmentValue contentAlignment = Alignments.CONTENT_ALIGNMENT;
                        d1.K_2 boxPolicy = g0.o_2.d(contentAlignment, false);
                        n_2 composerImpl = (n_2) composer;
                        // keyHash and locals are read before W() opens the box, which the final
                        // p(true) closes.
                        int keyHash = composerImpl.P;
                        m0_2 locals = composerImpl.m();
                        ComposeModifier boxModifier = ModifierMaterializer.materialize(fillMaxSize, composer);
                        f1.i_2 nodeCompanion = f1.j.V;
                        nodeCompanion.getClass();
                        node.z constructor = f1.i_2.b;
                        b4.i_2 applier = composerImpl.a;
                        composerImpl.W();
                        // O decides between l(constructor) and g0(), and the icon box repeats this
                        // same choice with the same constructor.
                        if (composerImpl.O) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.g0();
                        }
                        f1.h_2 keyHashSetter = CecImeiDialogUi.applyLayoutState(nodeCompanion, composer, boxPolicy, composer, locals);
                        // keyHash goes through X0.a_2.v when O is true or when H() differs from
                        // it, so an unchanged hash on a later pass skips that call.
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), keyHash)) {
                            X0.a_2.v(keyHash, composer, keyHash, keyHashSetter);
                        }
                        f1.h_2 modifierSetter = f1.i_2.c;
                        u_2.B(modifierSetter, composer, boxModifier);
                        f1_2 state = this.uiState;
                        Bitmap qrBitmap = ((CecUiState) state.getValue()).qrBitmap;
                        BitmapImage image;
                        // A missing bitmap leaves image null, but the box is still emitted without
                        // a picture, and the expiry icon can then appear alone.
                        if (qrBitmap != null) {
                            image = new BitmapImage(qrBitmap);
                        } else {
                            image = null;
                        }
                        // Each S call is closed by a p(false): this one after the image block, the
                        // next one after the expiry block, even when nothing is drawn inside.
                        composerImpl.S(2030842912);
                        ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
                        if (image != null) {
                            e_2.ImageFromBitmap(image,
                                    androidx.compose.ui.platform.a_2.a(modifierRoot, "qr_img").then(fillMaxSize), composer);
                        }
                        composerImpl.p(false);
                        composerImpl.S(2030856653);
                        // an expired code gets an icon overlay in its own box
                        if (((CecUiState) state.getValue()).isExpired) {
                            // The icon modifier chains ICON_ALIGNMENT, ICON_BACKGROUND with
                            // m0.e_2.a, the value 8 and the tag expired_icon onto modifierRoot, so
                            // fillMaxSize is not part of it.
                            AlignmentValue iconAlignment = Alignments.ICON_ALIGNMENT;
                            ComposeModifier iconModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.a.a(modifierRoot,
                                    iconAlignment), ColorUtils.ICON_BACKGROUND, m0.e_2.a), 8), "expired_icon");
                            d1.K_2 iconPolicy = g0.o_2.d(contentAlignment, false);
                            int iconKeyHash = composerImpl.P;
                            m0_2 iconLocals = composerImpl.m();
                            ComposeModifier materializedIcon = ModifierMaterializer.materialize(iconModifier, composer);
                            // This W() is closed by the p(true) after the icon, and the outer W()
                            // by the final p(true), so the boxes nest and the calls stay balanced.
                            composerImpl.W();
                            if (composerImpl.O) {
                                composerImpl.l(constructor);
                            } else {
                                composerImpl.g0();
                            }
                            f1.h_2 iconKeyHashSetter = CecImeiDialogUi.applyLayoutState(nodeCompanion, composer, iconPolicy, composer, iconLocals);
                            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), iconKeyHash)) {
                                X0.a_2.v(iconKeyHash, composer, iconKeyHash, iconKeyHashSetter);
                            }
                            u_2.B(modifierSetter, composer, materializedIcon);
                            IconComposables.icon(e_2.E(2131231050, 0, composer), "Expired", null, ColorUtils.ICON_TINT,
                                    composer, 3120, 4);
                            composerImpl.p(true);
                        }
                        composerImpl.p(false);
                        composerImpl.p(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
