/*
 * Serializable analytics payload that pairs user and device info with an insertion-ordered set of
 * events, mapped by Gson to the keys userInfo and events. The no-argument constructor fills a new
 * UserInfo with the device brand, model, OS release, the platform name "Android" and a fixed SDK
 * version string, and starts with an empty event set.
 */
package in.dortavel.pdd.common.analytics.model.request;

import android.os.Build;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashSet;

import org.jetbrains.annotations.Nullable;

@Keep
public class SecondaryAnalytics implements Serializable {

    @Nullable @SerializedName("userInfo") private UserInfo userInfo;
    @Nullable @SerializedName("events") private LinkedHashSet<SecondaryEvent> eventList;

    /**
     * Stores both values as given; either may be null, so getters can return null for objects
     * built this way.
     */
    public SecondaryAnalytics(@Nullable UserInfo userInfo, @Nullable LinkedHashSet<SecondaryEvent> eventList) {
        this.userInfo = userInfo;
        this.eventList = eventList;
    }

    @Nullable
    public final LinkedHashSet<SecondaryEvent> getEventList() {
        return eventList;
    }

    @Nullable
    public final UserInfo getUserInfo() {
        return userInfo;
    }

    public final void setEventList(@Nullable LinkedHashSet<SecondaryEvent> linkedHashSet) {
        eventList = linkedHashSet;
    }

    public final void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public SecondaryAnalytics() {
        // Starts with a non-null empty event set, so addEvent can append at once. The null
        // userInfo passed here is replaced just below.
        this(
                null,
                new LinkedHashSet<>()
        );

        // Every field at its default.
        this.userInfo = new UserInfo();

        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            // Build values are read once, when the object is constructed.
            userInfo.setBrand(Build.BRAND);
        }
        UserInfo userInfo2 = this.userInfo;
        if (userInfo2 != null) {
            userInfo2.setModel(Build.MODEL);
        }
        UserInfo userInfo3 = this.userInfo;
        if (userInfo3 != null) {
            userInfo3.setPlatform("Android");
        }
        UserInfo userInfo4 = this.userInfo;
        if (userInfo4 != null) {
            userInfo4.setOsVersion(Build.VERSION.RELEASE);
        }
        UserInfo userInfo5 = this.userInfo;
        if (userInfo5 == null) {
            return;
        }
        userInfo5.setSdkVersion("1.5.7");

    }
}
