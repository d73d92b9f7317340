/*
 * Holds retest settings read from the nested "retestAllData" object, with setters that overwrite
 * each value directly.
 */
package in.dortavel.cdp.common.api.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class RetestAllData extends BaseResponse {
  /**
   * Because these are primitives, a missing "rac" or "cr" leaves 0 and false, while a missing "rm"
   * leaves the message null.
   */
  @SerializedName("rac")
  private int retestAllCount;

  @SerializedName("cr")
  private boolean checkRetest;

  @SerializedName("rm")
  @Nullable
  private String retestMessage;


  public final int getRetestAllCount() {
    return retestAllCount;
  }

  public final boolean getCheckRetest() {
    return checkRetest;
  }

  @Nullable
  public final String getRetestMessage() {
    return retestMessage;
  }

  public final void setRetestAllCount(int retestAllCount) {
    this.retestAllCount = retestAllCount;
  }

  public final void setCheckRetest(boolean checkRetest) {
    this.checkRetest = checkRetest;
  }

  public final void setRetestMessage(@Nullable String retestMessage) {
    this.retestMessage = retestMessage;
  }
}
