/*
 * Wraps a UIData as a no-argument Kotlin function that, when invoked, runs either the positive or
 * the negative button callback held by that data. The kind code picks which: even kinds 0 through
 * 10 run the positive callback, and odd kinds plus every other value run the negative one. Invoke
 * returns Unit after a callback runs, or null when the chosen callback is absent, so a caller can
 * tell whether anything ran. The callback is fetched through the data's getter on each invocation
 * rather than stored here.
 */
package app.ui.tests;

import kotlin.Unit;

import in.dortavel.diagno.core.events.custom.UIData;

import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 type, so invoke returns Object; callers receive either
 * Unit.INSTANCE or null.
 */
public final class ButtonClickAction implements Function0 {
    public final UIData data;
    /**
     * Selects the positive callback for even values up to 10, and the negative one for odd values,
     * anything from 11 up, and negatives.
     */
    public final int kind;

    public ButtonClickAction(UIData data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Many cases share identical bodies, so changing one callback path means editing each of
        // its cases; for example, kind 4 runs onPosBtnClick and kind 7 runs onNegBtnClick.
        switch (this.kind) {
            case 0: {
                Function0 onPosBtnClick = this.data.getOnPosBtnClick();
                // A missing positive callback is not an error: nothing runs and null comes back
                // instead of Unit.
                if (onPosBtnClick != null) {
                    onPosBtnClick.invoke();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } else {
                    return null;
                }
            }
            case 1: {
                // Mirrors kind 0 but with the negative callback.
                Function0 onNegBtnClick = this.data.getOnNegBtnClick();
                if (onNegBtnClick != null) {
                    onNegBtnClick.invoke();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } else {
                    return null;
                }
            }
            case 2: {
                Function0 onPosBtnClick = this.data.getOnPosBtnClick();
                if (onPosBtnClick != null) {
                    onPosBtnClick.invoke();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } else {
                    return null;
                }
            }
            case 3: {
                Function0 onNegBtnClick = this.data.getOnNegBtnClick();
                if (onNegBtnClick != null) {
                    onNegBtnClick.invoke();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } else {
                    return null;
                }
            }
            case 4: {
                Function0 onPosBtnClick = this.data.getOnPosBtnClick();
                if (onPosBtnClick != null) {
                    onPosBtnClick.invoke();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } else {
                    return null;
                }
            }
            case 5: {
                Function0 onNegBtnClick = this.data.getOnNegBtnClick();
                if (onNegBtnClick != null) {
                    onNegBtnClick.invoke();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } else {
                    return null;
                }
            }
            case 6: {
                Function0 onPosBtnClick = this.data.getOnPosBtnClick();
                if (onPosBtnClick != null) {
                    onPosBtnClick.invoke();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } else {
                    return null;
                }
            }
            case 7: {
                Function0 onNegBtnClick = this.data.getOnNegBtnClick();
                if (onNegBtnClick != null) {
                    onNegBtnClick.invoke();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } else {
                    return null;
                }
            }
            case 8: {
                Function0 onPosBtnClick = this.data.getOnPosBtnClick();
                if (onPosBtnClick != null) {
                    onPosBtnClick.invoke();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } else {
                    return null;
                }
            }
            case 9: {
                Function0 onNegBtnClick = this.data.getOnNegBtnClick();
                if (onNegBtnClick != null) {
                    onNegBtnClick.invoke();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } else {
                    return null;
                }
            }
            case 10: {
                Function0 onPosBtnClick = this.data.getOnPosBtnClick();
                if (onPosBtnClick != null) {
                    onPosBtnClick.invoke();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } else {
                    return null;
                }
            }
            // Reached for 11, 12 and any negative kind, all of which run the negative callback
            // just as the odd kinds do.
            default: {
                Function0 onNegBtnClick = this.data.getOnNegBtnClick();
                if (onNegBtnClick != null) {
                    onNegBtnClick.invoke();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } else {
                    // Here null signals that the negative callback was absent.
                    return null;
                }
            }
        }
    }
}
