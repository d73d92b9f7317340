/*
 * Deserializes the result of a submission: an exchange code, its creation time and a partial quote
 * id. Only the code decides validity.
 */
package in.dortavel.cdp.common.api.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class SubmitResultResponse extends BaseResponse implements Serializable {

  /**
   * Exchange Code
   **/
  @SerializedName("cec")
  @Nullable
  private String dortavelExchangeCode;

  /**
   * Exchange Code Created Date Time
   **/
  @SerializedName("cdt")
  @Nullable
  private Long createdDateTime;

  /**
   * Partial quote id
   **/
  @SerializedName("quote_id")
  @Nullable
  private String partialQuoteId;

  /**
   * Both arguments are ignored. The method returns false when "cec" was absent or empty, and true
   * otherwise, whatever the other two fields hold.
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
  public final String getPartialQuoteId() {
    return partialQuoteId;
  }
}
