/*
 * Lists error categories, each with a fixed integer code; NOT_FOUND, CONFLICT and SERVER_ERROR use
 * HTTP status values, while UNKNOWN and NETWORK_ERROR use negative codes that lie outside the HTTP
 * status range.
 */
package in.dortavel.diagno.rest;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum ErrorCode {
    NOT_FOUND(404),
    CONFLICT(409),
    SESSION_EXPIRE(421),
    UNKNOWN(-1),
    NETWORK_ERROR(-2),
    INVALID_DATA(10001),
    SERVER_ERROR(500);

    private static final EnumEntries<ErrorCode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    ErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private final int errorCode;

    @NotNull
    public static EnumEntries<ErrorCode> getEntries() {
        return $ENTRIES;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
