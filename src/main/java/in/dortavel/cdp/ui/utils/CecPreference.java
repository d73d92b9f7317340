/*
 * Persists a fixed set of identifiers, codes, creation and expiry times and a diagnose state in
 * one SharedPreferences-backed store, exposing each as a static getter or setter under one of the
 * key constants below. Every public method first requires a non-null Context, then goes through
 * getStore, which builds the process-wide PreferenceStore on the first call and reuses it
 * afterwards. String values pass through readString and writeString, while the long, boolean and
 * int values open their own SharedPreferences editor. Reads return null for a missing string, 0
 * for a missing time and AppState.NONE for an unmatched diagnose state.
 */
package in.dortavel.cdp.ui.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;
import prefs.PreferenceStore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class CecPreference {

    public static final int $stable = 0;

    /**
     * Shared instance for callers that want an object reference; every accessor here is static,
     * and the private constructor prevents any other instance.
     */
    @NotNull
    public static final CecPreference INSTANCE = new CecPreference();

    /**
     * SharedPrefs keys for [CecPreference]
     */
    private static final String KEY_RATING = "set_rating";
    private static final String TRANSACTION_ID = "transaction_id";
    private static final String KEY_CEC_UDID = "key_cec_udid";
    private static final String DEVICE_ID = "device_id";
    private static final String KEY_CEC_TXN_ID = "key_cec_Txn";
    private static final String KEY_CEC_PDD_TXN_ID = "key_cec_pddTxn";
    private static final String KEY_CEC_AMAZON_UC = "key_cec_amazon_uc";
    private static final String CEC_CREATED_AT = "cec_created_at";
    private static final String CEC_EXPIRED_AT = "cec_expired_at";
    private static final String KEY_AMZ_CODE_STATUS = "key_amz_code_status";
    private static final String KEY_AMZ_CODE = "key_amz_code";
    private static final String SECRET_KEY = "key_secret";
    private static final String KEY_PQUOTE = "key_pquote";
    private static final String KEY_PASSKEY = "key_passkey";
    private static final String KEY_CEC_AMAZON_IMEI_VERIFICATION_DATA = "key_amazon_imei_verification_data";
    /**
     * Holds the AppState position as an int, not the enum name, so changing the positions the enum
     * reports changes which state an already stored value maps back to.
     */
    private static final String DIAGNOSE_STATE = "diagnose_state";

    private CecPreference() {
    }

    /**
     * Lazily creates the shared preference store and returns it.
     */
    private static PreferenceStore getStore(Context context) {
        // The store is built only on the first call; later calls reuse the existing store whatever
        // Context they pass.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore(context);
        }
        return (PreferenceStore) PreferenceStore.instance;
    }

    /**
     * Reads a string value from the store, or null when the store is missing.
     */
    private static String readString(PreferenceStore store, String key) {
        if (store != null) {
            SharedPreferences sharedPreferences = (SharedPreferences) store.preferences;
            // Throws if the store exists but its preferences object is null, rather than returning
            // null.
            Intrinsics.checkNotNull(sharedPreferences);
            // A key that was never written reads back as null.
            return sharedPreferences.getString(key, null);
        }
        return null;
    }

    /**
     * Stores a string value when the store is available.
     */
    private static void writeString(PreferenceStore store, String key, String value) {
        // A null store makes the write a silent no-op.
        if (store != null) {
            store.putString(key, value);
        }
    }

    /**
     * This method is used to store the DeviceId in the sharedPrefs
     */
    public static final void setDeviceId(@Nullable String str, @Nullable Context context) {
        // Despite the @Nullable annotation, a null context throws here before any store access,
        // and the same check guards the other setters and getters that declare context @Nullable.
        Intrinsics.checkNotNull(context);
        writeString(getStore(context), DEVICE_ID, str);
    }

    /**
     * This method is used to store the Amazon IMEI verification response in the sharedPrefs
     */
    public static final void setAmazonImeiVerificationResponse(@Nullable String str, @Nullable Context context) {
        Intrinsics.checkNotNull(context);
        writeString(getStore(context), KEY_CEC_AMAZON_IMEI_VERIFICATION_DATA, str);
    }

    /**
     * This method is used to return the Amazon IMEI verification response
     * from the sharedPrefs
     */
    @Nullable
    public static final String getAmazonImeiVerificationResponse(@Nullable Context context) {
        Intrinsics.checkNotNull(context);
        return readString(getStore(context), KEY_CEC_AMAZON_IMEI_VERIFICATION_DATA);
    }

    public static final void setAmazonUC(@Nullable String str, @NotNull Context context) {
        // Here context is declared @NotNull, and the check names the parameter "context" in the
        // exception it throws on null.
        Intrinsics.checkNotNullParameter(context, "context");
        writeString(getStore(context), KEY_CEC_AMAZON_UC, str);
    }

    /**
     * This method is used to return the Amazon UC from the sharedPrefs
     */
    @Nullable
    public static final String getAmazonUC(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return readString(getStore(context), KEY_CEC_AMAZON_UC);
    }

    /**
     * This method is used to return the DeviceId
     * [DeviceId] from the sharedPrefs
     */
    @Nullable
    public static final String getDeviceId(@Nullable Context context) {
        Intrinsics.checkNotNull(context);
        return readString(getStore(context), DEVICE_ID);
    }

    /**
     * This method is used to return the Amazon TransactionID
     * [TransactionId] from the sharedPrefs
     */
    @Nullable
    public static final String getAmazonTxnId(@Nullable Context context) {
        Intrinsics.checkNotNull(context);
        return readString(getStore(context), KEY_CEC_TXN_ID);
    }

    /**
     * This method is used to store the Amazon TransactionId i.e KEY_CEC_Txn Id
     * [TransactionId] in the sharedPrefs
     */
    public static final void setAmazonTxnId(@Nullable String str, @Nullable Context context) {
        Intrinsics.checkNotNull(context);
        writeString(getStore(context), KEY_CEC_TXN_ID, str);
    }

    /**
     * This method is used to return the PDD TransactionID
     * [PDD TransactionId] from the sharedPrefs
     */
    @Nullable
    public static final String getPddTxnId(@Nullable Context context) {
        Intrinsics.checkNotNull(context);
        return readString(getStore(context), KEY_CEC_PDD_TXN_ID);
    }

    /**
     * This method is used to store the PDD TransactionID
     * [PDD TransactionId] in the sharedPrefs
     */
    public static final void setPddTxnId(@Nullable String str, @Nullable Context context) {
        Intrinsics.checkNotNull(context);
        writeString(getStore(context), KEY_CEC_PDD_TXN_ID, str);
    }

    /**
     * This method is used to return the Dortavel Exchange TransactionID
     * [transaction_id] from the sharedPrefs
     */
    @Nullable
    public static final String getDortavelExchangeCode(@Nullable Context context) {
        Intrinsics.checkNotNull(context);
        return readString(getStore(context), TRANSACTION_ID);
    }

    /**
     * Writes the transaction_id key that getDortavelExchangeCode reads, which is separate from the
     * key_cec_Txn key behind setAmazonTxnId and getAmazonTxnId.
     */
    public static final void setDortavelExchangeCode(@Nullable String str, @Nullable Context context) {
        Intrinsics.checkNotNull(context);
        writeString(getStore(context), TRANSACTION_ID, str);
    }

    /**
     * This method is used to store the UDID in the sharedPrefs
     */
    public static final void setUdid(@Nullable String str, @Nullable Context context) {
        Intrinsics.checkNotNull(context);
        writeString(getStore(context), KEY_CEC_UDID, str);
    }

    /**
     * This method is used to get the UDID from the sharedPrefs
     */
    @Nullable
    public static final String getCecUdid(@Nullable Context context) {
        Intrinsics.checkNotNull(context);
        return readString(getStore(context), KEY_CEC_UDID);
    }

    public static final void setCecExpiredTime(@Nullable Long l, @Nullable Context context) {
        Intrinsics.checkNotNull(context);
        PreferenceStore store = getStore(context);
        if (store != null) {
            SharedPreferences sharedPreferences = (SharedPreferences) store.preferences;
            // Unlike readString, a null preferences object here skips the write instead of
            // throwing.
            SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
            if (editor != null) {
                // A null time is stored as 0, so after setCecExpiredTime(null, ctx)
                // getCecExpiredTime returns 0, the same as when nothing was ever stored.
                editor.putLong(CEC_EXPIRED_AT, l != null ? l.longValue() : 0L);
            }
            if (editor != null) {
                // commit writes synchronously on the calling thread, so the value is persisted
                // when this method returns; setDiagnoseState uses apply instead.
                editor.commit();
            }
        }
    }

    @Nullable
    public static final Long getCecExpiredTime(@Nullable Context context) {
        Intrinsics.checkNotNull(context);
        PreferenceStore store = getStore(context);
        if (store != null) {
            SharedPreferences sharedPreferences = (SharedPreferences) store.preferences;
            Intrinsics.checkNotNull(sharedPreferences);
            // A missing key yields 0L, so callers cannot tell an unset expiry from an explicit
            // zero; null comes back only when the store is absent.
            return sharedPreferences.getLong(CEC_EXPIRED_AT, 0L);
        }
        return null;
    }

    public static final void setCecCreatedTime(@Nullable Long l, @Nullable Context context) {
        Intrinsics.checkNotNull(context);
        PreferenceStore store = getStore(context);
        if (store != null) {
            SharedPreferences sharedPreferences = (SharedPreferences) store.preferences;
            SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
            if (editor != null) {
                // The same null-to-0 rule as setCecExpiredTime applies to the creation time.
                editor.putLong(CEC_CREATED_AT, l != null ? l.longValue() : 0L);
            }
            if (editor != null) {
                editor.commit();
            }
        }
    }

    @Nullable
    public static final Long getCecCreatedTime(@Nullable Context context) {
        Intrinsics.checkNotNull(context);
        PreferenceStore store = getStore(context);
        if (store != null) {
            SharedPreferences sharedPreferences = (SharedPreferences) store.preferences;
            Intrinsics.checkNotNull(sharedPreferences);
            // The 0L default means a returned 0 can stand for either an unset or an explicitly
            // zero creation time.
            return sharedPreferences.getLong(CEC_CREATED_AT, 0L);
        }
        return null;
    }

    public static final void setAmzStatus(boolean z, @Nullable Context context) {
        Intrinsics.checkNotNull(context);
        PreferenceStore store = getStore(context);
        if (store != null) {
            SharedPreferences sharedPreferences = (SharedPreferences) store.preferences;
            SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
            if (editor != null) {
                // The flag is written under its own key, separate from the code string stored by
                // setAmzCode.
                editor.putBoolean(KEY_AMZ_CODE_STATUS, z);
            }
            if (editor != null) {
                editor.commit();
            }
        }
    }

    public static final void setAmzCode(@Nullable String str, @Nullable Context context) {
        Intrinsics.checkNotNull(context);
        writeString(getStore(context), KEY_AMZ_CODE, str);
    }

    @Nullable
    public static final String getAmzCode(@Nullable Context context) {
        Intrinsics.checkNotNull(context);
        return readString(getStore(context), KEY_AMZ_CODE);
    }

    @Nullable
    public static final String getSecretKey(@Nullable Context context) {
        Intrinsics.checkNotNull(context);
        return readString(getStore(context), SECRET_KEY);
    }

    public static final void setSecretKey(@Nullable String str, @Nullable Context context) {
        Intrinsics.checkNotNull(context);
        writeString(getStore(context), SECRET_KEY, str);
    }

    @Nullable
    public static final String getPquote(@Nullable Context context) {
        Intrinsics.checkNotNull(context);
        return readString(getStore(context), KEY_PQUOTE);
    }

    public static final void setPquote(@Nullable String str, @Nullable Context context) {
        Intrinsics.checkNotNull(context);
        writeString(getStore(context), KEY_PQUOTE, str);
    }

    @Nullable
    public static final String getPassKey(@Nullable Context context) {
        // Reads the key_passkey entry through the same null-on-missing path as the other string
        // values.
        Intrinsics.checkNotNull(context);
        return readString(getStore(context), KEY_PASSKEY);
    }

    public static final void setDiagnoseState(@NotNull AppState appState, @Nullable Context context) {
        Intrinsics.checkNotNullParameter(appState, "state");
        Intrinsics.checkNotNull(context);
        PreferenceStore store = getStore(context);
        if (store != null) {
            // Only the enum's position int is saved, and it is read before the editor is opened.
            int position = appState.getPosition();
            SharedPreferences sharedPreferences = (SharedPreferences) store.preferences;
            SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
            if (editor != null) {
                editor.putInt(DIAGNOSE_STATE, position);
            }
            if (editor != null) {
                // apply queues the disk write and returns at once, unlike the commit used by the
                // time and status setters; reads through the same preferences object in this
                // process see the new value immediately.
                editor.apply();
            }
        }
    }

    @NotNull
    public static final AppState getDiagnoseState(@Nullable Context context) {
        Intrinsics.checkNotNull(context);
        PreferenceStore store = getStore(context);
        // Unlike the other getters, a missing store throws here instead of returning null, because
        // the return type is non-null.
        Intrinsics.checkNotNull(store);
        SharedPreferences sharedPreferences = (SharedPreferences) store.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // -1 is the value read when no state was ever saved.
        int position = sharedPreferences.getInt(DIAGNOSE_STATE, -1);
        // Scans values() in declaration order and returns the first constant whose position
        // matches; a stored 2, for example, returns the first AppState that reports position 2, so
        // a duplicated position resolves to the earlier constant.
        for (AppState appState : AppState.values()) {
            if (position == appState.getPosition()) {
                return appState;
            }
        }
        // Reached when no constant matches, which includes the -1 default unless some AppState
        // reports -1.
        return AppState.NONE;
    }
}
