/*
 * Immutable pair of a uri and a title, compared by value through null-aware equals and hashCode,
 * so instances can serve as map or set keys.
 */
package app.pdd.ui;

public final class UploadedPreviewData {
    public final String uri;
    public final String title;

    public UploadedPreviewData(String str, String str2) {
        this.uri = str;
        this.title = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadedPreviewData)) {
            return false;
        }
        UploadedPreviewData uploadedPreviewData = (UploadedPreviewData) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances whose fields are both
        // null are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uri, uploadedPreviewData.uri)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, uploadedPreviewData.title);
    }

    @Override
    public int hashCode() {
        String str = this.uri;
        // Computes 31 * hash(uri) + hash(title), with null counting as 0; when both fields are
        // null the result is 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.title;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UploadedFragmentPreviewData(uri=" + this.uri + ", title=" + this.title + ")";
    }
}
