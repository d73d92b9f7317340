/*
 * Request envelope that Gson writes with short keys: ca for the timestamp, pldata for the
 * analytics payload, and ekey and sn for two identifying strings. It implements IBaseRequest.
 * Every field is nullable and can be changed through its setter, and the no-argument constructor
 * leaves all four fields null.
 */
package in.dortavel.pdd.common.analytics.model.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.dortavel.pdd.common.net.request.IBaseRequest;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@Keep
public class SecondaryAnalyticsRequest implements Serializable, IBaseRequest {

    /**
     * Boxed so that null can mean "not set". PDDSecondaryAnalytics stores epoch milliseconds here
     * when the request is fetched and resets it to null on clear.
     */
    @Nullable @SerializedName("ca") private Long currentTimeStamp;
    @Nullable @SerializedName("pldata") private SecondaryAnalytics analytics;
    @Nullable @SerializedName("ekey") private String eKey;
    @Nullable @SerializedName("sn") private String sn;

    public SecondaryAnalyticsRequest() {
        this(null, null, null, null);
    }

    @Nullable
    public final SecondaryAnalytics getAnalytics() {
        return analytics;
    }

    @Nullable
    public final Long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    @Nullable
    public final String getEKey() {
        return eKey;
    }
    @Nullable
    public final String getSn() {
        return sn;
    }
    public final void setAnalytics(@Nullable SecondaryAnalytics analytics) {
        this.analytics = analytics;
    }
    public final void setCurrentTimeStamp(@Nullable Long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }
    public final void setEKey(@Nullable String eKey) {
        this.eKey = eKey;
    }
    public final void setSn(@Nullable String sn) {
        this.sn = sn;
    }

    /**
     * Stores each argument as given, without copying or checks.
     */
    public SecondaryAnalyticsRequest(@Nullable Long currentTimeStamp, @Nullable SecondaryAnalytics analytics, @Nullable String eKey, @Nullable String sn) {
        this.currentTimeStamp = currentTimeStamp;
        this.analytics = analytics;
        this.eKey = eKey;
        this.sn = sn;
    }
}
