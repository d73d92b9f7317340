/*
 * Lists lifecycle and UI events, each with a string id that getById maps back to a constant,
 * falling back to NONE. The constants are parcelable: writeToParcel writes the constant's name
 * rather than its id, and reading goes through the shared CREATOR.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import parcel.creators.TypedParcelCreator;

import kotlin.enums.EnumEntries;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum EventTypes implements Parcelable {
    START("onStart"),
    PAUSED("onPaused"),
    RESUMED("onResumed"),
    STOPPED("onStopped"),
    COMPLETED("onCompleted"),
    FAILED("onFailed"),
    RETEST("onRetest"),
    PENDING("onPending"),
    SKIPPED("onSkipped"),
    SUSPENDED("Suspend"),
    NONE("None"),
    SKIP("onSkip"),
    NEXT("onNext"),
    PERMISSION_REQUIRED("onPermissionRequired"),
    OPEN_SETTING("onOpenSetting"),
    CONFIRM("onConfirm"),
    ALERT("onAlert");

    /**
     * The entries list is built once from values() and reused by every getById lookup.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String id;

    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull()
    public static final Parcelable.Creator<EventTypes> CREATOR = new TypedParcelCreator(15);

    EventTypes(String id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flags) {
        // Writes the constant name, such as START, not its id "onStart", so the two string forms
        // must not be mixed up when reading.
        dest.writeString(name());
    }

    /** Kotlin callers reach the companion's lookup as a static call. */
    @NotNull()
    @Keep()
    public static EventTypes getById(@Nullable() String id) {
        return Companion.getById(id);
    }

    public static final class Companion {

        @NotNull()
        @Keep()
        public final EventTypes[] getUIEvent() {
            // Builds a new array holding SKIP and NEXT on each call, so a caller's changes to it
            // do not reach later calls.
            return new EventTypes[]{EventTypes.SKIP, EventTypes.NEXT};
        }

        @NotNull()
        @Keep()
        public final EventTypes getById(@Nullable()
        String id) {
            // Scans all entries in order, comparing ids exactly and null-safely. Ids are unique,
            // so the first match is the only match. For "onSkip" the result is SKIP, not SKIPPED,
            // whose id is "onSkipped".
            Iterator iterator = EventTypes.getEntries().iterator();
            Object element;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
            } while (!Intrinsics.areEqual(((EventTypes) element).getId(), id));
            final EventTypes it = (EventTypes) element;
            // No id equals null or an unknown string, so both land here and yield NONE instead of
            // null.
            if (it == null) {
                return EventTypes.NONE;
            }
            return it;
        }

        private Companion() {
            super();
        }
    }
}
