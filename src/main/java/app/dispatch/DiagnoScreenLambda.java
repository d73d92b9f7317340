/*
 * Builds the composable content for the fragment's diagnosis screen as a function of a Composer
 * and an int. Mode 0 reads the fragment's diagno and result view models and draws them through
 * HardwareUtils.drawHardwareScreen. It passes along a PermissionCheckAction callback that is kept
 * in the composer between calls. Any other mode wraps a new mode-0 instance through D0.j.d and
 * hands it to AppTheme, so the outer themed lambda and the inner screen lambda are the same class.
 */
package app.dispatch;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.dravonor.DiagnoFragment;
import app.dravonor.PermissionCheckAction;

import app.hardware.util.HardwareUtils;

import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

import kotlin.jvm.functions.Function0;

public final class DiagnoScreenLambda
        implements Function2 {

    public final int mode;

    public final DiagnoFragment viewModelHolder;

    public DiagnoScreenLambda(DiagnoFragment diagnoFragment, int n) {

        mode = n;
        this.viewModelHolder = diagnoFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        switch (mode) {

            case 0: {

                Composer composer = (Composer) object;

                // The int argument is masked with 0x3. For 6 the result is 2, and for 5 it is 1.
                // Only a result of 2 together with x() returning true takes the N() branch, which
                // reads and draws nothing.
                if ((((Number) object2).intValue() & 0x3) == 2 &&
                        ((ComposerImpl) composer).x()) {

                    ((ComposerImpl) composer).N();
                } else {

                    DiagnoFragment fragment = viewModelHolder;

                    DiagnoViewModel diagnoVM =
                            (DiagnoViewModel) fragment.diagnoViewModel.getValue();

                    ResultViewModel resultVM =
                            (ResultViewModel) fragment.resultViewModel.getValue();

                    ((ComposerImpl) composer).S(-116286450);

                    boolean changed =
                            ((ComposerImpl) composer).i(fragment);

                    Object next =
                            ((ComposerImpl) composer).H();

                    // A new PermissionCheckAction(fragment, 1) is created and stored through d0
                    // only when i(fragment) returns true or H() returned j.a. Otherwise the object
                    // H() returned is reused as the callback.
                    if (changed ||
                            next == androidx.compose.runtime.j.a) {

                        next = new PermissionCheckAction(fragment, 1);

                        ((ComposerImpl) composer).d0(next);
                    }

                    Function0 callback = (Function0) next;

                    ((ComposerImpl) composer).p(false);

                    // The view models are fetched before the callback is resolved, and both are
                    // passed together with the composer and a flags value of 0.
                    HardwareUtils.drawHardwareScreen(
                            null,
                            diagnoVM,
                            resultVM,
                            callback,
                            composer,
                            0
                    );
                }

                return Unit.INSTANCE;
            }
        }

        /*
         * Default branch
         */

        Composer composer = (Composer) object;

        // Every mode except 0 reaches this code, since case 0 returns. It uses the same 0x3 mask
        // test as mode 0.
        if ((((Number) object2).intValue() & 0x3) == 2 &&
                ((ComposerImpl) composer).x()) {

            ((ComposerImpl) composer).N();
        } else {

            // The inner lambda is always built with mode 0, so it draws the screen itself rather
            // than wrapping again, and nesting stops after one level.
            com.bumptech.glide.d_2.AppTheme(

                    D0.j.d(
                            -99813552,
                            new DiagnoScreenLambda(viewModelHolder, 0),
                            composer
                    ),

                    composer,
                    6
            );
        }

        return Unit.INSTANCE;
    }
}
