/*
 * Composable callback that draws a handle inside a box sized to the stored packed size, or
 * directly with the stored modifier when that size is unspecified. Each path opens its own group
 * with a distinct key and closes it before returning. All of this is skipped through N() when K
 * rejects the call.
 */
package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SizedBoxContent extends Lambda implements Function2 {
    public final long size;
    public final H0.r_2 modifier;

    public SizedBoxContent(long j, H0.r_2 modifier) {
        super(2);
        this.size = j;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // K gets bit 0 of changed and whether its low two bits differ from 2; when it returns
        // false, nothing is emitted.
        if (composerImpl.K(changed & 1, (changed & 3) != 2)) {
            long jPack = this.size;
            // both packed halves NaN: the size is unspecified
            if (jPack != 9205357640488583168L) {
                composerImpl.S(1828931592);
                float fWidth = H1.h_2.b(jPack);
                float fHeight = H1.h_2.a(jPack);
                // The width and height unpacked from the size are applied to the stored modifier
                // through c_2.i, so the outer box carries the modifier, not the inner handle.
                H0.r_2 modifierSizeIn = androidx.compose.foundation.layout.c_2.i(this.modifier, fWidth, fHeight, 0.0f, 0.0f, 12);
                d1.K_2 measurePolicy = g0.o_2.d(H0.d_2.y, false);
                int compoundKeyHash = composerImpl.P;
                androidx.compose.runtime.m0_2 localMap = composerImpl.m();
                H0.r_2 modifierMaterialize = H0.a_2.c(modifierSizeIn, composerImpl);
                f1.j.V.getClass();
                f1.z constructor = f1.i_2.b;
                // A node is opened here and filled in this order: measure policy, local map, the
                // key hash when O is set or the stored H() differs, then the materialized
                // modifier; O also decides whether l or g0 runs.
                composerImpl.W();
                if (composerImpl.O) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.g0();
                }
                androidx.compose.runtime.u_2.B(f1.i_2.f, composerImpl, measurePolicy);
                androidx.compose.runtime.u_2.B(f1.i_2.e, composerImpl, localMap);
                f1.h_2 compositeKeyHash = f1.i_2.i;
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), Integer.valueOf(compoundKeyHash))) {
                    X0.a_2.v(compoundKeyHash, composerImpl, compoundKeyHash, compositeKeyHash);
                }
                androidx.compose.runtime.u_2.B(f1.i_2.c, composerImpl, modifierMaterialize);
                // The inner handle gets a null modifier and flags 1, because the sizing modifier
                // is already on the box.
                HandleContent.drawHandle(null, composerImpl, 0, 1);
                // p(true) and then p(false) close what W and S opened, in the reverse of the order
                // they were opened.
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.S(1829298756);
                HandleContent.drawHandle(this.modifier, composerImpl, 0, 0);
                composerImpl.p(false);
            }
        } else {
            composerImpl.N();
        }
        return Unit.INSTANCE;
    }
}
