/*
 * Extends CaptureData by adding a rect and by declaring its own non-transient copy of every base
 * field. The first seven fields get explicit JSON keys, so Gson fills these fields rather than the
 * transient ones in the base class. Each getter and setter is overridden to use the copies in this
 * class, and writeToParcel puts rect in front of the same layout the base class uses. The mask
 * constructor fills defaults for the last four arguments.
 */
package in.dortavel.pdd.common.net.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.dortavel.pdd.common.remote.model.BoxControlData;

import parcel2.ModelParcelCreator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonCaptureData extends CaptureData implements Parcelable {
    /**
     * Declared final and has no setter, so the constructor is the only place it is set.
     */
    @SerializedName("rect")
    @NotNull
    private final RectResponse rect;

    @SerializedName("key")
    @NotNull
    private String key;

    @SerializedName("hex")
    @Nullable
    private String hex;

    @SerializedName("time")
    private int time;

    @SerializedName("groups")
    @NotNull
    private String groups;

    @SerializedName("secondary_key")
    @Nullable
    private String secondaryKey;

    @SerializedName("platform")
    @Nullable
    private String platform;

    /**
     * These five fields have no SerializedName, so Gson matches them by field name, which depends
     * on whatever naming policy the Gson instance uses.
     */
    @Nullable
    private String side;

    @Nullable
    private String centerImageUrl;

    @Nullable
    private String name;

    @Nullable
    private String label;

    @Nullable
    private BoxControlData pbl;

    public CommonCaptureData(@NotNull RectResponse rect, @NotNull String key, @Nullable String hex, int time, @NotNull String groups, @Nullable String secondaryKey, @Nullable String platform, @Nullable String side, @Nullable String centerImageUrl, @Nullable String name, @Nullable String label, @Nullable BoxControlData pbl) {
        // The superclass receives the same values, but the setters below change only the copies in
        // this class. After any setter call, the base fields still hold the values from
        // construction.
        super(key, hex, time, groups, secondaryKey, platform, side, centerImageUrl, name, label, pbl);
        this.rect = rect;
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

    /**
     * Because every getter is overridden, any caller that goes through these methods sees the
     * copies in this class, never the transient base fields.
     */
    @Override
    @Nullable
    public String getCenterImageUrl() {
        return centerImageUrl;
    }

    @Override
    @NotNull
    public String getGroups() {
        return groups;
    }

    @Override
    @Nullable
    public String getHex() {
        return hex;
    }

    @Override
    @NotNull
    public String getKey() {
        return key;
    }

    @Override
    @Nullable
    public String getLabel() {
        return label;
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Override
    @Nullable
    public BoxControlData getPbl() {
        return pbl;
    }

    @Override
    @Nullable
    public String getPlatform() {
        return platform;
    }

    @NotNull
    public final RectResponse getRect() {
        return rect;
    }

    @Override
    @Nullable
    public String getSecondaryKey() {
        return secondaryKey;
    }

    @Override
    @Nullable
    public String getSide() {
        return side;
    }

    @Override
    public int getTime() {
        return time;
    }

    @Override
    public void setCenterImageUrl(@Nullable String centerImageUrl) {
        this.centerImageUrl = centerImageUrl;
    }

    @Override
    public void setGroups(@NotNull String groups) {
        this.groups = groups;
    }

    @Override
    public void setHex(@Nullable String hex) {
        this.hex = hex;
    }

    @Override
    public void setKey(@NotNull String key) {
        this.key = key;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    @Override
    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Override
    public void setPbl(@Nullable BoxControlData pbl) {
        this.pbl = pbl;
    }

    @Override
    public void setPlatform(@Nullable String platform) {
        this.platform = platform;
    }

    @Override
    public void setSecondaryKey(@Nullable String secondaryKey) {
        this.secondaryKey = secondaryKey;
    }

    @Override
    public void setSide(@Nullable String side) {
        this.side = side;
    }

    @Override
    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // rect's parcel data is written first and is followed by the same sequence CaptureData
        // writes. The CREATOR here must therefore read rect before key.
        rect.writeToParcel(parcel, flags);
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
        if (boxControlData == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        boxControlData.writeToParcel(parcel, flags);
    }

    @NotNull
    public static final Creator<CommonCaptureData> CREATOR = new ModelParcelCreator(1);

    // Bits of mask select the default for the optional arguments
    public CommonCaptureData(RectResponse rect, String key, String hex, int time, String groups, String secondaryKey, String platform, String side, String centerImageUrl, String name, String label, BoxControlData pbl, int mask, DefaultConstructorMarker marker) {
        // Only bits 256, 512, 1024 and 2048 are tested. Because rect comes first, each bit sits
        // one position higher than its match in CaptureData, for example pbl is 2048 here and 1024
        // there. Mask 768 (256|512) sets centerImageUrl and name to "" and keeps label and pbl.
        this(rect, key, hex, time, groups, secondaryKey, platform, side, (mask & 256) != 0 ? "" : centerImageUrl, (mask & 512) != 0 ? "" : name, (mask & 1024) != 0 ? "" : label, (mask & 2048) != 0 ? null : pbl);
    }
}
