/*
 * Turns a DiagnoseResult's status into the numeric code string returned by getCshResultValue,
 * reached through the INSTANCE singleton. FAIL and PENDING are matched by type and mapped by their
 * reason, while RETRY, SKIP and SUCCESS are compared against their singleton instances.
 */
package in.dortavel.diagno.core.utils;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.ResultPendingReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ResultUtil {
  @NotNull
  public static final ResultUtil INSTANCE = new ResultUtil();

  private ResultUtil() {
  }

  @Keep
  @NotNull
  public final String getCshResultValue(@NotNull DiagnoseResult data) {
    Intrinsics.checkNotNullParameter(data, "data");
    TestResultStatus status = data.getStatus();
    if (status instanceof TestResultStatus.FAIL) {
      ResultFailReason reason = ((TestResultStatus.FAIL) status).getReason();
      // Several reasons share a code: WRONG_INPUT, NONE and NOT_DETECTED give "0", and NO_FAIL
      // gives "1", the same as SUCCESS; for example, a FAIL with TIMEOUT returns "4005". A null
      // reason makes the enum switch throw NullPointerException.
      switch (reason) {
        case NOT_SUPPORTED:
          return "4003";
        case PERMISSION_DENIED:
          return "4002";
        case TIMEOUT:
          return "4005";
        case WRONG_INPUT:
          return "0";
        case INITIALIZATION_ERROR:
          return "4004";
        case NONE:
          return "0";
        case NO_FAIL:
          return "1";
        case NOT_DETECTED:
          return "0";
        default:
          throw new NoWhenBranchMatchedException();
      }
    }
    if (status instanceof TestResultStatus.PENDING) {
      ResultPendingReason reason = ((TestResultStatus.PENDING) status).getReason();
      // WAITING_RESULT is the only pending reason mapped, to "-1"; any other reason throws
      // NoWhenBranchMatchedException.
      switch (reason) {
        case WAITING_RESULT:
          return "-1";
        default:
          throw new NoWhenBranchMatchedException();
      }
    } else if (Intrinsics.areEqual(status, TestResultStatus.RETRY.INSTANCE)) {
      return "7";
    } else {
      if (Intrinsics.areEqual(status, TestResultStatus.SKIP.INSTANCE)) {
        return "4001";
      }
      if (Intrinsics.areEqual(status, TestResultStatus.SUCCESS.INSTANCE)) {
        return "1";
      }
      // A status that matches none of the five cases throws instead of returning a default code.
      throw new NoWhenBranchMatchedException();
    }
  }
}
