/*
 * Composable callback with two modes fixed by which constructor is used. Kind 0 draws a cursor
 * handle from a provider, a modifier and a color. Kind 1 renders padded content in the given color
 * under the current text style. state and content hold different types for each kind and are cast
 * back in invoke.
 */
package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScopedContentLambda extends Lambda implements Function2 {
    public final int kind;
    public final long color;
    public final Object state;
    public final Object content;

    public ScopedContentLambda(r0.k_2 provider, H0.r_2 modifier, long j, int i) {
        super(2);
        this.kind = 0;
        this.state = provider;
        this.content = modifier;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                r0.k_2 provider = (r0.k_2) this.state;
                H0.r_2 modifier = (H0.r_2) this.content;
                // Kind 0 ignores the incoming changed int and passes u_2.E(1) instead.
                int iUpdateChangedFlags = androidx.compose.runtime.u_2.E(1);
                HandleContent.drawCursorHandle(provider, modifier, this.color, composer, iUpdateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                // When the low two bits of the int equal 2 and composerImpl.x() is true, the call
                // ends after N() without reading the style or building content.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return Unit.INSTANCE;
                    }
                }
                androidx.compose.runtime.g1_2 local = t0.l1_2.a;
                q1.S_2 textStyle = ((t0.k1_2) ((ComposerImpl) composer2).k(local)).m;
                // The padding values and the content are captured in a C1.h_2 and wrapped under
                // the fixed key 1327513942 before going to ch.l_2.d with the color and style.
                D0.e_2 composableContent = D0.j.d(1327513942, new C1.h_2(18, (g0.K_2) this.state, (D0.e_2) this.content), composer2);
                ch.l_2.d(this.color, textStyle, composableContent, composer2, 384);
                break;
        }
        return Unit.INSTANCE;
    }

    public ScopedContentLambda(long j, g0.K_2 paddingValues, D0.e_2 composableContent) {
        super(2);
        this.kind = 1;
        this.color = j;
        this.state = paddingValues;
        this.content = composableContent;
    }
}
