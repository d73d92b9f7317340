/*
 * Holds a configuration response whose JSON keys, where given, come from Gson @SerializedName
 * annotations, and carries it between Android components as a Parcelable. The fields are plain
 * state behind getters and setters, and only isCroppingAllow derives a value, turning the nullable
 * ica integer into a boolean. writeToParcel flattens the fields declared here in declaration
 * order: each nullable field is preceded by a 0 for null or a non-null branch tagged 1, while the
 * non-null lists are written bare. CREATOR rebuilds instances from a parcel. The mask constructor
 * fills in defaults, and the no-argument constructor calls it with every bit set.
 */
package in.dortavel.pdd.common.net.response;

import app.cec.screens.ParcelListHelper;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.dortavel.pdd.common.remote.model.BoxControlData;
import in.dortavel.pdd.common.remote.model.Data;
import in.dortavel.pdd.common.remote.model.HelpScreen;
import in.dortavel.pdd.common.remote.model.MlValidationMaxCount;
import in.solralio.api.kotlin.response.APIResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import parcel2.ModelParcelCreator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.FragmentUtilsKt;

/**
 * Extends APIResponse, but writeToParcel writes only the fields declared in this class, so
 * anything held by the base class does not travel through a parcel.
 */
public final class MirrorConfig extends APIResponse implements Parcelable {
    /**
     * Android uses this creator to rebuild instances from a parcel, so whatever it reads has to
     * follow the exact order and markers that writeToParcel writes.
     */
    @NotNull
    public static final Parcelable.Creator<MirrorConfig> CREATOR = new ModelParcelCreator(3);

    @Nullable
    private Float abr;
    @Nullable
    private Integer mwt;
    /**
     * Defaults to true when built through the mask constructor, which includes the no-argument
     * constructor.
     */
    private boolean isFrontCamera;
    @SerializedName(value = "compressWidth")
    private int compressWidth;
    @SerializedName(value = "nearFarFactorMirror")
    private double nearFarFactorMirror;
    @SerializedName(value = "imageCropPadding")
    private int imageCropPadding;
    /**
     * Nullable, unlike brightThreshold; the mask constructor defaults them to 90 and 150.
     */
    @SerializedName(value = "dark_threshold")
    @Nullable
    private Integer darkThreshold;
    @SerializedName(value = "bright_threshold")
    private int brightThreshold;
    @SerializedName(value = "luminance")
    private double luminance;
    @NotNull
    private String pddTxnId;
    @SerializedName(value = "sensor_validation")
    private double sensorValidation;
    /**
     * Read from the JSON key ica. isCroppingAllow treats only the value 1 as allowed, and the mask
     * default is 0, so a default instance does not allow cropping.
     */
    @SerializedName(value = "ica")
    @Nullable
    private Integer isCroppingAllowed;
    /**
     * Filled from the JSON key capture_data; the separate captureData field below has no such key.
     * It must stay non-null, because the constructor and setter reject null and writeToParcel
     * reads its size with no presence marker.
     */
    @SerializedName(value = "capture_data")
    @NotNull
    private ArrayList<ScreenCaptureData> captureDataList;
    @SerializedName("other_data")
    @Nullable
    private ArrayList<OtherScreenData> otherScreenDataList;
    @SerializedName("help_info")
    @Nullable
    private ArrayList<HelpInfo> helpInfo;
    @Nullable
    private List<HelpScreen> groupHelpInfo;
    /**
     * Non-null for the same reason as captureDataList: it is checked on the way in and written
     * without a null marker.
     */
    @NotNull
    private List<Data> thankYouPage;
    private boolean showEndResult;
    @Nullable
    private List<HelpScreen> helpScreenList;
    @Nullable
    private List<CaptureDataItem> captureData;
    private boolean mlValidationEnabled;
    @Nullable
    private List<MlValidationMaxCount> mlValidationMaxCount;
    @Nullable
    private BoxControlData pbdGrp;
    @Nullable
    private BoxControlData pbd;
    @Nullable
    private BoxControlData pbl;

    @Nullable
    public final Float getAbr() {
        return abr;
    }

    public final int getBrightThreshold() {
        return brightThreshold;
    }

    @Nullable
    public final List<CaptureDataItem> getCaptureData() {
        return captureData;
    }

    @NotNull
    public final ArrayList<ScreenCaptureData> getCaptureDataList() {
        return captureDataList;
    }

    public final int getCompressWidth() {
        return compressWidth;
    }

    @Nullable
    public final Integer getDarkThreshold() {
        return darkThreshold;
    }

    @Nullable
    public final List<HelpScreen> getGroupHelpInfo() {
        return groupHelpInfo;
    }

    @Nullable
    public final ArrayList<HelpInfo> getHelpInfo() {
        return helpInfo;
    }

    @Nullable
    public final List<HelpScreen> getHelpScreenList() {
        return helpScreenList;
    }

    public final int getImageCropPadding() {
        return imageCropPadding;
    }

    public final double getLuminance() {
        return luminance;
    }

    public final boolean getMlValidationEnabled() {
        return mlValidationEnabled;
    }

    @Nullable
    public final List<MlValidationMaxCount> getMlValidationMaxCount() {
        return mlValidationMaxCount;
    }

    @Nullable
    public final Integer getMwt() {
        return mwt;
    }

    public final double getNearFarFactorMirror() {
        return nearFarFactorMirror;
    }

    @Nullable
    public final ArrayList<OtherScreenData> getOtherScreenDataList() {
        return otherScreenDataList;
    }

    @Nullable
    public final BoxControlData getPbd() {
        return pbd;
    }

    @Nullable
    public final BoxControlData getPbdGrp() {
        return pbdGrp;
    }

    @Nullable
    public final BoxControlData getPbl() {
        return pbl;
    }

    @NotNull
    public final String getPddTxnId() {
        return pddTxnId;
    }

    public final double getSensorValidation() {
        return sensorValidation;
    }

    public final boolean getShowEndResult() {
        return showEndResult;
    }

    @NotNull
    public final List<Data> getThankYouPage() {
        return thankYouPage;
    }

    /**
     * Returns true only for a stored value of exactly 1. Null, 0, or any other number, such as 2,
     * gives false.
     */
    public final boolean isCroppingAllow() {
        Integer value = this.isCroppingAllowed;
        return value != null && value.intValue() == 1;
    }

    /**
     * Returns the raw stored value, which may be null. Callers that want a yes-or-no answer use
     * isCroppingAllow instead.
     */
    @Nullable
    public final Integer isCroppingAllowed() {
        return this.isCroppingAllowed;
    }

    public final boolean isFrontCamera() {
        return isFrontCamera;
    }

    public final void setAbr(@Nullable Float abr) {
        this.abr = abr;
    }

    public final void setBrightThreshold(int brightThreshold) {
        this.brightThreshold = brightThreshold;
    }

    public final void setCaptureData(@Nullable List<CaptureDataItem> captureData) {
        this.captureData = captureData;
    }

    public final void setCaptureDataList(@NotNull ArrayList<ScreenCaptureData> captureDataList) {
        // Rejecting null here keeps captureDataList non-null, which writeToParcel relies on when
        // it calls size() without a check.
        Intrinsics.checkNotNullParameter(captureDataList, "<set-?>");
        this.captureDataList = captureDataList;
    }

    public final void setCompressWidth(int compressWidth) {
        this.compressWidth = compressWidth;
    }

    public final void setCroppingAllowed(@Nullable Integer isCroppingAllowed) {
        this.isCroppingAllowed = isCroppingAllowed;
    }

    public final void setDarkThreshold(@Nullable Integer darkThreshold) {
        this.darkThreshold = darkThreshold;
    }

    public final void setFrontCamera(boolean isFrontCamera) {
        this.isFrontCamera = isFrontCamera;
    }

    public final void setGroupHelpInfo(@Nullable List<HelpScreen> groupHelpInfo) {
        this.groupHelpInfo = groupHelpInfo;
    }

    public final void setHelpInfo(@Nullable ArrayList<HelpInfo> helpInfo) {
        this.helpInfo = helpInfo;
    }

    public final void setHelpScreenList(@Nullable List<HelpScreen> helpScreenList) {
        this.helpScreenList = helpScreenList;
    }

    public final void setImageCropPadding(int imageCropPadding) {
        this.imageCropPadding = imageCropPadding;
    }

    public final void setLuminance(double luminance) {
        this.luminance = luminance;
    }

    public final void setMlValidationEnabled(boolean mlValidationEnabled) {
        this.mlValidationEnabled = mlValidationEnabled;
    }

    public final void setMlValidationMaxCount(@Nullable List<MlValidationMaxCount> mlValidationMaxCount) {
        this.mlValidationMaxCount = mlValidationMaxCount;
    }

    public final void setMwt(@Nullable Integer mwt) {
        this.mwt = mwt;
    }

    public final void setNearFarFactorMirror(double nearFarFactorMirror) {
        this.nearFarFactorMirror = nearFarFactorMirror;
    }

    public final void setOtherScreenDataList(@Nullable ArrayList<OtherScreenData> otherScreenDataList) {
        this.otherScreenDataList = otherScreenDataList;
    }

    public final void setPbd(@Nullable BoxControlData pbd) {
        this.pbd = pbd;
    }

    public final void setPbdGrp(@Nullable BoxControlData pbdGrp) {
        this.pbdGrp = pbdGrp;
    }

    public final void setPbl(@Nullable BoxControlData pbl) {
        this.pbl = pbl;
    }

    public final void setPddTxnId(@NotNull String pddTxnId) {
        // Rejecting null keeps the field consistent with its @NotNull declaration.
        Intrinsics.checkNotNullParameter(pddTxnId, "<set-?>");
        this.pddTxnId = pddTxnId;
    }

    public final void setSensorValidation(double sensorValidation) {
        this.sensorValidation = sensorValidation;
    }

    public final void setShowEndResult(boolean showEndResult) {
        this.showEndResult = showEndResult;
    }

    public final void setThankYouPage(@NotNull List<Data> thankYouPage) {
        Intrinsics.checkNotNullParameter(thankYouPage, "<set-?>");
        this.thankYouPage = thankYouPage;
    }

    @Override
    public int describeContents() {
        // Nothing written here needs special handling such as file descriptors, so no content
        // flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // There is no version tag, so adding, removing or reordering any write below changes the
        // layout, and parcels stop reading back correctly unless the reading side changes in the
        // same way.
        Intrinsics.checkNotNullParameter(parcel, "out");
        Float abr = this.abr;
        // A 0 marks null. Otherwise a 1 is written, followed by the float itself.
        if (abr == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(abr.floatValue());
        }
        Integer mwt = this.mwt;
        if (mwt == null) {
            parcel.writeInt(0);
        } else {
            // A non-null Integer goes through writeFlaggedInt with flag 1, pairing with the 0
            // written for null. mwt, darkThreshold and isCroppingAllowed all follow this pattern.
            ParcelListHelper.writeFlaggedInt(parcel, 1, mwt);
        }
        // Booleans are encoded as the ints 1 and 0.
        parcel.writeInt(this.isFrontCamera ? 1 : 0);
        parcel.writeInt(this.compressWidth);
        parcel.writeDouble(this.nearFarFactorMirror);
        parcel.writeInt(this.imageCropPadding);
        Integer darkThreshold = this.darkThreshold;
        if (darkThreshold == null) {
            parcel.writeInt(0);
        } else {
            ParcelListHelper.writeFlaggedInt(parcel, 1, darkThreshold);
        }
        parcel.writeInt(this.brightThreshold);
        parcel.writeDouble(this.luminance);
        // writeString accepts the string directly, with no separate presence marker.
        parcel.writeString(this.pddTxnId);
        parcel.writeDouble(this.sensorValidation);
        Integer isCroppingAllowed = this.isCroppingAllowed;
        if (isCroppingAllowed == null) {
            parcel.writeInt(0);
        } else {
            ParcelListHelper.writeFlaggedInt(parcel, 1, isCroppingAllowed);
        }
        ArrayList<ScreenCaptureData> captureDataList = this.captureDataList;
        // There is no presence marker here because the list is non-null, so the element count
        // comes first, followed by each element.
        parcel.writeInt(captureDataList.size());
        for (ScreenCaptureData screenCaptureData : captureDataList) {
            // writeParcelable records each element's class name before its data. The other lists
            // here call writeToParcel directly, so this list needs the matching
            // readParcelable-style read.
            parcel.writeParcelable(screenCaptureData, flags);
        }
        ArrayList<OtherScreenData> otherScreenDataList = this.otherScreenDataList;
        // For a nullable list, a 0 means null. Otherwise a 1 is written, then the size, then each
        // element.
        if (otherScreenDataList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(otherScreenDataList.size());
            for (OtherScreenData otherScreenData : otherScreenDataList) {
                otherScreenData.writeToParcel(parcel, flags);
            }
        }
        ArrayList<HelpInfo> helpInfo = this.helpInfo;
        if (helpInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(helpInfo.size());
            for (HelpInfo info : helpInfo) {
                info.writeToParcel(parcel, flags);
            }
        }
        List<HelpScreen> groupHelpInfo = this.groupHelpInfo;
        if (groupHelpInfo == null) {
            parcel.writeInt(0);
        } else {
            // writeListHeader receives the 1 marker and the list, and each element is then written
            // through the iterator it returns. The same pattern repeats for helpScreenList,
            // captureData and mlValidationMaxCount.
            Iterator iterator = FragmentUtilsKt.writeListHeader(parcel, 1, groupHelpInfo);
            while (iterator.hasNext()) {
                ((HelpScreen) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        List<Data> thankYouPage = this.thankYouPage;
        // This list is also written without a null marker: the count comes first, then each
        // element.
        parcel.writeInt(thankYouPage.size());
        for (Data data : thankYouPage) {
            data.writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.showEndResult ? 1 : 0);
        List<HelpScreen> helpScreenList = this.helpScreenList;
        if (helpScreenList == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = FragmentUtilsKt.writeListHeader(parcel, 1, helpScreenList);
            while (iterator.hasNext()) {
                ((HelpScreen) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        List<CaptureDataItem> captureData = this.captureData;
        if (captureData == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = FragmentUtilsKt.writeListHeader(parcel, 1, captureData);
            while (iterator.hasNext()) {
                ((CaptureDataItem) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        parcel.writeInt(this.mlValidationEnabled ? 1 : 0);
        List<MlValidationMaxCount> mlValidationMaxCount = this.mlValidationMaxCount;
        if (mlValidationMaxCount == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = FragmentUtilsKt.writeListHeader(parcel, 1, mlValidationMaxCount);
            while (iterator.hasNext()) {
                ((MlValidationMaxCount) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        // Each of pbdGrp, pbd and pbl is written as a 0 for null, or as a 1 followed by its own
        // parcel data.
        BoxControlData pbdGrp = this.pbdGrp;
        if (pbdGrp == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            pbdGrp.writeToParcel(parcel, flags);
        }
        BoxControlData pbd = this.pbd;
        if (pbd == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            pbd.writeToParcel(parcel, flags);
        }
        BoxControlData pbl = this.pbl;
        if (pbl == null) {
            parcel.writeInt(0);
            // pbl is the last field, so the null case returns early instead of falling through to
            // the non-null write.
            return;
        }
        parcel.writeInt(1);
        pbl.writeToParcel(parcel, flags);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public MirrorConfig(Float abr, Integer mwt, boolean isFrontCamera, int compressWidth, double nearFarFactorMirror, int imageCropPadding, Integer darkThreshold, int brightThreshold, double luminance, String pddTxnId, double sensorValidation, Integer isCroppingAllowed, ArrayList captureDataList, ArrayList otherScreenDataList, ArrayList helpInfo, List groupHelpInfo, List thankYouPage, boolean showEndResult, List helpScreenList, List captureData, boolean mlValidationEnabled, List mlValidationMaxCount, BoxControlData pbdGrp, BoxControlData pbd, BoxControlData pbl, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask maps to parameter n in order, from 1 for abr up to 16777216 for pbl. For
        // example, mask 9 sets bits 1 and 8, so abr becomes null and compressWidth becomes 256,
        // while every other argument passes through. The ArrayList defaults are fresh for each
        // instance and can be modified. The groupHelpInfo and thankYouPage defaults are Kotlin's
        // shared read-only EmptyList, so code must replace those lists rather than add to them.
        this((mask & 1) != 0 ? null : abr,
                (mask & 2) != 0 ? null : mwt,
                (mask & 4) != 0 ? true : isFrontCamera,
                (mask & 8) != 0 ? 256 : compressWidth,
                (mask & 16) != 0 ? 0.7d : nearFarFactorMirror,
                (mask & 32) != 0 ? 10 : imageCropPadding,
                (mask & 64) != 0 ? Integer.valueOf(90) : darkThreshold,
                (mask & 128) != 0 ? 150 : brightThreshold,
                (mask & 256) != 0 ? 0.0d : luminance,
                (mask & 512) != 0 ? "" : pddTxnId,
                (mask & 1024) != 0 ? 0.2d : sensorValidation,
                (mask & 2048) != 0 ? Integer.valueOf(0) : isCroppingAllowed,
                (mask & 4096) != 0 ? new ArrayList() : captureDataList,
                (mask & 8192) != 0 ? new ArrayList() : otherScreenDataList,
                (mask & 16384) != 0 ? new ArrayList() : helpInfo,
                (mask & 32768) != 0 ? EmptyList.INSTANCE : groupHelpInfo,
                (mask & 65536) != 0 ? EmptyList.INSTANCE : thankYouPage,
                (mask & 131072) != 0 ? true : showEndResult,
                (mask & 262144) != 0 ? null : helpScreenList,
                (mask & 524288) != 0 ? null : captureData,
                (mask & 1048576) != 0 ? false : mlValidationEnabled,
                (mask & 2097152) != 0 ? null : mlValidationMaxCount,
                (mask & 4194304) != 0 ? null : pbdGrp,
                (mask & 8388608) != 0 ? null : pbd,
                (mask & 16777216) != 0 ? null : pbl);
    }

    public MirrorConfig(@Nullable Float abr, @Nullable Integer mwt, boolean isFrontCamera, int compressWidth, double nearFarFactorMirror, int imageCropPadding, @Nullable Integer darkThreshold, int brightThreshold, double luminance, @NotNull String pddTxnId, double sensorValidation, @Nullable Integer isCroppingAllowed, @NotNull ArrayList<ScreenCaptureData> captureDataList, @Nullable ArrayList<OtherScreenData> otherScreenDataList, @Nullable ArrayList<HelpInfo> helpInfo, @Nullable List<HelpScreen> groupHelpInfo, @NotNull List<Data> thankYouPage, boolean showEndResult, @Nullable List<HelpScreen> helpScreenList, @Nullable List<CaptureDataItem> captureData, boolean mlValidationEnabled, @Nullable List<MlValidationMaxCount> mlValidationMaxCount, @Nullable BoxControlData pbdGrp, @Nullable BoxControlData pbd, @Nullable BoxControlData pbl) {
        // Only pddTxnId, captureDataList and thankYouPage are checked for null. Each collection is
        // stored as given rather than copied, so later changes made through the caller's reference
        // show up here.
        Intrinsics.checkNotNullParameter(pddTxnId, "pddTxnId");
        Intrinsics.checkNotNullParameter(captureDataList, "captureDataList");
        Intrinsics.checkNotNullParameter(thankYouPage, "thankYouPage");
        this.abr = abr;
        this.mwt = mwt;
        this.isFrontCamera = isFrontCamera;
        this.compressWidth = compressWidth;
        this.nearFarFactorMirror = nearFarFactorMirror;
        this.imageCropPadding = imageCropPadding;
        this.darkThreshold = darkThreshold;
        this.brightThreshold = brightThreshold;
        this.luminance = luminance;
        this.pddTxnId = pddTxnId;
        this.sensorValidation = sensorValidation;
        this.isCroppingAllowed = isCroppingAllowed;
        this.captureDataList = captureDataList;
        this.otherScreenDataList = otherScreenDataList;
        this.helpInfo = helpInfo;
        this.groupHelpInfo = groupHelpInfo;
        this.thankYouPage = thankYouPage;
        this.showEndResult = showEndResult;
        this.helpScreenList = helpScreenList;
        this.captureData = captureData;
        this.mlValidationEnabled = mlValidationEnabled;
        this.mlValidationMaxCount = mlValidationMaxCount;
        this.pbdGrp = pbdGrp;
        this.pbd = pbd;
        this.pbl = pbl;
    }

    public MirrorConfig() {
        // 33554431 is 2^25 − 1, which sets all 25 low bits. Every placeholder argument, including
        // the nulls passed for non-null parameters, is therefore replaced by its default before
        // the null checks run.
        this((Float) null, (Integer) null, false, 0, 0.0d, 0, (Integer) null, 0, 0.0d, (String) null, 0.0d, (Integer) null, (ArrayList) null, (ArrayList) null, (ArrayList) null, (List) null, (List) null, false, (List) null, (List) null, false, (List) null, (BoxControlData) null, (BoxControlData) null, (BoxControlData) null, 33554431, (DefaultConstructorMarker) null);
    }
}
