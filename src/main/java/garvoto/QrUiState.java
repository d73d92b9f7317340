/*
 * Immutable value for a QR result screen: text, header data, image, pass and fail counts, and
 * dialog and lock flags. copy$default builds a new instance in which each set mask bit keeps the
 * old field instead of the argument. equals, hashCode and toString cover all eleven fields in
 * constructor order.
 */
package garvoto;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import in.dortavel.cdp.common.api.response.QrHeaderResponse;

import helpers.FragmentUtilsKt;

import hashing.HashHelper;

public final class QrUiState {
    public final Bitmap imageBitmap;
    public final String headerText;
    public final QrHeaderResponse headerMap;
    public final boolean isSuccess;

    public final boolean lockVisibility;
    public final int passCount;
    public final int failedCount;
    public final String lockErrMsg;
    public final boolean isFail;
    public final boolean showReEvaluateDialog;

    public final boolean isDisplaySeeReport;
    /**
     * Arguments come in the order headerText, isSuccess, isFail, headerMap, imageBitmap,
     * isDisplaySeeReport, passCount, failedCount, showReEvaluateDialog, lockErrMsg,
     * lockVisibility. This is not the field declaration order, and copy$default's mask bits 1
     * through 1024 follow the constructor order.
     */
    public QrUiState(String headerText, boolean isSuccess, boolean isFail, QrHeaderResponse headerMap, Bitmap imageBitmap, boolean isDisplaySeeReport, int passCount, int failedCount, boolean showReEvaluateDialog, String lockErrMsg, boolean lockVisibility) {
        this.headerText = headerText;
        this.isSuccess = isSuccess;
        this.isFail = isFail;
        this.headerMap = headerMap;
        this.imageBitmap = imageBitmap;
        this.isDisplaySeeReport = isDisplaySeeReport;
        this.passCount = passCount;
        this.failedCount = failedCount;
        this.showReEvaluateDialog = showReEvaluateDialog;
        this.lockErrMsg = lockErrMsg;
        this.lockVisibility = lockVisibility;
    }

    /**
     * Bit 1 keeps headerText, 2 keeps isSuccess, 4 keeps isFail, and so on up to 1024 for
     * lockVisibility; a clear bit takes the argument. For mask 65 (1 + 64), headerText and
     * passCount come from state, the other arguments are used, and lockVisibility becomes true.
     */
    public static QrUiState copy$default(QrUiState state, String headerText, boolean isSuccessArg, boolean isFailArg, QrHeaderResponse headerMap, Bitmap imageBitmap, boolean isDisplaySeeReport, int passCount, int failedCount, boolean showReEvaluateDialog, String lockErrMsg, int mask) {
        String headerText2;
        boolean isSuccess;
        boolean isFail;
        QrHeaderResponse headerMap2;
        Bitmap bitmap = imageBitmap;
        boolean displaySeeReport = isDisplaySeeReport;
        int flags = mask;
        int passCount2;
        int failedCount2;
        // Every set bit reads from state, so state must be non-null whenever mask is not zero.
        if ((flags & 1) != 0) {
            headerText2 = state.headerText;
        } else {
            headerText2 = headerText;
        }
        if ((flags & 2) != 0) {
            isSuccess = state.isSuccess;
        } else {
            isSuccess = isSuccessArg;
        }
        if ((flags & 4) != 0) {
            isFail = state.isFail;
        } else {
            isFail = isFailArg;
        }
        if ((flags & 8) != 0) {
            headerMap2 = state.headerMap;
        } else {
            headerMap2 = headerMap;
        }
        if ((flags & 16) != 0) {
            bitmap = state.imageBitmap;
        }
        if ((flags & 32) != 0) {
            displaySeeReport = state.isDisplaySeeReport;
        }
        if ((flags & 64) != 0) {
            passCount2 = state.passCount;
        } else {
            passCount2 = passCount;
        }
        if ((flags & 128) != 0) {
            failedCount2 = state.failedCount;
        } else {
            failedCount2 = failedCount;
        }
        boolean showReEvaluateDialog2 = (flags & 256) != 0 ? state.showReEvaluateDialog : showReEvaluateDialog;
        String lockErrMsg2 = (flags & 512) != 0 ? state.lockErrMsg : lockErrMsg;
        // without its mask bit the lock is always made visible
        boolean lockVisibility2 = (flags & 1024) != 0 ? state.lockVisibility : true;
        // With mask 0 no field of state is read, yet this call still throws NullPointerException
        // for a null state.
        state.getClass();
        return new QrUiState(headerText2, isSuccess, isFail, headerMap2, bitmap, displaySeeReport, passCount2, failedCount2, showReEvaluateDialog2, lockErrMsg2, lockVisibility2);
    }

    /**
     * Two instances are equal when every one of the eleven fields matches.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QrUiState)) {
            return false;
        }
        QrUiState qrUiState = (QrUiState) other;
        // Nullable fields go through Intrinsics.areEqual, so two nulls match.
        if (!Intrinsics.areEqual(this.headerText, qrUiState.headerText) || this.isSuccess != qrUiState.isSuccess || this.isFail != qrUiState.isFail || !Intrinsics.areEqual(this.headerMap, qrUiState.headerMap) || !Intrinsics.areEqual(this.imageBitmap, qrUiState.imageBitmap) || this.isDisplaySeeReport != qrUiState.isDisplaySeeReport || this.passCount != qrUiState.passCount || this.failedCount != qrUiState.failedCount || this.showReEvaluateDialog != qrUiState.showReEvaluateDialog || !Intrinsics.areEqual(this.lockErrMsg, qrUiState.lockErrMsg) || this.lockVisibility != qrUiState.lockVisibility) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // headerText is dereferenced directly, so hashing needs it non-null, while headerMap and
        // imageBitmap add 0 when null.
        int hash = HashHelper.hashBoolean(HashHelper.hashBoolean(this.headerText.hashCode() * 31, 31, this.isSuccess), 31, this.isFail);
        QrHeaderResponse qrHeaderResponse = this.headerMap;
        int i = 0;
        int hashCode = (hash + (qrHeaderResponse == null ? 0 : qrHeaderResponse.hashCode())) * 31;
        Bitmap bitmap = this.imageBitmap;
        if (bitmap != null) {
            i = bitmap.hashCode();
        }
        // Folds the remaining fields in constructor order through the HashHelper and
        // FragmentUtilsKt helpers, passing 31 at each step, and adds
        // Boolean.hashCode(lockVisibility) last.
        return Boolean.hashCode(this.lockVisibility) + FragmentUtilsKt.hashString(HashHelper.hashBoolean(HashHelper.hashInt(this.failedCount, HashHelper.hashInt(this.passCount, HashHelper.hashBoolean((hashCode + i) * 31, 31, this.isDisplaySeeReport), 31), 31), 31, this.showReEvaluateDialog), 31, this.lockErrMsg);
    }

    public final String toString() {
        // The text is labelled AmzUiState and lists the fields in constructor order.
        StringBuilder sb = new StringBuilder("AmzUiState(headerText=");
        sb.append(this.headerText);
        sb.append(", isSuccess=");
        sb.append(this.isSuccess);
        sb.append(", isFail=");
        sb.append(this.isFail);
        sb.append(", headerMap=");
        sb.append(this.headerMap);
        sb.append(", imageBitmap=");
        sb.append(this.imageBitmap);
        sb.append(", isDisplaySeeReport=");
        sb.append(this.isDisplaySeeReport);
        sb.append(", passCount=");
        // appendIntPair receives passCount, the failedCount label, failedCount and the next label,
        // so only the showReEvaluateDialog value follows it.
        FragmentUtilsKt.appendIntPair(sb, this.passCount, ", failedCount=", this.failedCount, ", showReEvaluateDialog=");
        sb.append(this.showReEvaluateDialog);
        sb.append(", lockErrMsg=");
        sb.append(this.lockErrMsg);
        sb.append(", lockVisibility=");
        return HashHelper.appendBooleanAndClose(sb, this.lockVisibility, ")");
    }
}
