/*
 * Immutable value holding one log event: two clock readings, an optional code, a timezone offset,
 * raw and JSON forms of a source extension, and three nested value objects. equals and hashCode
 * cover the same nine fields and treat the byte array by content, so equal events always get equal
 * hashes. toString prints every field for debugging.
 */
package app.diagno.logging;

import java.util.Arrays;

public final class AutoLogEvent extends LogEvent {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    /**
     * Compared with Arrays.equals and hashed with Arrays.hashCode, so two events holding distinct
     * arrays with identical bytes are equal, and a null array matches only another null.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    /**
     * Stored, compared and folded into the hash as a long, in the same way as the two millisecond
     * values.
     */
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;

    public final ExperimentIds experimentIds;

    public AutoLogEvent(long eventTimeMs, Integer eventCode, ComplianceData complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo, ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogEvent)) {
            return false;
        }
        AutoLogEvent autoLogEvent = (AutoLogEvent) ((LogEvent) obj);
        // Primitive longs are compared with !=, while every reference field below is compared
        // null-safely: two nulls match and a null never matches a non-null value.
        if (this.eventTimeMs != autoLogEvent.eventTimeMs) {
            return false;
        }
        Integer code = this.eventCode;
        if (code == null) {
            if (autoLogEvent.eventCode != null) {
                return false;
            }
        } else if (!code.equals(autoLogEvent.eventCode)) {
            return false;
        }
        ComplianceData complianceData = this.complianceData;
        if (complianceData == null) {
            if (autoLogEvent.complianceData != null) {
                return false;
            }
        } else if (!complianceData.equals(autoLogEvent.complianceData)) {
            return false;
        }

        AutoLogEvent autoLogEvent2 = autoLogEvent;
        if (this.eventUptimeMs != autoLogEvent2.eventUptimeMs) {
            return false;
        }
        if (!Arrays.equals(this.sourceExtension, autoLogEvent2.sourceExtension)) {
            return false;
        }
        String json = this.sourceExtensionJsonProto3;
        if (json == null) {
            if (autoLogEvent2.sourceExtensionJsonProto3 != null) {
                return false;
            }
        } else if (!json.equals(autoLogEvent2.sourceExtensionJsonProto3)) {
            return false;
        }
        if (this.timezoneOffsetSeconds != autoLogEvent2.timezoneOffsetSeconds) {
            return false;
        }
        NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
        if (networkConnectionInfo == null) {
            if (autoLogEvent2.networkConnectionInfo != null) {
                return false;
            }
        } else if (!networkConnectionInfo.equals(autoLogEvent2.networkConnectionInfo)) {
            return false;
        }
        ExperimentIds experimentIds = this.experimentIds;
        if (experimentIds == null) {
            if (autoLogEvent2.experimentIds != null) {
                return false;
            }
        } else if (!experimentIds.equals(autoLogEvent2.experimentIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XORing its high and low halves, then the running value
        // is multiplied by 1000003 and XORed with the next field's hash, with null counting as 0.
        // For eventTimeMs 5 the fold is 5, and 5 ^ 1000003 gives 1000006 before the first
        // multiply; products wrap silently on int overflow.
        long eventTime = this.eventTimeMs;
        int hash = ((((int) (eventTime ^ (eventTime >>> 32))) ^ 1000003) * 1000003) ^ (this.eventCode == null ? 0 : this.eventCode.hashCode());
        ComplianceData complianceData = this.complianceData;
        int complianceHash = complianceData == null ? 0 : complianceData.hashCode();
        long uptime = this.eventUptimeMs;
        int hash2 = (((((hash * 1000003) ^ complianceHash) * 1000003) ^ ((int) (uptime ^ (uptime >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension);
        String json = this.sourceExtensionJsonProto3;
        int jsonHash = json == null ? 0 : json.hashCode();
        long offset = this.timezoneOffsetSeconds;
        int hash3 = (((hash2 * 1000003) ^ jsonHash) * 1000003) ^ ((int) (offset ^ (offset >>> 32)));
        NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
        int networkHash = networkConnectionInfo == null ? 0 : networkConnectionInfo.hashCode();
        ExperimentIds experimentIds = this.experimentIds;
        // A field added to this chain must also be compared in equals, otherwise two events that
        // are equal could hash differently.
        return ((networkHash ^ (hash3 * 1000003)) * 1000003) ^ (experimentIds == null ? 0 : experimentIds.hashCode());
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the extension bytes as a bracketed list of numbers instead of an
        // array identity, and the prefix reads LogEvent rather than the class name.
        return "LogEvent{eventTimeMs=" + eventTimeMs + ", eventCode=" + eventCode + ", complianceData=" + complianceData
                + ", eventUptimeMs=" + eventUptimeMs + ", sourceExtension=" + Arrays.toString(sourceExtension)
                + ", sourceExtensionJsonProto3=" + sourceExtensionJsonProto3 + ", timezoneOffsetSeconds="
                + timezoneOffsetSeconds + ", networkConnectionInfo=" + networkConnectionInfo + ", experimentIds="
                + experimentIds + "}";
    }
}
