/*
 * Fetch result carrying a data source, an optional MIME type and an integer data-source code,
 * compared and hashed on all three.
 */
package image.fetch;

import kotlin.jvm.internal.Intrinsics;

import semaphore.DataSource;

import util.StringConcatHelper;

public final class SourceResult extends FetchResult {
    public final DataSource source;
    public final String mimeType;
    public final int dataSource;

    public SourceResult(DataSource source, String mimeType, int dataSource){
        this.source = source;
        this.mimeType = mimeType;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof SourceResult) {
                SourceResult response = (SourceResult)obj;
                // source must be non-null for equals and hashCode; only mimeType may be null, and
                // it compares null-safely.
                return this.source.equals(response.source) && Intrinsics.areEqual(this.mimeType, response.mimeType) && this.dataSource == response.dataSource;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.source.hashCode() * 31;
        String mimeType = this.mimeType;
        // Hashes source, then mimeType with null counted as 0, then dataSource, scaling by 31
        // between steps.
        return StringConcatHelper.hashInt(this.dataSource) + ((iHashCode + (mimeType == null ? 0 : mimeType.hashCode())) * 31);
    }
}
