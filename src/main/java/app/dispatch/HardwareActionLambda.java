/*
 * Re-invokes one of three composables with a Composer and the stored changed flags. Mode 0 calls
 * HardwareUtils.bindActivityHost, mode 1 calls e_2.FunctionalTab, and any other mode calls
 * CecImeiDialogUi.OverheatedMessage. Each call returns Unit.
 */
package app.dispatch;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import app.cec.screens.CecImeiDialogUi;
import app.hardware.util.HardwareUtils;

public final class HardwareActionLambda
        implements Function2 {

    public final int mode;

    public final int changed;

    /**
     * The first parameter becomes changed and the second becomes mode, which is the reverse of the
     * order in which the fields are declared.
     */
    public HardwareActionLambda(int n, int n2) {

        mode = n2;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        int mode = this.mode;

        Composer composer = (Composer) object;

        ((Integer) object2).intValue();

        // Every branch forces bit 0 of changed on before passing it through u_2.E. For example, a
        // changed value of 4 is sent as 5. The int argument is unboxed, but its value is not used.
        switch (mode) {

            case 0: {

                HardwareUtils.bindActivityHost(
                        composer,
                        u_2.E(changed | 0x1)
                );

                break;
            }

            case 1: {

                android.support.v4.media.session.e_2.FunctionalTab(
                        composer,
                        u_2.E(changed | 0x1)
                );

                break;
            }

            default: {

                CecImeiDialogUi.OverheatedMessage(

                        composer,
                        u_2.E(changed | 0x1)
                );

                break;
            }
        }

        return Unit.INSTANCE;
    }
}
