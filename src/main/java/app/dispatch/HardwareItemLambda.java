/*
 * Keeps a hardware type, a title and changed flags so that a later call with a Composer draws one
 * bullet point through HardwareUtils.drawBulletPoint.
 */
package app.dispatch;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import app.hardware.util.HardwareUtils;

public final class HardwareItemLambda implements Function2 {

    public final int hardwareType;

    public final int changed;

    public final String title;

    public HardwareItemLambda(int n, String string, int n2) {

        hardwareType = n;
        this.title = string;
        this.changed = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        Composer composer = (Composer) object;

        ((Integer) object2).intValue();

        // Bit 0 of changed is forced on before u_2.E, so 0 becomes 1 and 6 becomes 7. The int
        // passed to invoke is unboxed but ignored.
        int n = u_2.E(changed | 0x1);

        HardwareUtils.drawBulletPoint(
                hardwareType,
                title,
                composer,
                n
        );

        return Unit.INSTANCE;
    }
}
