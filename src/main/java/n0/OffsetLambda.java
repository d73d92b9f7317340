/*
 * One-argument callback whose kind chooses between two things: a cached drawing step built from
 * half the drawn width and the stored long, or a semantics entry that records a Cursor handle at
 * that long with a Middle anchor.
 */
package n0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OffsetLambda extends Lambda implements Function1 {
    public final int kind;
    public final long offset;

    public OffsetLambda(long j, int i) {
        super(1);
        this.kind = i;
        this.offset = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                L0.c_2 drawWithCache = (L0.c_2) obj;
                // half of the width stored in the upper 32 bits of the packed size
                float halfWidth = Float.intBitsToFloat((int) (drawWithCache.x.e() >> 32)) / 2.0f;
                // halfWidth feeds both the image from p and the c0.p1_2 draw step, while the
                // stored long goes only into the O0.k_2 tint.
                O0.e_2 image = com.bumptech.glide.e_2.p(drawWithCache, halfWidth);
                long j = this.offset;
                O0.k_2 tint = new O0.k_2(j, 5);
                return drawWithCache.a(new c0.p1_2(halfWidth, image, tint));
            default:
                n1.j semantics = (n1.j) obj;
                n1.s_2 key = r0.x_2.c;
                HandleKind handleKind = HandleKind.Cursor;
                r0.v_2 anchor = r0.v_2.Middle;
                long j2 = this.offset;
                semantics.l(key, new r0.w_2(handleKind, j2, anchor, true));
                return Unit.INSTANCE;
        }
    }
}
