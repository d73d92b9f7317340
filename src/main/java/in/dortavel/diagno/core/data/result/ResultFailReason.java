/*
 * Lists why a test can fail, each constant holding an integer status code. The companion's
 * getFailReason turns a code back into its constant, and the enum parcels itself by name with
 * ModelCreator(9) as its CREATOR.
 */
package in.dortavel.diagno.core.data.result;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.enums.EnumEntries;

import creators.ModelCreator;

@Keep
public enum ResultFailReason implements Parcelable {
    WRONG_INPUT(4001),
    PERMISSION_DENIED(4002),
    NOT_SUPPORTED(4003),
    INITIALIZATION_ERROR(4004),
    TIMEOUT(4005),
    NONE(0),
    NO_FAIL(-219),
    /** The test ran but the box did not detect the sound. */
    NOT_DETECTED(4006);

    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public static final Parcelable.Creator<ResultFailReason> CREATOR = new ModelCreator(9);
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * The codes are all distinct, so the lookup's first match is the only match.
     */
    private final int statusCode;

    public static final class Companion {
        @Keep
        @Nullable
        public final ResultFailReason getFailReason(@Nullable Integer num) {
            EnumEntries entries = ResultFailReason.getEntries();
            Iterator it = entries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                Object next = it.next();
                int statusCode = ((ResultFailReason) next).getStatusCode();
                if (num != null && statusCode == num.intValue()) {
                    return (ResultFailReason) next;
                }
            }
        }
    }

    /** Kotlin callers reach the companion's lookup as a static call. */
    @Keep
    @Nullable
    public static ResultFailReason getFailReason(@Nullable Integer num) {
        return Companion.getFailReason(num);
    }

    ResultFailReason(int statusCode) {
        this.statusCode = statusCode;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Only the constant name is written, not statusCode, so renaming a constant changes what
        // the parcel holds.
        dest.writeString(name());
    }
}
