/*
 * Extends the base UI model with a mutable list of tests, and keeps its own copies of every base
 * field so that the overriding getters return them. writeToParcel emits the three strings, then
 * writes each nullable value as a presence marker (0 when null) followed by its contents, in the
 * same order the base class uses. It ends with the test list as a marker, a size and the items.
 * Any reader must consume the fields in exactly this order.
 */
package in.dortavel.diagno.ui.base.models;

import app.cec.screens.ParcelListHelper;

import util.FragmentUtilsKt;

import diagno.parcel.ParcelCreator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class GroupUIModel extends UIModel {
    @NotNull
    public static final Parcelable.Creator<GroupUIModel> CREATOR = new ParcelCreator(1);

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
    private ArrayList<TestUIModel> testList;

    // Default-argument constructor: bit 0x80 of mask leaves testList null
    public GroupUIModel(String id, String title, String subTitle, Integer priority, ThemeConfigModel themeConfig,
            List list, Boolean isAutoNext, ArrayList testList, int mask, DefaultConstructorMarker marker) {
        // Bit 0x80 of mask stands for the eighth argument, testList; when it is set, the passed
        // list is ignored and null is used, so a mask of 0x80 gives a group with no test list, and
        // other bits change nothing here.
        this(id, title, subTitle, priority, themeConfig, list, isAutoNext, (mask & 0x80) != 0 ? null : testList);
    }

    @Override
    @Nullable
    public List<EventUIItemModel> getEventActionList() {
        return this.eventActionList;
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public Integer getPriority() {
        return this.priority;
    }

    @Override
    @Nullable
    public String getSubTitle() {
        return this.subTitle;
    }

    @Override
    @Nullable
    public ThemeConfigModel getThemeConfig() {
        return this.themeConfig;
    }

    @Override
    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Override
    @Nullable
    public Boolean isAutoNext() {
        return this.isAutoNext;
    }

    public GroupUIModel(
            @Nullable String id,
            @Nullable String title,
            @Nullable String subTitle,
            @Nullable Integer priority,
            @Nullable ThemeConfigModel themeConfig,
            @Nullable List<EventUIItemModel> eventActionList,
            @Nullable Boolean isAutoNext,
            @Nullable ArrayList<TestUIModel> testList
    ) {
        // The base constructor gets the same values, so the base fields and these copies start
        // equal, and since both sets are final they stay equal.
        super(id, title, subTitle, priority, themeConfig, eventActionList, isAutoNext);
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.priority = priority;
        this.themeConfig = themeConfig;
        this.eventActionList = eventActionList;
        this.isAutoNext = isAutoNext;
        this.testList = testList;
    }

    // ======== Parcelable ==========

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.subTitle);
        // A null priority writes a single 0; otherwise the helper is handed flag 1 and the value.
        if (this.priority == null) {
            parcel.writeInt(0);
        } else {
            ParcelListHelper.writeFlaggedInt(parcel, 1, this.priority);
        }
        if (this.themeConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.themeConfig.writeToParcel(parcel, i);
        }
        if (this.eventActionList == null) {
            parcel.writeInt(0);
        } else {
            // The header helper is given flag 1 and the list and returns the iterator that the
            // loop uses to write each event item after the header.
            Iterator it = FragmentUtilsKt.writeListHeader(parcel, 1, this.eventActionList);
            while (it.hasNext()) {
                ((EventUIItemModel) it.next()).writeToParcel(parcel, i);
            }
        }
        if (this.isAutoNext == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // A non-null Boolean becomes two ints, so true is written as 1,1 and false as 1,0.
            parcel.writeInt(this.isAutoNext.booleanValue() ? 1 : 0);
        }
        // A null test list ends the parcel with a lone 0; otherwise it writes 1, the size, then
        // each test in list order, so two tests write 1, 2 and then the two tests.
        if (this.testList == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(this.testList.size());
        Iterator it2 = testList.iterator();
        while (it2.hasNext()) {
            ((TestUIModel) it2.next()).writeToParcel(parcel, i);
        }
    }

    @Nullable
    public final ArrayList<TestUIModel> getTestList() {
        return this.testList;
    }

    /**
     * testList is the only mutable field, and the setter stores the given reference as is, so
     * later changes made through that list show up here too.
     */
    public final void setTestList(@Nullable ArrayList<TestUIModel> arrayList) {
        this.testList = arrayList;
    }
}
