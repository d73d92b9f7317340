/*
 * Holds a PDD configuration result made of a transaction id, a nested MirrorConfig, an account key
 * and a list of side names, all nullable. It extends APIResponse and can be flattened into an
 * Android Parcel. The order used in writeToParcel is the order any reader must follow.
 */
package in.dortavel.pdd.common.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import in.solralio.api.kotlin.response.APIResponse;

import java.util.List;

import parcel2.ModelParcelCreator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data model for PDD config with data received from API
 */
public final class PDDConfig extends APIResponse implements Parcelable {

  @Nullable
  private String pddTxnId;

  @Nullable
  private MirrorConfig pddConfig;

  @Nullable
  private String accountKey;

  /**
   * Final with no setter, unlike the other three fields, so the list reference is fixed at
   * construction.
   */
  @Nullable
  private final List<String> unclearSides;

  public PDDConfig(@Nullable String pddTxnId, @Nullable MirrorConfig pddConfig,
      @Nullable String accountKey, @Nullable List<String> unclearSides) {
    this.pddTxnId = pddTxnId;
    this.pddConfig = pddConfig;
    this.accountKey = accountKey;
    this.unclearSides = unclearSides;
  }

  @Nullable
  public final String getAccountKey() {
    return this.accountKey;
  }

  public final void setAccountKey(@Nullable String accountKey) {
    this.accountKey = accountKey;
  }

  @Nullable
  public final MirrorConfig getPddConfig() {
    return this.pddConfig;
  }

  public final void setPddConfig(@Nullable MirrorConfig pddConfig) {
    this.pddConfig = pddConfig;
  }

  @Nullable
  public final String getPddTxnId() {
    return this.pddTxnId;
  }

  public final void setPddTxnId(@Nullable String pddTxnId) {
    this.pddTxnId = pddTxnId;
  }

  @Nullable
  public final List<String> getUnclearSides() {
    return this.unclearSides;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel out, int flags) {
    out.writeString(this.pddTxnId);
    // A 0 or 1 flag comes before the nested config so a reader knows whether MirrorConfig data
    // follows. For example, a null config writes just 0.
    if (this.pddConfig == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      this.pddConfig.writeToParcel(out, flags);
    }
    out.writeString(this.accountKey);
    out.writeStringList(this.unclearSides);
  }

  /**
   * Rebuilding instances is left to ModelParcelCreator, which must read values in the order
   * written above.
   */
  public static final Creator<PDDConfig> CREATOR = new ModelParcelCreator(5);

}
