/*
 * A capture record that is both an API response and Parcelable. It holds string keys, a time
 * value, display text and an optional BoxControlData. Every field is transient, so Java
 * serialization skips them, and Gson with its default settings skips them too, which leaves
 * writeToParcel as the only way this class moves its values. The mask constructor fills defaults
 * for trailing arguments and then calls the main constructor.
 */
package in.dortavel.pdd.common.net.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.PddParcelCreator;

import in.dortavel.pdd.common.remote.model.BoxControlData;
import in.solralio.api.kotlin.response.APIResponse;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CaptureData extends APIResponse implements Parcelable, Serializable {
    /**
     * Because every field below is transient, a Serializable copy of this object holds none of
     * these values.
     */
    @NotNull
    private transient String key;
    @Nullable
    private transient String hex;
    private transient int time;
    @NotNull
    private transient String groups;
    @Nullable
    private transient String secondaryKey;
    @Nullable
    private transient String platform;
    @Nullable
    private transient String side;
    @Nullable
    private transient String centerImageUrl;
    @Nullable
    private transient String name;
    @Nullable
    private transient String label;
    @Nullable
    private transient BoxControlData pbl;

    public CaptureData(@NotNull String key, @Nullable String hex, int time, @NotNull String groups, @Nullable String secondaryKey, @Nullable String platform, @Nullable String side, @Nullable String centerImageUrl, @Nullable String name, @Nullable String label, @Nullable BoxControlData pbl) {
        this.key = key;
        this.hex = hex;
        this.time = time;
        this.groups = groups;
        this.secondaryKey = secondaryKey;
        this.platform = platform;
        this.side = side;
        this.centerImageUrl = centerImageUrl;
        this.name = name;
        this.label = label;
        this.pbl = pbl;
    }

    @Nullable
    public String getCenterImageUrl() {
        return centerImageUrl;
    }

    @NotNull
    public String getGroups() {
        return groups;
    }

    @Nullable
    public String getHex() {
        return hex;
    }

    @NotNull
    public String getKey() {
        return key;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public BoxControlData getPbl() {
        return pbl;
    }

    @Nullable
    public String getPlatform() {
        return platform;
    }

    /**
     * Returning 0 means the parcel written below contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public String getSecondaryKey() {
        return secondaryKey;
    }

    @Nullable
    public String getSide() {
        return side;
    }

    public int getTime() {
        return time;
    }

    public void setCenterImageUrl(@Nullable String centerImageUrl) {
        this.centerImageUrl = centerImageUrl;
    }

    public void setGroups(@NotNull String groups) {
        this.groups = groups;
    }

    public void setHex(@Nullable String hex) {
        this.hex = hex;
    }

    public void setKey(@NotNull String key) {
        this.key = key;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setPbl(@Nullable BoxControlData pbl) {
        this.pbl = pbl;
    }

    public void setPlatform(@Nullable String platform) {
        this.platform = platform;
    }

    public void setSecondaryKey(@Nullable String secondaryKey) {
        this.secondaryKey = secondaryKey;
    }

    public void setSide(@Nullable String side) {
        this.side = side;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The layout is: key, hex, time, groups, secondaryKey, platform, side, centerImageUrl,
        // name, label, then a presence int, then pbl. Whatever reads it back must consume the
        // values in exactly this order.
        parcel.writeString(key);
        parcel.writeString(hex);
        parcel.writeInt(time);
        parcel.writeString(groups);
        parcel.writeString(secondaryKey);
        parcel.writeString(platform);
        parcel.writeString(side);
        parcel.writeString(centerImageUrl);
        parcel.writeString(name);
        parcel.writeString(label);
        BoxControlData boxControlData = pbl;
        // A null pbl writes only the int 0 and stops there, while a non-null pbl writes 1 and then
        // its own parcel data, so a reader has to check this int before it tries to read a
        // BoxControlData.
        if (boxControlData == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        boxControlData.writeToParcel(parcel, flags);
    }

    /**
     * Android requires a Parcelable class to have a static CREATOR, and this one has to rebuild
     * the object in the same order that writeToParcel wrote it.
     */
    @NotNull
    public static final Creator<CaptureData> CREATOR = new PddParcelCreator(29);

    // Bits of mask select the default for the optional arguments
    public CaptureData(String key, String hex, int time, String groups, String secondaryKey, String platform, String side, String centerImageUrl, String name, String label, BoxControlData pbl, int mask, DefaultConstructorMarker marker) {
        // For example, mask 36 (4|32) gives time 0 and platform "android" and keeps the other
        // arguments as passed. Mask 1024 makes pbl null. Bits 1, 2 and 8 are never tested, so key,
        // hex and groups always come from the arguments.
        this(key, hex, (mask & 4) != 0 ? 0 : time, groups, (mask & 16) != 0 ? "" : secondaryKey, (mask & 32) != 0 ? "android" : platform, (mask & 64) != 0 ? "" : side, (mask & 128) != 0 ? "" : centerImageUrl, (mask & 256) != 0 ? "" : name, (mask & 512) != 0 ? "" : label, (mask & 1024) != 0 ? null : pbl);
    }
}
