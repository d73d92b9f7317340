/*
 * Deserializes an exchange-code response. Its validity depends only on the code being present, and
 * the created and expiry times are carried along as nullable Longs.
 */
package in.dortavel.cdp.common.api.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class PartialCecResponse extends BaseResponse implements Serializable {

  /**
   * Exchange Code
   **/
  @SerializedName("code")
  @Nullable
  private String dortavelExchangeCode;

  /**
   * Exchange Code Created Date Time
   **/
  @SerializedName("cd")
  @Nullable
  private Long createdDateTime;

  /**
   * Exchange Code Expiry Date Time
   **/
  @SerializedName("ed")
  @Nullable
  private Long expiryDateTime;

  /**
   * Both arguments are ignored. The method returns true only when "code" was present and
   * non-empty. For example, an absent code or "" gives false, while "X1" gives true.
   */
  @Override
  public boolean isValid(@Nullable String gst, boolean isRecalculation) {
    return !TextUtils.isEmpty(dortavelExchangeCode);
  }

  @Nullable
  public final String getDortavelExchangeCode() {
    return dortavelExchangeCode;
  }

  @Nullable
  public final Long getCreatedDateTime() {
    return createdDateTime;
  }

  @Nullable
  public final Long getExpiryDateTime() {
    return expiryDateTime;
  }
}
