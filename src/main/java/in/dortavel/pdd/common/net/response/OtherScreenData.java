/*
 * Models one entry of MirrorConfig's other_data list: a title, a priority, help entries, capture
 * data, help screens and a BoxControlData, where Gson reads the annotated fields from the JSON
 * keys named in @SerializedName. Every field is nullable and has no default other than null.
 * writeToParcel writes the fields in declaration order, putting a 0 marker in place of each null
 * except title, and CREATOR rebuilds instances from that layout. MirrorConfig writes each entry by
 * calling this writeToParcel directly rather than writeParcelable.
 */
package in.dortavel.pdd.common.net.response;

import app.cec.screens.ParcelListHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.dortavel.pdd.common.remote.model.BoxControlData;
import in.dortavel.pdd.common.remote.model.HelpScreen;
import in.solralio.api.kotlin.response.APIResponse;

import java.util.Iterator;
import java.util.List;

import parcel2.ModelParcelCreator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.FragmentUtilsKt;

@Keep
public final class OtherScreenData extends APIResponse implements Parcelable {
    /**
     * Whatever this creator reads must match the order and markers written by writeToParcel.
     */
    @NotNull
    public static final Parcelable.Creator<OtherScreenData> CREATOR = new ModelParcelCreator(4);

    @SerializedName("title")
    @Nullable
    private String title;
    @SerializedName("help_info")
    @Nullable
    private List<HelpInfo> helpInfo;
    @SerializedName("priority")
    @Nullable
    private Integer priority;
    @SerializedName("data")
    @Nullable
    private List<CommonCaptureData> data;
    @Nullable
    private List<HelpScreen> helpScreenList;
    @Nullable
    private BoxControlData pbd;

    @Nullable
    public final List<CommonCaptureData> getData() {
        return data;
    }

    @Nullable
    public final List<HelpInfo> getHelpInfo() {
        return helpInfo;
    }

    @Nullable
    public final List<HelpScreen> getHelpScreenList() {
        return helpScreenList;
    }

    @Nullable
    public final BoxControlData getPbd() {
        return pbd;
    }

    @Nullable
    public final Integer getPriority() {
        return priority;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setData(@Nullable List<CommonCaptureData> data) {
        this.data = data;
    }

    public final void setHelpInfo(@Nullable List<HelpInfo> helpInfo) {
        this.helpInfo = helpInfo;
    }

    public final void setHelpScreenList(@Nullable List<HelpScreen> helpScreenList) {
        this.helpScreenList = helpScreenList;
    }

    public final void setPbd(@Nullable BoxControlData pbd) {
        this.pbd = pbd;
    }

    public final void setPriority(@Nullable Integer priority) {
        this.priority = priority;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // writeString accepts null, so title is written without a presence marker, unlike every
        // later field.
        parcel.writeString(title);
        List<HelpInfo> helpInfo = this.helpInfo;
        if (helpInfo == null) {
            parcel.writeInt(0);
        } else {
            // writeListHeader receives the 1 marker and the list, and each element is then written
            // through the returned iterator. data and helpScreenList follow the same steps.
            Iterator iterator = FragmentUtilsKt.writeListHeader(parcel, 1, helpInfo);
            while (iterator.hasNext()) {
                ((HelpInfo) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        Integer priority = this.priority;
        if (priority == null) {
            parcel.writeInt(0);
        } else {
            // priority is written as a 0 for null, or as flag 1 passed to writeFlaggedInt.
            ParcelListHelper.writeFlaggedInt(parcel, 1, priority);
        }
        List<CommonCaptureData> data = this.data;
        if (data == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = FragmentUtilsKt.writeListHeader(parcel, 1, data);
            while (iterator.hasNext()) {
                ((CommonCaptureData) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        List<HelpScreen> helpScreenList = this.helpScreenList;
        if (helpScreenList == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = FragmentUtilsKt.writeListHeader(parcel, 1, helpScreenList);
            while (iterator.hasNext()) {
                ((HelpScreen) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        BoxControlData pbd = this.pbd;
        if (pbd == null) {
            parcel.writeInt(0);
            // pbd is the last field, so a null pbd ends the write right after its 0 marker.
            return;
        }
        parcel.writeInt(1);
        pbd.writeToParcel(parcel, flags);
    }

    // Each bit set in mask replaces the matching argument with null.
    public OtherScreenData(String title, List helpInfo, Integer priority, List data, List helpScreenList, BoxControlData pbd, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 1 and 4, so title and priority become null while the other
        // arguments pass through.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : helpInfo, (mask & 4) != 0 ? null : priority, (mask & 8) != 0 ? null : data, (mask & 16) != 0 ? null : helpScreenList, (mask & 32) != 0 ? null : pbd);
    }

    /**
     * There are no null checks because every field is nullable. Lists are stored as given, not
     * copied.
     */
    public OtherScreenData(@Nullable String title, @Nullable List<HelpInfo> helpInfo, @Nullable Integer priority, @Nullable List<CommonCaptureData> data, @Nullable List<HelpScreen> helpScreenList, @Nullable BoxControlData pbd) {
        this.title = title;
        this.helpInfo = helpInfo;
        this.priority = priority;
        this.data = data;
        this.helpScreenList = helpScreenList;
        this.pbd = pbd;
    }

    public OtherScreenData() {
        // 63 sets all six mask bits, so every field starts null.
        this((String) null, (List) null, (Integer) null, (List) null, (List) null, (BoxControlData) null, 63, (DefaultConstructorMarker) null);
    }
}
