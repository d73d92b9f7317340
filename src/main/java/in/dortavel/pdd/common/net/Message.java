/*
 * Carries one event plus an optional typed payload, where every payload type derives from
 * CommunicationData and so also holds a group key and a secondary key. Two payload shapes are
 * defined here: one pairs an ErrorType with an APIException, and the other pairs a RectData with a
 * QR code string. The EventName and ErrorType enums each expose a list of their constants that is
 * built once. Every field is changed through plain setters, so no call order is required.
 */
package in.dortavel.pdd.common.net;

import app.cec.screens.ParcelListHelper;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import in.dortavel.pdd.common.net.response.RectData;
import in.solralio.api.kotlin.exception.APIException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class Message<T extends Message.CommunicationData> {
    @Nullable
    private T data;

    /**
     * Starts at UNKNOWN, so getEvent returns a non-null value even if setEvent is never called.
     */
    @NotNull
    private EventName event = EventName.UNKNOWN;

    @Nullable
    public final T getData() {
        return data;
    }

    @NotNull
    public final EventName getEvent() {
        return event;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }

    /**
     * The argument is marked non-null, which keeps the promise made by getEvent.
     */
    public final void setEvent(@NotNull EventName eventName) {
        event = eventName;
    }

    @Keep
    public static class CommunicationData {
        @Nullable
        private String groupKey;
        /**
         * No getter or setter here touches this field, so toString is the only code in this class
         * that reads it.
         */
        @Nullable
        private String secondaryKey;

        @Nullable
        public final String getGroupKey() {
            return groupKey;
        }

        public final void setGroupKey(@Nullable String groupKey) {
            this.groupKey = groupKey;
        }

        @Override
        @NotNull
        public String toString() {
            // Only secondaryKey appears in the text and groupKey is left out, so two payloads with
            // different group keys can print the same string.
            return ParcelListHelper.concat("CommunicationData(secondaryKey=", secondaryKey, ")");
        }
    }

    @Keep
    public static final class LicenseErrorCommunicationModel extends CommunicationData {
        @Nullable
        private ErrorType apiType;

        @Nullable
        private APIException apiException;

        @Nullable
        public final APIException getApiException() {
            return apiException;
        }

        @Nullable
        public final ErrorType getApiType() {
            return apiType;
        }

        public final void setApiException(@Nullable APIException apiException) {
            this.apiException = apiException;
        }

        public final void setApiType(@Nullable ErrorType errorType) {
            apiType = errorType;
        }

        @Override
        @NotNull
        public String toString() {
            // Only the exception is printed and apiType is left out, so two models with different
            // error types can look identical in logs.
            return "LicenseErrorCommunicationModel(license Error=" + apiException + ")";
        }
    }

    @Keep
    public static final class PhoneMovementData extends CommunicationData {
        @Nullable
        private RectData rectData;
        @Nullable
        private String qrCode;

        @Nullable
        public final String getQrCode() {
            return qrCode;
        }

        @Nullable
        public final RectData getRectData() {
            return rectData;
        }

        public final void setQrCode(@Nullable String qrCode) {
            this.qrCode = qrCode;
        }

        public final void setRectData(@Nullable RectData rectData) {
            this.rectData = rectData;
        }

        @Override
        @NotNull
        public String toString() {
            RectData rectData = this.rectData;
            String qrCode = this.qrCode;
            return "PhoneMovementData(rectData=" + rectData + ", qrCode=" + qrCode + ")";
        }
    }

    @Keep
    public enum EventName {
        UNKNOWN;

        /**
         * Built a single time when the enum class is initialised, so each getEntries call returns
         * the same shared list and does not make a new array the way values() does.
         */
        @NotNull
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries getEntries() {
            return entries;
        }
    }

    @Keep
    public enum ErrorType {
        /**
         * This is the only constant, so getApiType is either PddConfig or null.
         */
        PddConfig;

        @NotNull
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries getEntries() {
            return entries;
        }
    }
}
