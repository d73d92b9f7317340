package app.overscroll;

import android.app.Activity;

import androidx.lifecycle.ViewModelStoreOwner;

import app.toggle.ToggleState;

import in.dortavel.localization.core.LocalizationDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared lambda of its owners; kind decides what invoke does: 1 builds the activity's
 * LocalizationDelegate, 11 takes a clicked gallery position, the even kinds 20 to 26 hand back
 * their fragment as the view-model owner, the odd kinds 21 to 27 resolve the owner from the
 * producer they wrap, and 29 flips a ToggleState.
 */
public final class Action2 extends Lambda implements Function0, Function1 {
    public final int kind;
    public final Object owner;

    public Action2(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return new LocalizationDelegate((Activity) this.owner);
            case 21:
            case 23:
            case 25:
            case 27:
                return (ViewModelStoreOwner) ((Function0) this.owner).invoke();
            case 29:
                ToggleState toggleState = (ToggleState) this.owner;
                toggleState.onToggle.invoke(Boolean.valueOf(!toggleState.checked));
                return Unit.INSTANCE;
            default:
                return this.owner;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The gallery already shows the clicked defect; a click only needs the position.
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
