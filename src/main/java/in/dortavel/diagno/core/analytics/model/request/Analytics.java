/*
 * Holds one analytics payload: a description of the user and device plus an insertion-ordered set
 * of events, serialized under the JSON names "userInfo" and "events". The no-argument constructor
 * builds a ready payload, with an empty event set and a UserInfo filled from the running device.
 * The two-argument constructor stores whatever it is given, including null.
 */
package in.dortavel.diagno.core.analytics.model.request;

import android.os.Build;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashSet;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public class Analytics implements Serializable {

    @SerializedName("userInfo")
    @Nullable private UserInfo userInfo;

    /**
     * A LinkedHashSet keeps events in the order they were added and does not add an event equal to
     * one already present.
     */
    @SerializedName("events")
    @Nullable private LinkedHashSet<Event> eventList;

    public Analytics(@Nullable UserInfo userInfo, @Nullable LinkedHashSet<Event> eventList) {
        this.userInfo = userInfo;
        this.eventList = eventList;
    }

    @Nullable
    public final LinkedHashSet<Event> getEventList() {
        return this.eventList;
    }

    @Nullable
    public final UserInfo getUserInfo() {
        return this.userInfo;
    }


    public final void setEventList(@Nullable LinkedHashSet<Event> eventList) {
        this.eventList = eventList;
    }

    public final void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null
    public Analytics(UserInfo userInfo, LinkedHashSet eventList, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears userInfo and bit 2 clears eventList, so mask 3 gives an Analytics with both
        // fields null.
        this((mask & 1) != 0 ? null : userInfo, (mask & 2) != 0 ? null : eventList);
    }

    public Analytics() {
        this(null, new LinkedHashSet());
        // The no-argument constructor gives each of the 22 properties its default value.
        userInfo = new UserInfo();
        if(userInfo != null) {
            userInfo.setOs("Android");
        }
        if(userInfo != null) {
            userInfo.setOs_version(Build.VERSION.RELEASE);
        }
        if(userInfo != null) {
            userInfo.setBrand(Build.BRAND);
        }
        if(userInfo != null) {
            userInfo.setModel(Build.MODEL);
        }
    }
}
