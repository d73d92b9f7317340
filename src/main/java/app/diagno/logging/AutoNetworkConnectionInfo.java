/*
 * Value pairing a network type with a mobile subtype, either of which may be null. equals,
 * hashCode and toString all use both fields, so instances compare by content.
 */
package app.diagno.logging;

public final class AutoNetworkConnectionInfo extends NetworkConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public AutoNetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof NetworkConnectionInfo) {
            NetworkConnectionInfo networkConnectionInfo = (NetworkConnectionInfo) object;
            // Both fields are compared null-safely: two nulls match, a null against a non-null
            // does not.
            if (this.networkType == null ? ((AutoNetworkConnectionInfo) networkConnectionInfo).networkType == null : this.networkType.equals(((AutoNetworkConnectionInfo) networkConnectionInfo).networkType)) {
                if (this.mobileSubtype == null ? ((AutoNetworkConnectionInfo) networkConnectionInfo).mobileSubtype == null : this.mobileSubtype.equals(((AutoNetworkConnectionInfo) networkConnectionInfo).mobileSubtype)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.networkType == null ? 0 : this.networkType.hashCode();
        // XOR binds looser than multiplication, so the type hash becomes (typeHash ^ 1000003) *
        // 1000003 before the subtype hash is XORed in; with both fields null the result is 1000003
        // squared, wrapped to int.
        return (this.mobileSubtype == null ? 0 : this.mobileSubtype.hashCode()) ^ (hashCode ^ 1000003) * 1000003;
    }

    @Override
    public final String toString() {
        return new StringBuilder("NetworkConnectionInfo{networkType=").append(this.networkType).append(", mobileSubtype=").append(this.mobileSubtype).append("}").toString();
    }
}
