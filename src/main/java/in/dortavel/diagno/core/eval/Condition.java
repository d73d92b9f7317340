/*
 * Pairs an optional expression with an optional result code, and can be passed through a Parcel.
 * match hands the expression to a supplied executor and returns its verdict. The masked
 * constructor, and the one-argument constructor that calls it, fill in SUCCESS's status code as
 * the result code. writeToParcel writes the expression string first and the result code after it,
 * and the shared ParcelCreator in CREATOR handles creation.
 */
package in.dortavel.diagno.core.eval;

import app.hardware.util.HardwareUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.data.result.TestResultStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import parcels.ParcelCreator;

@Keep
public final class Condition implements Parcelable {
  @Nullable
  private final String expression;
  @Nullable
  private final Integer resultCode;
  @NotNull
  public static final Parcelable.Creator<Condition> CREATOR = new ParcelCreator(11);

  @Nullable
  public final String getExpression() {
    return this.expression;
  }

  @Nullable
  public final Integer getResultCode() {
    return this.resultCode;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Nullable
  public final Boolean match(@Nullable AbsExpExecutor absExpExecutor) {
    // A null executor yields null rather than false, so callers can tell a condition that was
    // never evaluated from one that failed.
    return absExpExecutor != null ? absExpExecutor.execute(this.expression) : null;
  }

  public Condition(@Nullable String expression, @Nullable Integer resultCode) {
    this.expression = expression;
    this.resultCode = resultCode;
  }

  // When bit 2 of the mask is set, resultCode defaults to the success status code.
  /** The resultCode left out defaults to SUCCESS's status code, as in the masked constructor. */
  public Condition(@Nullable String expression) {
    this(expression, null, 2, null);
  }

  public Condition(String expression, Integer resultCode, int mask, DefaultConstructorMarker marker) {
    // Whenever bit 2 is set, the passed resultCode is dropped even if it is non-null; with mask 0,
    // a code of 5 is kept as is.
    this(expression, (mask & 2) != 0 ? Integer.valueOf(TestResultStatus.SUCCESS.INSTANCE.getStatusCode()) : resultCode);
  }

  @Override
  public final void writeToParcel(@NotNull Parcel dest, int flags) {
    dest.writeString(this.expression);
    // A null result code is written as a single int 0 after the expression string.
    if (this.resultCode == null) {
      dest.writeInt(0);
    } else {
      HardwareUtils.writeNullableInt(dest, this.resultCode);
    }

  }
}
