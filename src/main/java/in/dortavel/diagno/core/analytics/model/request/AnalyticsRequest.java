/*
 * Wraps an analytics payload in an envelope whose short JSON keys ("ca", "ekey", "sokey",
 * "pldata", "sn", "sv") map to a timestamp, two keys, the Analytics payload and two strings. Every
 * field is nullable and mutable. The constructors differ only in which fields start null, and
 * callers fill in the rest through setters before serializing.
 */
package in.dortavel.diagno.core.analytics.model.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public class AnalyticsRequest implements Serializable {

    /**
     * The value is stored in a field named timestamp but read and written through getCa and setCa,
     * which follow the JSON name rather than the field name.
     */
    @SerializedName("ca")
    @Nullable private Long timestamp;

    @SerializedName("ekey")
    @Nullable private String eKey;

    @SerializedName("sokey")
    @Nullable private String sokey;

    /**
     * Gson nests the whole Analytics payload, including userInfo and events, under "pldata".
     */
    @SerializedName("pldata")
    @Nullable private Analytics analytics;

    @SerializedName("sn")
    @Nullable private String sn;

    @SerializedName("sv")
    @Nullable private String sv;

    public AnalyticsRequest() {
        // Mask 63 is 1+2+4+8+16+32, one bit per parameter, so all six fields start null.
        this(null, null, null, null, null, null, 63, null);
    }

    @Nullable
    public final Analytics getAnalytics() {
        return this.analytics;
    }

    @Nullable
    public final Long getCa() {
        return this.timestamp;
    }

    @Nullable
    public final String getEKey() {
        return this.eKey;
    }

    @Nullable
    public final String getSn() {
        return this.sn;
    }

    @Nullable
    public final String getSokey() {
        return this.sokey;
    }

    @Nullable
    public final String getSv() {
        return this.sv;
    }

    public final void setAnalytics(@Nullable Analytics analytics) {
        this.analytics = analytics;
    }

    public final void setCa(@Nullable Long ca) {
        this.timestamp = ca;
    }

    public final void setEKey(@Nullable String eKey) {
        this.eKey = eKey;
    }

    public final void setSn(@Nullable String sn) {
        this.sn = sn;
    }

    public final void setSokey(@Nullable String sokey) {
        this.sokey = sokey;
    }

    public final void setSv(@Nullable String sv) {
        this.sv = sv;
    }

    public AnalyticsRequest(@Nullable Long ca, @Nullable String eKey, @Nullable String sokey, @Nullable Analytics analytics, @Nullable String sn, @Nullable String sv) {
        this.timestamp = ca;
        this.eKey = eKey;
        this.sokey = sokey;
        this.analytics = analytics;
        this.sn = sn;
        this.sv = sv;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null
    public AnalyticsRequest(Long timestamp, String eKey, String sokey, Analytics analytics, String sn, String sv, int mask, DefaultConstructorMarker marker) {
        // Bits map to parameters in order: 1 timestamp, 2 eKey, 4 sokey, 8 analytics, 16 sn, 32
        // sv. For example, mask 12 nulls sokey and analytics and keeps the other four arguments.
        this((mask & 1) != 0 ? null : timestamp, (mask & 2) != 0 ? null : eKey, (mask & 4) != 0 ? null : sokey, (mask & 8) != 0 ? null : analytics, (mask & 16) != 0 ? null : sn, (mask & 32) != 0 ? null : sv);
    }
}
