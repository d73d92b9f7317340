/*
 * Holds an immutable rectangle as four edge values in the order top, right, bottom, left. They are
 * read from JSON keys of the same names and can be written to an Android Parcel.
 */
package in.dortavel.pdd.common.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.kotlin.response.APIResponse;

import parcel2.ModelParcelCreator;

import org.jetbrains.annotations.NotNull;

public final class RectResponse extends APIResponse implements Parcelable {
  @SerializedName(value = "top") private final double top;

  @SerializedName(value = "right") private final double right;

  @SerializedName(value = "bottom") private final double bottom;

  @SerializedName(value = "left") private final double left;

  public final double getBottom() {
    return this.bottom;
  }

  public final double getLeft() {
    return this.left;
  }

  public final double getRight() {
    return this.right;
  }

  public final double getTop() {
    return this.top;
  }

  /**
   * Takes the edges clockwise from the top. No relation between them is checked, so left may, for
   * example, exceed right.
   */
  public RectResponse(double top, double right, double bottom, double left) {
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.left = left;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel out, int flags) {
    // Written in constructor order, so the reader behind CREATOR must read four doubles in this
    // same order.
    out.writeDouble(this.top);
    out.writeDouble(this.right);
    out.writeDouble(this.bottom);
    out.writeDouble(this.left);
  }

  public static final Creator<RectResponse> CREATOR = new ModelParcelCreator(6);
}
