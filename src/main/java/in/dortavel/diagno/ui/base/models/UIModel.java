/*
 * Base UI model carrying an id, a title, a subtitle, a priority, a theme, event actions and an
 * isAutoNext flag, all nullable and final. It passes the id up to the event-model superclass. It
 * is Parcelable: strings are written directly, and the other nullable values each get a presence
 * marker first. GroupUIModel extends it, repeats this same sequence and then appends its tests.
 */
package in.dortavel.diagno.ui.base.models;

import app.cec.screens.ParcelListHelper;

import util.FragmentUtilsKt;

import diagno.parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.viewmodels.EventUIModel;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public class UIModel extends EventUIModel {
    @NotNull
    public static final Parcelable.Creator<UIModel> CREATOR = new ParcelCreator(8);

    @Nullable
    private final String id;
    @Nullable
    private final String title;

    @Nullable
    private final String subTitle;

    @Nullable
    private final Integer priority;

    @Nullable
    private final ThemeConfigModel themeConfig;

    @Nullable
    private final List<EventUIItemModel> eventActionList;

    @Nullable
    private final Boolean isAutoNext;

    @Nullable
    public List<EventUIItemModel> getEventActionList() {
        return eventActionList;
    }

    @Override
    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public Integer getPriority() {
        return priority;
    }

    @Nullable
    public String getSubTitle() {
        return subTitle;
    }

    @Nullable
    public ThemeConfigModel getThemeConfig() {
        return themeConfig;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public Boolean isAutoNext() {
        return isAutoNext;
    }

    public UIModel(
            @Nullable String id,
            @Nullable String title,
            @Nullable String subTitle,
            @Nullable Integer priority,
            @Nullable ThemeConfigModel themeConfigModel,
            @Nullable List<EventUIItemModel> list,
            @Nullable Boolean isAutoNext
    ) {
        // Only the id goes to the superclass; the same id is also kept here so that the overriding
        // getId returns this copy.
        super(id);
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.priority = priority;
        this.themeConfig = themeConfigModel;
        this.eventActionList = list;
        this.isAutoNext = isAutoNext;
    }

    // ======== Parcelable ========= //

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.subTitle);
        // A null priority writes a single 0; otherwise the helper gets flag 1 and the value.
        if (this.priority == null) {
            parcel.writeInt(0);
        } else {
            ParcelListHelper.writeFlaggedInt(parcel, 1, this.priority);
        }
        // The theme gets a 1 marker and then writes its own contents into the same parcel, so its
        // layout sits inline between priority and the event list.
        if (this.themeConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.themeConfig.writeToParcel(parcel, i);
        }
        if (this.eventActionList == null) {
            parcel.writeInt(0);
        } else {
            // The header helper receives flag 1 and the list and returns the iterator whose items
            // are then written one after another.
            Iterator it = FragmentUtilsKt.writeListHeader(parcel, 1, this.eventActionList);
            while (it.hasNext()) {
                ((EventUIItemModel) it.next()).writeToParcel(parcel, i);
            }
        }
        // A null isAutoNext writes a lone 0 and ends the method; otherwise it writes 1 followed by
        // 1 for true or 0 for false.
        if (this.isAutoNext == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(this.isAutoNext.booleanValue() ? 1 : 0);
    }
}
