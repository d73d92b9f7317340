/*
 * Reads a single long from the "et" key. It accepts every response as valid, whatever the
 * arguments.
 */
package in.dortavel.cdp.common.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ServerTimeResponse extends BaseResponse implements Serializable {

  /**
   * A primitive, so this is 0 when "et" is missing.
   */
  @SerializedName("et")
  private long time;

  @Override
  public boolean isValid(@Nullable String gst, boolean isRecalculation) {
    return true;
  }

  public final long getTime() {
    return time;
  }
}
