/*
 * Stores the four arguments and change flags of an AppHelpers screen call, so that invoking it
 * with a composer repeats that call. Each public constructor fits one screen's argument types and
 * funnels into the private one, which keeps the arguments untyped as first to fourth. invoke casts
 * them back according to kind. The terms-screen constructor always sets kind 2.
 */
package cecpermission;

import H0.r_2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import app.util2.AppHelpers;

import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;
import in.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs one of AppHelpers' screens again with the arguments of its last run: kind 0 the permission
 * list, kind 1 the permission screen, kind 2 the terms screen.
 */
public final class ScreenRecomposer implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int kind;

    /**
     * The modifier is cast to Object so that this call binds to the private constructor rather
     * than to this same constructor.
     */
    public ScreenRecomposer(List permissionItems, Function1 onPermissionClick, Function0 onComplete, r_2 modifier, int changed, int kind) {
        this(permissionItems, onPermissionClick, onComplete, (Object) modifier, changed, kind);
    }

    public ScreenRecomposer(CecPermissionViewModel model, Function0 openSettings, Function0 showTNCDialogFragment, Function0 onPermissionGranted,
            int changed, int kind) {
        this(model, openSettings, showTNCDialogFragment, (Object) onPermissionGranted, changed, kind);
    }

    public ScreenRecomposer(String tncKey, TncViewModel tncViewModel, Function0 onClose, Function1 handleLoader, int changed) {
        this(tncKey, tncViewModel, onClose, (Object) handleLoader, changed, 2);
    }

    private ScreenRecomposer(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Computed once for whichever screen runs: the stored flags with their lowest bit set,
        // passed through u_2.E.
        int restartFlags = u_2.E(this.changed | 1);
        switch (this.kind) {
            case 0:
                AppHelpers.PermissionList((List) this.first, (Function1) this.second, (Function0) this.third, (r_2) this.fourth,
                        (k_2) composer, restartFlags);
                break;
            case 1:
                AppHelpers.CecPermissionScreen((CecPermissionViewModel) this.first, (Function0) this.second, (Function0) this.third,
                        (Function0) this.fourth, (k_2) composer, restartFlags);
                break;
            // Every kind other than 0 and 1 lands here, so the terms constructor's kind 2 needs no
            // case of its own.
            default:
                AppHelpers.TncScreen((String) this.first, (TncViewModel) this.second, (Function0) this.third, (Function1) this.fourth,
                        (k_2) composer, restartFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
