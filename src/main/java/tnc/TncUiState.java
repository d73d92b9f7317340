/*
 * Immutable value for the Tnc screen: optional HTML content, a loading flag and an optional error
 * message. Equality and hashing cover all three fields, and the no-argument constructor gives null
 * content, false and a null error.
 */
package tnc;

import app.cec.screens.ParcelListHelper;

import hashing.HashHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TncUiState {

    public final String tncHtmlContent;

    public final boolean isLoading;

    public final String errorMessage;

    public TncUiState() {
        this(null, false, null);
    }

    /**
     * Content always comes from the source. Bit 2 of mask keeps the source's isLoading and bit 4
     * keeps its errorMessage; otherwise the argument is used. Example: copy(s, true, null, 4)
     * gives s's content, isLoading true and s's errorMessage.
     */
    public static TncUiState copy(TncUiState tncUiState, boolean isLoading, String errorMessage, int mask) {
        String content = tncUiState.tncHtmlContent;
        if ((mask & 2) != 0) {
            isLoading = tncUiState.isLoading;
        }
        boolean loading = isLoading;
        if ((mask & 4) != 0) {
            errorMessage = tncUiState.errorMessage;
        }
        return new TncUiState(content, loading, errorMessage);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TncUiState)) {
            return false;
        }
        TncUiState tncUiState = (TncUiState) obj;
        return Intrinsics.areEqual(this.tncHtmlContent, tncUiState.tncHtmlContent) && this.isLoading == tncUiState.isLoading && Intrinsics.areEqual(this.errorMessage, tncUiState.errorMessage);
    }

    /**
     * The content hash, or 0 when null, is multiplied by 31 and passed with 31 and isLoading to
     * HashHelper.addBoolean. The error hash, or 0 when null, is then added.
     */
    public final int hashCode() {
        String content = this.tncHtmlContent;
        int combined = HashHelper.addBoolean((content == null ? 0 : content.hashCode()) * 31, 31, this.isLoading);
        String error = this.errorMessage;
        return combined + (error != null ? error.hashCode() : 0);
    }

    /**
     * The label reads "TNCUiState", not the class name. The errorMessage and the closing ")" are
     * added through ParcelListHelper.appendSuffix.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("TNCUiState(tncHtmlContent=");
        builder.append(this.tncHtmlContent);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", errorMessage=");
        return ParcelListHelper.appendSuffix(builder, this.errorMessage, ")");
    }

    public TncUiState(String tncHtmlContent, boolean isLoading, String errorMessage) {
        this.tncHtmlContent = tncHtmlContent;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
    }
}
