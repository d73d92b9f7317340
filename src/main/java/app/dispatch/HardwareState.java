/*
 * Holds an immutable snapshot of a hardware screen: its item list, device name, CDP version and
 * fold-view flag. equals, hashCode and toString all cover those four fields. The static copy
 * builds a new instance, taking each field from either an existing state or an argument according
 * to a bit mask.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import app.fragments.HashCodeSteps;

import java.util.List;

public final class HardwareState {

    public final List hardwareItems;

    public final String deviceName;

    public final String cdpVersion;

    public final boolean foldViewVisible;

    /**
     * The boolean comes before the two strings here, unlike the field order, so positional calls
     * must follow this signature.
     */
    public HardwareState(

            List list,
            boolean foldViewVisible,
            String deviceName,
            String cdpVersion

    ) {

        this.hardwareItems = list;

        this.deviceName = deviceName;

        this.cdpVersion = cdpVersion;

        this.foldViewVisible = foldViewVisible;
    }

    /**
     * Mask bits select fields: 1 is items, 2 is deviceName, 4 is cdpVersion and 8 is
     * foldViewVisible. A set bit keeps the state's value and a clear bit takes the argument. For
     * mask 14, only the items come from the argument.
     */
    public static HardwareState copy(

            HardwareState state,

            List hardwareItems,

            String deviceName,

            boolean foldViewVisible,

            int mask

    ) {

        List newItems =

                ((mask & 1) != 0)

                        ? state.hardwareItems

                        : hardwareItems;

        String newDeviceName =

                ((mask & 2) != 0)

                        ? state.deviceName

                        : deviceName;

        // No cdpVersion argument exists, so clearing bit 4 always replaces the value with the
        // fixed string.
        String newCdpVersion =

                ((mask & 4) != 0)

                        ? state.cdpVersion

                        : "1.2.1";

        boolean newFoldViewVisible =

                ((mask & 8) != 0)

                        ? state.foldViewVisible

                        : foldViewVisible;

        // With mask 0, no field of state is read above, so this call is what makes a null state
        // throw a NullPointerException.
        state.getClass();

        return new HardwareState(

                newItems,

                newFoldViewVisible,

                newDeviceName,

                newCdpVersion
        );
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object)
            return true;

        if (!(object instanceof HardwareState))
            return false;

        HardwareState state = (HardwareState) object;

        if (!Intrinsics.areEqual(this.hardwareItems,
                state.hardwareItems))
            return false;

        if (!Intrinsics.areEqual(this.deviceName,
                state.deviceName))
            return false;

        if (!Intrinsics.areEqual(this.cdpVersion,
                state.cdpVersion))
            return false;

        return this.foldViewVisible ==
                state.foldViewVisible;
    }

    @Override
    public final int hashCode() {

        // The list's own hashCode is called directly, so it must be non-null here. The strings are
        // folded in through HashCodeSteps.hashWithString with 31, and the boolean hash is added
        // last with no further multiplier.
        int n = hardwareItems.hashCode() * 31;

        n = HashCodeSteps.hashWithString(n, 31, deviceName);

        n = HashCodeSteps.hashWithString(n, 31, cdpVersion);

        return Boolean.hashCode(foldViewVisible) + n;
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder("HardwareState(hardwareItems=");

        sb.append(hardwareItems);
        sb.append(", deviceName=");
        sb.append(deviceName);
        sb.append(", cdpVersion=");
        sb.append(cdpVersion);
        sb.append(", foldViewVisible=");
        sb.append(foldViewVisible);
        sb.append(")");

        return sb.toString();
    }
}
