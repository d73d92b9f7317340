/*
 * Models one screen capture record received from an API: string keys, an optional hex value, an
 * int time, group and platform strings, display fields and optional BoxControlData. The
 * constructor hands every value to CaptureData and also keeps its own copy, which the getters and
 * setters here read and change. writeToParcel flattens these copies into an Android Parcel in
 * declaration order, ending with a presence flag for the nested box data. Metadata builds on this
 * class.
 */
package in.dortavel.pdd.common.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.dortavel.pdd.common.remote.model.BoxControlData;

import parcel2.ModelParcelCreator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data model for Screen capture data defined with
 * required fields received from res api.
 */
@Keep
public class ScreenCaptureData extends CaptureData {

  /**
   * Marked non-null. Along with hex, time, groups, secondaryKey and platform, Gson fills it from
   * the JSON key named in its annotation.
   */
  @NotNull
  @SerializedName("key")
  private String key;

  @Nullable
  @SerializedName("hex")
  private String hex;

  @SerializedName("time")
  private int time;

  @NotNull
  @SerializedName("groups")
  private String groups;

  @Nullable
  @SerializedName("secondary_key")
  private String secondaryKey;

  @Nullable
  @SerializedName("platform")
  private String platform;

  /**
   * This field and the four after it carry no SerializedName, so Gson matches them by field name.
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

  public ScreenCaptureData(@NotNull String key,
                           @Nullable String hex,
                           int time,
                           @NotNull String groups,
                           @Nullable String secondaryKey,
                           @Nullable String platform,
                           @Nullable String side,
                           @Nullable String centerImageUrl,
                           @Nullable String name,
                           @Nullable String label,
                           @Nullable BoxControlData pbl) {
    // The same eleven arguments go to CaptureData and are then stored again here, and the setters
    // below change only these copies.
    super(key,hex,time,groups,secondaryKey,platform, side,centerImageUrl,name,label,pbl);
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

  @NotNull
  public String getKey() {
    return this.key;
  }

  public void setKey(@NotNull String value) {
    this.key = value;
  }

  @Nullable
  public String getHex() {
    return this.hex;
  }

  public void setHex(@Nullable String value) {
    this.hex = value;
  }

  public int getTime() {
    return this.time;
  }

  public void setTime(int value) {
    this.time = value;
  }

  @NotNull
  public String getGroups() {
    return this.groups;
  }

  public void setGroups(@NotNull String value) {
    this.groups = value;
  }

  @Nullable
  public String getSecondaryKey() {
    return this.secondaryKey;
  }

  public void setSecondaryKey(@Nullable String value) {
    this.secondaryKey = value;
  }

  @Nullable
  public String getPlatform() {
    return this.platform;
  }

  public void setPlatform(@Nullable String value) {
    this.platform = value;
  }

  @Nullable
  public String getSide() {
    return this.side;
  }

  public void setSide(@Nullable String value) {
    this.side = value;
  }

  @Nullable
  public String getCenterImageUrl() {
    return this.centerImageUrl;
  }

  public void setCenterImageUrl(@Nullable String value) {
    this.centerImageUrl = value;
  }

  @Nullable
  public String getName() {
    return this.name;
  }

  public void setName(@Nullable String value) {
    this.name = value;
  }

  @Nullable
  public String getLabel() {
    return this.label;
  }

  public void setLabel(@Nullable String value) {
    this.label = value;
  }

  @Nullable
  public BoxControlData getPbl() {
    return this.pbl;
  }

  public void setPbl(@Nullable BoxControlData value) {
    this.pbl = value;
  }

  /**
   * Ten values are written in declaration order, key through label, and a reader must take them
   * back in that order.
   */
  @Override
  public void writeToParcel(@NotNull Parcel dest, int flags) {
    dest.writeString(this.key);
    dest.writeString(this.hex);
    dest.writeInt(this.time);
    dest.writeString(this.groups);
    dest.writeString(this.secondaryKey);
    dest.writeString(this.platform);
    dest.writeString(this.side);
    dest.writeString(this.centerImageUrl);
    dest.writeString(this.name);
    dest.writeString(this.label);
    // Null box data writes only a 0 and returns early. Otherwise a 1 is followed by the box data's
    // own parcel content, so the reader checks the flag before reading it.
    if (this.pbl == null) {
      dest.writeInt(0);
      return;
    }
    dest.writeInt(1);
    this.pbl.writeToParcel(dest, flags);
  }

  /**
   * Reading is delegated to ModelParcelCreator, which must mirror the write order above.
   */
  public static final Parcelable.Creator<ScreenCaptureData> CREATOR = new ModelParcelCreator(8);
}
