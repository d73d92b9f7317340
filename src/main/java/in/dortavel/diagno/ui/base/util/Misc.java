package in.dortavel.diagno.ui.base.util;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.types.EventTypes;
import in.dortavel.diagno.core.viewmodels.EventUIModel;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.diagno.ui.base.models.UIModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Miscellaneous utilities.
 */
@Keep
public final class Misc {

    @NotNull
    public static final Misc INSTANCE = new Misc();

    private Misc() {
    }

    /**
     * @param context The context
     * @param resId   The resource ID of the color
     * @return The color associated with the specified resource ID
     */
    @Keep
    public final int getColor(@NotNull Context context, int resId) {
        // Passing a null theme means colours defined through theme attributes resolve without any
        // theme.
        return context.getResources().getColor(resId, null);
    }

    /**
     * @param uiModel   The UI model containing event actions
     * @param eventType The type of event to find
     * @return The event UI item model associated with the specified event type, or null if not
     *     found
     */
    @Keep
    @Nullable
    public final EventUIItemModel getEventConfig(@Nullable EventUIModel uiModel,
                                                 @Nullable EventTypes eventType) {
        // Only a UIModel carries an action list. Any other EventUIModel, or null, yields null.
        if (uiModel instanceof UIModel) {
            List<EventUIItemModel> eventActionList = ((UIModel) uiModel).getEventActionList();
            if (eventActionList != null) {
                for (EventUIItemModel action : eventActionList) {
                    String event = action.getEvent();
                    // The match is case-insensitive and the first matching action wins. A null
                    // eventType compares against null, which equalsIgnoreCase rejects, so nothing
                    // matches.
                    if (event != null
                            && event.equalsIgnoreCase(eventType != null ? eventType.getId() : null)) {
                        return action;
                    }
                }
            }
        }
        return null;
    }


    /**
     * @param uiModel    The UI model containing event actions
     * @param eventTypes The array of event types to check for
     * @return true if any of the specified event types are present in the UI model, false otherwise
     */
    @Keep
    public final boolean hasEventInConfig(@Nullable EventUIModel uiModel,
                                          @NotNull EventTypes[] eventTypes) {
        // Ids are collected up front. An empty eventTypes array always makes the result false.
        ArrayList list = new ArrayList(eventTypes.length);
        for (EventTypes types : eventTypes) {
            list.add(types.getId());
        }
        if (uiModel instanceof UIModel) {
            List<EventUIItemModel> eventActionList = ((UIModel) uiModel).getEventActionList();
            if (eventActionList != null && !eventActionList.isEmpty()) {
                for (EventUIItemModel eventUIItemModel : eventActionList) {
                    // Unlike getEventConfig, this match is case-sensitive, so ids differing only
                    // in case do not match.
                    if (CollectionsKt.contains(list, eventUIItemModel.getEvent())) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Keep
    public final <T> T[] removeDuplicates(T[] allItems) {
        // The reified body only exists when inlined from Kotlin; a direct call always throws.
        Intrinsics.throwUndefinedForReified();
        throw null;
    }

    /**
     * Erases the Navigation bar from UI
     *
     * @param v View
     */
    @Keep
    public static void hideSystemUI(@NotNull View v) {
        // setSystemUiVisibility replaces the view's whole flag set rather than adding to it, so
        // flags set earlier are dropped.
        v.setSystemUiVisibility(3846);
    }

    /**
     * Shows the Navigation bar from UI
     *
     * @param view View
     */
    @Keep
    public static void showSystemUI(@NotNull View view) {
        // This also replaces the whole flag set, undoing whatever hideSystemUI applied.
        view.setSystemUiVisibility(1792);
    }
}
