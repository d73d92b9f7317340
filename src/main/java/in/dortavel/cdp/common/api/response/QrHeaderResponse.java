/*
 * Carries a title ("t") and subtitle ("st") pair read from a nested JSON object, and either may be
 * null. LegoSdkConfigResponse uses it for three of its header fields.
 */
package in.dortavel.cdp.common.api.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class QrHeaderResponse extends BaseResponse {

  @Nullable
  @SerializedName("st")
  private String subTitle;

  @Nullable
  @SerializedName("t")
  private String title;

  @Nullable
  public final String getSubTitle() {
    return subTitle;
  }

  @Nullable
  public final String getTitle() {
    return title;
  }
}
