/*
 * Holds up to ten numbered settings, with a bitmask marking which ones were set so that an unset
 * slot differs from a zero value.
 */
package app.hpack;

import kotlin.jvm.internal.Intrinsics;

public final class Http2Settings {
    public int presentFlags;
    public final int[] values = new int[10];

    /**
     * Bit 7 marks slot 7 as set; otherwise the default 65535 is returned.
     */
    public final int getInitialWindowSize() {
        return (this.presentFlags & 128) != 0 ? this.values[7] : 65535;
    }

    /**
     * Copies only the other object's set slots, leaving this object's remaining values and flags
     * as they were.
     */
    public final void merge(Http2Settings http2Settings) {
        Intrinsics.checkNotNullParameter(http2Settings, "other");
        for (int i = 0; i < 10; i++) {
            boolean isSet = true;
            if (((1 << i) & http2Settings.presentFlags) == 0) {
                isSet = false;
            }
            if (isSet) {
                set(i, http2Settings.values[i]);
            }
        }
    }

    /**
     * Ids outside 0 to 9 are silently ignored; a valid id sets its flag bit and overwrites the
     * value.
     */
    public final void set(int i, int i2) {
        if (i >= 0) {
            int[] values = this.values;
            if (i < values.length) {
                this.presentFlags = (1 << i) | this.presentFlags;
                values[i] = i2;
            }
        }
    }
}
