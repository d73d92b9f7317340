/*
 * Adds no fields, and its isValid always returns true whatever the arguments.
 */
package in.dortavel.cdp.common.api.response;

import org.jetbrains.annotations.Nullable;

public final class TrackResponse extends BaseResponse {
  @Override
  public boolean isValid(@Nullable String gst, boolean isRecalculation) {
    return true;
  }
}
