package in.dortavel.diagno.diagno.groups.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

@Keep
public abstract class DataItem {
    public static final int $stable = 0;

    /**
     * Subclasses reach this through the marker overload; the marker itself is ignored.
     */
    private DataItem() {
    }

    public DataItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

}
