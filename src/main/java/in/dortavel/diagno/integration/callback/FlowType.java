package in.dortavel.diagno.integration.callback;

import enums.entries.EnumEntryList;

import androidx.annotation.Keep;

import com.bumptech.glide.f_2;

import org.jetbrains.annotations.NotNull;

/**
 * Different flow types available in diagno
 * */
@Keep
public enum FlowType {
    /**
     * getValue() returns these lowercase strings, not the constant names, so renaming a constant
     * leaves its value unchanged.
     */
    NORMAL("normal"),
    QC("qc"),
    TRC("trc"),

    AMAZON("amazon");

    FlowType(String value) {
        this.value = value;
    }

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntryList<FlowType> getEntries() {
        return $ENTRIES;
    }
    /**
     * Built once when the class loads; getEntries() returns this same instance on every call.
     */
    private static final EnumEntryList<FlowType> $ENTRIES = f_2.w(values());
}
