/*
 * Holds the settings for one exchange session as a mutable Parcelable bean with twenty-one
 * instance fields, most of them reachable through plain getters and setters. A caller fills it
 * either through the full constructor or through the no-argument constructor followed by setters.
 * Two outputs read the same state. toJson copies ten fields into a caller-supplied JSONObject
 * under short keys, and writeToParcel writes every field in one fixed order so the setup can be
 * passed between Android components. CREATOR and Companion are shared static instances built from
 * helpers in other packages.
 */
package in.dortavel.diagno.core.callback;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.bumptech.glide.f_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import parcel2.ModelParcelCreator;
import exchange.ExchangeSetupCompanion;

/**
 * Configuration for an exchange session.
 * Contains device info, mode, and optional lock messages.
 */
@Keep
public final class ExchangeSetup implements Parcelable {

    /** Constant indicating current device exchange mode */
    @NotNull
    public static final String MODE_CURRENT_DEVICE = "___otex_current";

    /** Exchange mode; the default constructor uses {@link #MODE_CURRENT_DEVICE} */
    private @Nullable String mode;

    private @Nullable String pinCode;

    /**
     * newDeviceId, newDeviceAmount and deviceAgeInDays have no getter or setter, so the full
     * constructor is the only way to set them, and they leave the object only through toJson and
     * writeToParcel.
     */
    private @Nullable String newDeviceId;

    private double newDeviceAmount;

    private int deviceAgeInDays;

    private @Nullable String transactionId;

    private @Nullable String productId;

    private @Nullable String udid;

    private @Nullable String tempImei;

    private boolean isImeiWithUdidRequired;

    private @Nullable String sourceName;

    private boolean isPquote;

    private int productLineCode;

    private @Nullable String tabSerialNumber;

    /**
     * The constructor and setter keep the caller's list reference as it is, so later changes the
     * caller makes to that list show up in this setup and in what it writes to a parcel.
     */
    private @Nullable List<String> adminPackageList;

    private @Nullable String financeLockMsg;

    private @Nullable String adminLockMsg;

    private @Nullable String bootloaderErrMsg;

    private @Nullable String googleLockMsg;

    private boolean isBoxFlow;

    /**
     * Boxed so it has a third state, null, which writeToParcel encodes differently from true or
     * false.
     */
    private @Nullable Boolean shouldSourceCheck;

    /**
     * Rebuilds instances from parcels; whatever reads the parcel has to consume values in exactly
     * the order writeToParcel writes them.
     */
    public static final @NotNull Parcelable.Creator<ExchangeSetup> CREATOR = new ModelParcelCreator(28);

    public static final @NotNull ExchangeSetupCompanion Companion = new ExchangeSetupCompanion();

    public ExchangeSetup(
            @Nullable String mode,
            @Nullable String pinCode,
            @Nullable String newDeviceId,
            double newDeviceAmount,
            int deviceAgeInDays,
            @Nullable String transactionId,
            @Nullable String productId,
            @Nullable String udid,
            @Nullable String tempImei,
            boolean isImeiWithUdidRequired,
            @Nullable String sourceName,
            boolean isPquote,
            int productLineCode,
            @Nullable String tabSerialNumber,
            @Nullable List<String> adminPackageList,
            @Nullable String financeLockMsg,
            @Nullable String adminLockMsg,
            @Nullable String bootloaderErrMsg,
            @Nullable String googleLockMsg,
            boolean isBoxFlow,
            @Nullable Boolean shouldSourceCheck
    ) {
        // Plain assignment with no checks: null strings, a null list, negative ages or amounts are
        // all stored as given.
        this.mode = mode;
        this.pinCode = pinCode;
        this.newDeviceId = newDeviceId;
        this.newDeviceAmount = newDeviceAmount;
        this.deviceAgeInDays = deviceAgeInDays;
        this.transactionId = transactionId;
        this.productId = productId;
        this.udid = udid;
        this.tempImei = tempImei;
        this.isImeiWithUdidRequired = isImeiWithUdidRequired;
        this.sourceName = sourceName;
        this.isPquote = isPquote;
        this.productLineCode = productLineCode;
        this.tabSerialNumber = tabSerialNumber;
        this.adminPackageList = adminPackageList;
        this.financeLockMsg = financeLockMsg;
        this.adminLockMsg = adminLockMsg;
        this.bootloaderErrMsg = bootloaderErrMsg;
        this.googleLockMsg = googleLockMsg;
        this.isBoxFlow = isBoxFlow;
        this.shouldSourceCheck = shouldSourceCheck;
    }

    public ExchangeSetup() {
        // Defaults are mode set to the current-device constant, isPquote true and productLineCode
        // 1; every other field is null, zero or false.
        this(MODE_CURRENT_DEVICE, null, null, 0.0, 0, null, null, null, null, false,
                null, true, 1, null, null, null,
                null, null, null, false, null);
    }

    public @Nullable String getAdminLockMsg() {
        return adminLockMsg;
    }

    public @Nullable List<String> getAdminPackageList() {
        return adminPackageList;
    }

    public @Nullable String getBootloaderErrMsg() {
        return bootloaderErrMsg;
    }

    public @Nullable String getFinanceLockMsg() {
        return financeLockMsg;
    }

    public @Nullable String getGoogleLockMsg() {
        return googleLockMsg;
    }

    public @Nullable String getMode() {
        return mode;
    }

    public @Nullable String getPinCode() {
        return pinCode;
    }

    public @Nullable String getProductId() {
        return productId;
    }

    public int getProductLineCode() {
        return productLineCode;
    }

    public @Nullable Boolean getShouldSourceCheck() {
        return shouldSourceCheck;
    }

    public @Nullable String getSourceName() {
        return sourceName;
    }

    public @Nullable String getTabSerialNumber() {
        return tabSerialNumber;
    }

    public @Nullable String getTempImei() {
        return tempImei;
    }

    public @Nullable String getTransactionId() {
        return transactionId;
    }

    public @Nullable String getUdid() {
        return udid;
    }

    public boolean isBoxFlow() {
        return isBoxFlow;
    }

    public boolean isImeiWithUdidRequired() {
        return isImeiWithUdidRequired;
    }

    public boolean isPquote() {
        return isPquote;
    }

    public void setAdminLockMsg(@Nullable String adminLockMsg) {
        this.adminLockMsg = adminLockMsg;
    }

    public void setAdminPackageList(@Nullable List<String> adminPackageList) {
        this.adminPackageList = adminPackageList;
    }

    public void setBootloaderErrMsg(@Nullable String bootloaderErrMsg) {
        this.bootloaderErrMsg = bootloaderErrMsg;
    }

    public void setBoxFlow(boolean boxFlow) {
        isBoxFlow = boxFlow;
    }

    public void setFinanceLockMsg(@Nullable String financeLockMsg) {
        this.financeLockMsg = financeLockMsg;
    }

    public void setGoogleLockMsg(@Nullable String googleLockMsg) {
        this.googleLockMsg = googleLockMsg;
    }

    public void setImeiWithUdidRequired(boolean imeiWithUdidRequired) {
        isImeiWithUdidRequired = imeiWithUdidRequired;
    }

    public void setMode(@Nullable String mode) {
        this.mode = mode;
    }

    public void setPinCode(@Nullable String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPquote(boolean pquote) {
        isPquote = pquote;
    }

    public void setProductId(@Nullable String productId) {
        this.productId = productId;
    }

    public void setProductLineCode(int productLineCode) {
        this.productLineCode = productLineCode;
    }

    public void setShouldSourceCheck(@Nullable Boolean shouldSourceCheck) {
        this.shouldSourceCheck = shouldSourceCheck;
    }

    public void setSourceName(@Nullable String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTabSerialNumber(@Nullable String tabSerialNumber) {
        this.tabSerialNumber = tabSerialNumber;
    }

    public void setTempImei(@Nullable String tempImei) {
        this.tempImei = tempImei;
    }

    public void setTransactionId(@Nullable String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUdid(@Nullable String udid) {
        this.udid = udid;
    }

    /** Writes a subset of the setup into the given object under short keys. */
    public void toJson(@NotNull JSONObject outObject) throws JSONException {
        // On Android, JSONObject.put with a null value removes the key instead of storing JSON
        // null. A default setup therefore writes em, plc, ndp, daid and iiwur but not pc, sno,
        // ndi, pqid or t_imei, and it also removes any of those keys that outObject already held.
        outObject.put("em", mode);
        outObject.put("pc", pinCode);
        outObject.put("sno", tabSerialNumber);
        outObject.put("plc", productLineCode);
        outObject.put("ndi", newDeviceId);
        // put with a double throws JSONException for NaN or infinite amounts, which leaves
        // outObject holding only the keys written above this line.
        outObject.put("ndp", newDeviceAmount);
        outObject.put("daid", deviceAgeInDays);
        outObject.put("pqid", transactionId);
        outObject.put("t_imei", tempImei);
        outObject.put("iiwur", isImeiWithUdidRequired);
    }


    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors; every field written below is a
        // string, number or string list.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        // The order of these writes is the parcel format. Inserting, removing or reordering a
        // write shifts every later value for the reader.
        dest.writeString(mode);
        dest.writeString(pinCode);
        dest.writeString(newDeviceId);
        dest.writeDouble(newDeviceAmount);
        dest.writeInt(deviceAgeInDays);
        dest.writeString(transactionId);
        dest.writeString(productId);
        dest.writeString(udid);
        dest.writeString(tempImei);
        // Booleans are written as ints, 1 for true and 0 for false, to match the int slots a
        // reader expects at these positions.
        dest.writeInt(isImeiWithUdidRequired ? 1 : 0);
        dest.writeString(sourceName);
        dest.writeInt(isPquote ? 1 : 0);
        dest.writeInt(productLineCode);
        dest.writeString(tabSerialNumber);
        // The whole list goes in as one string-list entry, and a null list is accepted here.
        dest.writeStringList(adminPackageList);
        dest.writeString(financeLockMsg);
        dest.writeString(adminLockMsg);
        dest.writeString(bootloaderErrMsg);
        dest.writeString(googleLockMsg);
        dest.writeInt(isBoxFlow ? 1 : 0);
        // A single 0 marks a missing value
        if (shouldSourceCheck == null) {
            dest.writeInt(0);
        } else {
            // A non-null value is handed to the helper, so the encoding for true or false comes
            // from that helper rather than from a plain int written here.
            f_2.writeNullableBoolean(dest, shouldSourceCheck);
        }
    }

}
