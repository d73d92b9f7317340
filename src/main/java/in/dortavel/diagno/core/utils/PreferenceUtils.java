/*
 * Wraps one app-private SharedPreferences file, named by KEY_APP_PREFERENCE, behind typed getters
 * and setters keyed by the string constants below. The constructor opens the file once, and every
 * getter and put method works on that held instance; clearData and removeData instead reopen the
 * same file name from the Context they are given. Put methods write through commit, so they block
 * and return whether the write was stored, while clearData and removeData use apply and return at
 * once. Generic get methods return the caller's default when the key is null or absent.
 */
package in.dortavel.diagno.core.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class PreferenceUtils {

  @Keep
  @NotNull
  public static final String PREF_FLOW_TYPE = "pref_flow_type";

  @Keep
  @NotNull
  public static final String PREF_BOX_COUNT = "pref_box_count";

  @Keep
  @NotNull
  public static final String PREF_IS_QC_MODE = "pref_is_qc_mode";

  @Keep
  @NotNull
  public static final String PREF_AGENT = "pref_agent";

  @Keep
  @NotNull
  public static final String KEY_PDD_MODE = "KEY_PDD_MODE";

  @Keep
  @NotNull
  public static final String KEY_RETEST_FLAG = "Krf";

  @Keep
  @NotNull
  public static final String KEY_RETEST_COUNT = "Krc";

  @Keep
  @NotNull
  public static final String KEY_RETEST_MSG = "Krm";

  @Keep
  @NotNull
  public static final String KEY_CDP_VERSION = "cdp_version";

  @Keep
  @NotNull
  public static final String KEY_SPLIT_SESSION_ID = "split_session_id";

  @Keep
  @NotNull
  public static final String KEY_IS_SESSION_FLOW = "is_session_flow";

  @Keep
  @NotNull
  public static final String KEY_IS_RETESTED = "ir";

  @Keep
  @NotNull
  public static final String IS_QUICK_CDP = "is_quick_cdp";

  @Keep
  @NotNull
  public static final String MRI_SESSION_ID = "mriSessionId";

  @Keep
  @NotNull
  public static final String PDD_TRANSACTION_ID = "pdd_transaction_id";

  @Keep
  @NotNull
  public static final String PDD_TRANSACTION_ID_TEMP = "pdd_transaction_id_temp";

  @Keep
  @NotNull
  public static final String MOBILE_COORDINATES = "mobile_coordinates";

  @Keep
  @NotNull
  public static final String IP_ADDRESS = "ip_address";

  @Keep
  @NotNull
  public static final String KEY_CEC_PREFERENCE = "preferences";
  /**
   * File name used by the constructor, clearData and removeData, so clearing or removing through
   * any Context reaches the same store the getters read.
   */
  @Keep
  @NotNull
  private static final String KEY_APP_PREFERENCE = "PREFERENCES_SDK";
  @Keep
  @NotNull
  private static final String DEVICE_DISPLAY_NAME = "device_display_name";

  @Keep
  @NotNull
  private static final String KEY_LAST_TEST = "LAST_TEST";

  @Keep
  @NotNull
  public static final String KEY_OFFLINE_DATA = "cdp_offline_data";

  @Keep
  @NotNull
  private static final String KEY_LAST_RESULT = "LAST_RESULT";

  @NotNull
  public static final String KEY_IS_SOURCE_BLOCK = "is_source_block";

  @NotNull
  public static final String KEY_IS_IMEI_BLOCK = "is_imei_block";

  @NotNull
  public static final String KEY_IMEI_BLOCK_MSG = "imei_block_msg";

  @NotNull
  public static final String KEY_SOURCE_BLOCK_MSG = "source_block_msg";

  @Keep
  @NotNull
  public static final String KEY_IS_ROOT_DEVICE_BLOCK = "is_root_device_block";

  @Keep
  @NotNull
  public static final String KEY_IS_MDM_BLOCK = "is_mdm_block";

  @Keep
  @NotNull
  public static final String KEY_IS_GOOGLE_BLOCK = "is_google_block";

  @Keep
  @NotNull
  public static final String KEY_IS_FINANCE_BLOCK = "is_finance_block";

  @Keep
  @NotNull
  public static final String KEY_IS_OVERHEATED = "is_overheated";

  @Keep
  @NotNull
  public static final String FCHECK_TEST_LIST = "fcheck_test_list";

  @NotNull
  public static final String IS_SHOW_EMP_CODE = "is_show_emp_code";

  @Keep
  @NotNull
  public static final String IMEI_URL = "imeiUrl";

  @Keep
  @NotNull
  public static final String SESSION_RESULT_SUMMERY = "session_result_summery";

  @NotNull
  public static final Companion Companion = new Companion(null);
  /**
   * Created once per instance and returned as-is by getGson.
   */
  @NotNull private final Gson gson = new Gson();
  /**
   * Handle to the PREFERENCES_SDK file, fetched once in the constructor; every typed read and put
   * method goes through it.
   */
  @NotNull private final SharedPreferences preferences;

  public PreferenceUtils(@NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // MODE_PRIVATE keeps the file readable only by this app; clearData and removeData reuse the
    // same name and mode.
    SharedPreferences sharedPreferences =
        context.getSharedPreferences(KEY_APP_PREFERENCE, Context.MODE_PRIVATE);
    // Fails fast if the framework returned null, so later reads never meet a null field.
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
    preferences = sharedPreferences;
  }

  /**
   * Returns 0 both for a null key and for a key with no stored long, so callers cannot tell the
   * two apart.
   */
  private long getLongLocal(String str) {
    if (str == null) {
      return 0L;
    }
    return preferences.getLong(str, 0L);
  }

  /**
   * Removes every key in the PREFERENCES_SDK file, including lock flags, counts and session ids,
   * through a fresh editor; apply updates memory at once and writes to disk in the background.
   */
  public final void clearData(@NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    SharedPreferences.Editor editor =
        context.getSharedPreferences(KEY_APP_PREFERENCE, Context.MODE_PRIVATE).edit();
    editor.clear();
    editor.apply();
  }

  /**
   * A null key short-circuits to the default z instead of reaching SharedPreferences.
   */
  public final boolean getBoolean(@Nullable String str, boolean z) {
    if (str == null) {
      return z;
    }
    return preferences.getBoolean(str, z);
  }

  /**
   * Returns 0 until updateBoxTestCount has stored a value.
   */
  public final int getBoxTestCount() {
    return preferences.getInt(PREF_BOX_COUNT, 0);
  }

  @Nullable
  public final String getCdpSessionId() {
    return preferences.getString(KEY_SPLIT_SESSION_ID, null);
  }

  @Nullable
  public final String getCdpVersion() {
    return preferences.getString(KEY_CDP_VERSION, null);
  }

  @Nullable
  public final String getDeviceName() {
    return getString(DEVICE_DISPLAY_NAME);
  }

  @Nullable
  public final String getFcheckTestList() {
    return preferences.getString(FCHECK_TEST_LIST, null);
  }

  @NotNull
  public final String getFlowType() {
    // Falls back to "normal" when the key is absent, and the null check below repeats that
    // fallback, so callers always get a non-null flow name.
    String flowType = preferences.getString(PREF_FLOW_TYPE, "normal");
    return flowType == null ? "normal" : flowType;
  }

  @NotNull
  public final Gson getGson() {
    return gson;
  }

  public final int getInt(@Nullable String str, int i) {
    if (str == null) {
      return i;
    }
    return preferences.getInt(str, i);
  }

  @Nullable
  public final String getIpAddress() {
    // Returns an empty string rather than null when setIpAddress has never stored an address.
    return preferences.getString(IP_ADDRESS, "");
  }

  @Nullable
  public final String getLastTest() {
    return preferences.getString(KEY_LAST_TEST, null);
  }

  public final boolean getLastTestResult() {
    return preferences.getBoolean(KEY_LAST_RESULT, false);
  }

  /**
   * A null key returns 0; otherwise getLongLocal is used, so a missing key also gives 0.
   */
  public final long getLong(@Nullable String str) {
    if (str == null) {
      return 0L;
    }
    return getLongLocal(str);
  }

  @NotNull
  public final SharedPreferences getPreferences() {
    return preferences;
  }

  @Nullable
  public final String getResultSummery() {
    return preferences.getString(SESSION_RESULT_SUMMERY, null);
  }

  /**
   * Missing keys yield an empty string rather than null, which is what getDeviceName returns
   * before setDeviceName runs.
   */
  @Nullable
  public final String getString(@NotNull String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return getString(key, "");
  }

  /**
   * Each lock getter reads a boolean flag written by its matching setter below and reports false
   * when that flag was never set.
   */
  public final boolean isFinanceLock() {
    return getBoolean(KEY_IS_FINANCE_BLOCK, false);
  }

  public final boolean isGoogleLock() {
    return getBoolean(KEY_IS_GOOGLE_BLOCK, false);
  }

  public final boolean isImeiLock() {
    return getBoolean(KEY_IS_IMEI_BLOCK, false);
  }

  public final boolean isMDMLock() {
    return getBoolean(KEY_IS_MDM_BLOCK, false);
  }

  public final boolean isRootDeviceLock() {
    return getBoolean(KEY_IS_ROOT_DEVICE_BLOCK, false);
  }

  public final boolean isSessionFlow() {
    return preferences.getBoolean(KEY_IS_SESSION_FLOW, false);
  }

  public final boolean putBoolean(@Nullable String str, int i) {
    if (str == null) {
      return false;
    }
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(str, i);
    return editor.commit();
  }

  public final int putInt(@Nullable String str) {
    if (str == null) {
      return 0;
    }
    return getInt(str, 0);
  }

  /**
   * commit writes synchronously and returns true only when the value reached storage; a null key
   * returns false without opening an editor.
   */
  public final boolean putLong(@Nullable String str, long j) {
    if (str == null) {
      return false;
    }
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong(str, j);
    return editor.commit();
  }

  /**
   * Passing a null str makes SharedPreferences remove the key, so later getString calls fall back
   * to their defaults.
   */
  public final boolean putString(@NotNull String key, @Nullable String str) {
    Intrinsics.checkNotNullParameter(key, "key");
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, str);
    return editor.commit();
  }

  /**
   * An empty key is ignored; otherwise the key is removed from PREFERENCES_SDK with apply, so the
   * call returns before the disk write finishes.
   */
  public final void removeData(@NotNull Context context, @NotNull String key) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(key, "key");
    if (TextUtils.isEmpty(key)) {
      return;
    }
    SharedPreferences.Editor editor =
        context.getSharedPreferences(KEY_APP_PREFERENCE, Context.MODE_PRIVATE).edit();
    editor.remove(key);
    editor.apply();
  }

  public final void saveLastTest(@Nullable String str) {
    putString(KEY_LAST_TEST, str);
  }

  /**
   * The boolean argument selects the putBoolean(String, boolean) overload, so the flag is stored
   * as a boolean that getLastTestResult can read back.
   */
  public final void saveLastTestResult(boolean z) {
    putBoolean(KEY_LAST_RESULT, z);
  }

  public final void setDeviceName(@Nullable String str) {
    putString(DEVICE_DISPLAY_NAME, str);
  }

  public final void setFcheckTestList(@Nullable String str) {
    putString(FCHECK_TEST_LIST, str);
  }

  /**
   * Lock setters store booleans through putBoolean(String, boolean) and ignore the commit result.
   */
  public final void setFinanceLock(boolean z) {
    putBoolean(KEY_IS_FINANCE_BLOCK, z);
  }

  public final void setGoogleLock(boolean z) {
    putBoolean(KEY_IS_GOOGLE_BLOCK, z);
  }

  public final void setImeiLock(boolean z) {
    putBoolean(KEY_IS_IMEI_BLOCK, z);
  }

  public final void setImeiLockMsg(@Nullable String str) {
    putString(KEY_IMEI_BLOCK_MSG, str);
  }

  public final void setIpAddress(@Nullable String str) {
    putString(IP_ADDRESS, str);
  }

  public final void setMDMLock(boolean z) {
    putBoolean(KEY_IS_MDM_BLOCK, z);
  }

  public final void setResultSummery(@Nullable String str) {
    putString(SESSION_RESULT_SUMMERY, str);
  }

  public final void setRootDeviceLock(boolean z) {
    putBoolean(KEY_IS_ROOT_DEVICE_BLOCK, z);
  }

  public final void setSourceLock(boolean z) {
    putBoolean(KEY_IS_SOURCE_BLOCK, z);
  }

  public final void setSourceLockMsg(@Nullable String str) {
    putString(KEY_SOURCE_BLOCK_MSG, str);
  }

  /**
   * Resolves to the two-argument putInt, which writes i; the one-argument putInt only reads.
   */
  public final void updateBoxTestCount(int i) {
    putInt(PREF_BOX_COUNT, i);
  }

  public final void updateCdpSessionId(@Nullable String str) {
    putString(KEY_SPLIT_SESSION_ID, str);
  }

  public final void updateCdpVersion(@Nullable String str) {
    putString(KEY_CDP_VERSION, str);
  }

  /**
   * Stores the value that getFlowType later returns; flowType must be non-null.
   */
  public final void updateFlowType(@NotNull String flowType) {
    Intrinsics.checkNotNullParameter(flowType, "flowType");
    putString(PREF_FLOW_TYPE, flowType);
  }

  /**
   * Gives callers the IMEI_URL key name through Companion.getIMEI_URL().
   */
  @Keep
  public static final class Companion {
    /**
     * The marker argument is ignored; it only gives outside code a path to the private
     * constructor.
     */
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    @NotNull
    public final String getIMEI_URL() {
      return PreferenceUtils.IMEI_URL;
    }

    private Companion() {
    }
  }

  /**
   * Returns defaultValue when the key is absent; a null key or default fails the Intrinsics null
   * check.
   */
  @Nullable
  public final String getString(@NotNull String key, @NotNull String defaultValue) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
    return preferences.getString(key, defaultValue);
  }

  /**
   * Writes synchronously with commit and returns its result; a null key returns false without
   * touching storage.
   */
  public final boolean putInt(@Nullable String str, int i) {
    if (str == null) {
      return false;
    }
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(str, i);
    return editor.commit();
  }

  /**
   * Every named boolean setter in this class routes here, so each of them commits synchronously.
   */
  public final boolean putBoolean(@Nullable String str, boolean z) {
    if (str == null) {
      return false;
    }
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(str, z);
    return editor.commit();
  }

  /**
   * A null context, null array or empty array does nothing; otherwise each key goes through the
   * single-key removeData, so empty keys are skipped, each removal opens its own editor and apply,
   * and a null element fails that method's null check.
   */
  public final void removeData(@Nullable Context context, @Nullable String... strArr) {
    if (context == null || strArr == null || strArr.length == 0) {
      return;
    }
    for (String str : strArr) {
      removeData(context, str);
    }
  }
}
