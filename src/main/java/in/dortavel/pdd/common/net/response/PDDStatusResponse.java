/*
 * Holds an overall PDD status code and text, plus a per-image list of ImageStatus entries, all
 * exposed through getters and setters.
 */
package in.dortavel.pdd.common.net.response;

import kotlin.collections.CollectionsKt;

import in.solralio.api.kotlin.response.APIResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PDDStatusResponse extends APIResponse {
  /**
   * Defaults to 0 when never set.
   */
  private int overallPddStatusCode;

  @NotNull private String overallPddStatus = "";

  /**
   * Starts as Kotlin's shared read-only empty list, so callers should assign a new list through
   * the setter rather than add to this one.
   */
  @NotNull private List<ImageStatus> pddImageStatusList = CollectionsKt.emptyList();

  @NotNull
  public final List<ImageStatus> getPddImageStatusList() {
    return this.pddImageStatusList;
  }

  public final void setPddImageStatusList(@NotNull List<ImageStatus> pddImageStatusList) {
    this.pddImageStatusList = pddImageStatusList;
  }

  public final int getOverallPddStatusCode() {
    return this.overallPddStatusCode;
  }

  public final void setOverallPddStatusCode(int overallPddStatusCode) {
    this.overallPddStatusCode = overallPddStatusCode;
  }

  @NotNull
  public final String getOverallPddStatus() {
    return this.overallPddStatus;
  }

  public final void setOverallPddStatus(@NotNull String overallPddStatus) {
    this.overallPddStatus = overallPddStatus;
  }
}
