/*
 * Carries a status flag, a status name and a color string from an API response, with plain getters
 * and setters.
 */
package in.dortavel.pdd.common.net.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.kotlin.response.APIResponse;

import org.jetbrains.annotations.NotNull;

public final class PDDStatusApiResponse extends APIResponse {
  /**
   * Gson maps the JSON key "st" to this field.
   */
  @SerializedName(value = "st") private boolean status;

  /**
   * This field and color start as empty strings, so their getters return "" rather than null until
   * a value is set.
   */
  @NotNull private String statusName = "";

  @NotNull private String color = "";

  @NotNull
  public final String getColor() {
    return this.color;
  }

  public final boolean getStatus() {
    return this.status;
  }

  public final void setStatus(boolean status) {
    this.status = status;
  }

  @NotNull
  public final String getStatusName() {
    return this.statusName;
  }

  public final void setStatusName(@NotNull String statusName) {
    this.statusName = statusName;
  }

  public final void setColor(@NotNull String color) {
    this.color = color;
  }
}
