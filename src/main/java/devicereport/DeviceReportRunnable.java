/*
 * Wraps a no-argument action as a Function0 and runs it on invoke; the variant decides only how a
 * null action is treated. Variants 1 to 20 and 23 to 26 check for null and return null without
 * running anything. Variants 0, 21, 22, 27, 28 and every other value call the action directly, so
 * they throw NullPointerException when it is null. A run action always yields Unit, whatever the
 * action itself returned.
 */
package devicereport;

import kotlin.Unit;

import in.dortavel.cdp.ui.main.DeviceReportActivity;

import kotlin.jvm.functions.Function0;

public final class DeviceReportRunnable implements Function0 {
    /**
     * Selects the null rule applied in invoke. The guarded values are fixed in the switch, so
     * adding a variant means deciding which group it joins.
     */
    public final int variant;
    /**
     * May be null. Whether a null is allowed depends on variant, since the constructor stores it
     * without a check.
     */
    public final Function0 action;

    /**
     * Takes its arguments in the order action, variant, the reverse of the field order. Nothing
     * checks that variant lies in 0 to 28; values outside that range fall to the default.
     */
    public DeviceReportRunnable(Function0 function0, int variant) {
        this.variant = variant;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.action;
        switch (this.variant) {
            case 0:
                int stable = DeviceReportActivity.$stable;
                function0.invoke();
                return unit;
            // Guarded form: with a null action, variant 1 returns null, so the caller gets null
            // rather than Unit and can tell that nothing ran.
            case 1:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 2:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 3:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 4:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 5:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 6:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 7:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 8:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 9:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 10:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 11:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 12:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 13:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 14:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 15:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 16:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 17:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 18:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 19:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 20:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            // Variants 21 and 22 sit between guarded ranges but have no check. A null action here
            // throws NullPointerException from invoke, unlike with variant 20 or 23.
            case 21:
                function0.invoke();
                return unit;
            case 22:
                function0.invoke();
                return unit;
            case 23:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 24:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 25:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            case 26:
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return null;
            // Variants 27 and 28 call the action unchecked, like variant 0.
            case 27:
                function0.invoke();
                return unit;
            case 28:
                function0.invoke();
                return unit;
            // Any unlisted variant arrives here and behaves like 27 and 28. For example, new
            // DeviceReportRunnable(f, 99).invoke() runs f and returns Unit, or throws if f is
            // null.
            default:
                function0.invoke();
                return unit;
        }
    }
}
