/*
 * Holds four nullable display strings read from the "sdkg" object, covering a title, description,
 * button text and image URL. Unlike its sibling classes, it does not extend BaseResponse.
 */
package in.dortavel.cdp.common.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@Keep
public final class SDKGaurdConfigResponse {

  @SerializedName("t")
  @Nullable
  private String title;

  @SerializedName("d")
  @Nullable
  private String description;

  @SerializedName("btnTxt")
  @Nullable
  private String buttonText;

  @SerializedName("imgUrl")
  @Nullable
  private String imageUrl;

  @Nullable
  public final String getTitle() {
    return title;
  }

  @Nullable
  public final String getDescription() {
    return description;
  }

  @Nullable
  public final String getButtonText() {
    return buttonText;
  }

  @Nullable
  public final String getImageUrl() {
    return imageUrl;
  }
}
