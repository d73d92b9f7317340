package in.dortavel.diagno.display.tests.qcautostart;

import enums.entries.EnumEntryList;

import androidx.annotation.Keep;

import com.bumptech.glide.f_2;

import org.jetbrains.annotations.NotNull;

@Keep
public enum FlowType {
    EVENT_TYPE,
    NTP_SERVER;

    private static final EnumEntryList entries = f_2.w(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }

}
