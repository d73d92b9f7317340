/*
 * Wraps the configuration under the "res" key. The field starts as an empty LegoSdkConfigResponse,
 * so a missing "res" key yields that object's defaults rather than null.
 */
package in.dortavel.cdp.common.api.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class LegoSdkMainConfigResponse extends BaseResponse {

  /**
   * An explicit "res": null still stores null here.
   */
  @SerializedName("res")
  @NotNull
  private LegoSdkConfigResponse appConfigResponse = new LegoSdkConfigResponse();

  @NotNull
  public final LegoSdkConfigResponse getAppConfigResponse() {
    return appConfigResponse;
  }

  public final void setAppConfigResponse(
          @NotNull LegoSdkConfigResponse appConfigResponse) {
    this.appConfigResponse = appConfigResponse;
  }
}
