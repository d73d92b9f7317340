/*
 * Holds an immutable snapshot of the QR verification screen: report visibility, pass and fail
 * counts, error, OTP and expiry flags, the QR bitmap, the timer text and six OTP digit strings.
 * Three further flags stay mutable. States come from the full constructor, from the defaulting
 * constructor, or from copy, which rebuilds a state from an old one under a keep-mask. equals and
 * hashCode cover all nineteen fields, while toString prints only the sixteen constructor fields.
 */
package fb;

import app.cec.screens.ParcelListHelper;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashHelper;

import fragments.FragmentUtilsKt;

import android.graphics.Bitmap;

public final class CecUiState {
    public final boolean isDisplaySeeReport;
    public final int passCount;
    public final int failedCount;
    public final boolean showWifiErrorView;
    /**
     * May be null: the defaulting constructor sets it to null, and equals and hashCode both accept
     * null here.
     */
    public final Bitmap qrBitmap;
    public final boolean showOtpView;
    public final boolean reEvaluateDialog;
    public final boolean isExpired;
    public final String timerText;
    /**
     * The defaulting constructor sets each digit string to an empty string; copy can replace each
     * one on its own, using bits 0x200 through 0x4000.
     */
    public final String otpDigit1;
    public final String otpDigit2;
    public final String otpDigit3;
    public final String otpDigit4;
    public final String otpDigit5;
    public final String otpDigit6;
    public final boolean tvOverHeatedVisibility;

    // Flags the QR screen reads besides the sixteen above: the loader, the action dialog and the
    // hidden valid-till text. The constructors leave them false; both copies set them on the new state.
    public boolean isLoading;
    public boolean showActionDialog;
    public boolean hideValidTill;

    /**
     * Stores every argument exactly as given, with no checks; the three mutable flags start as
     * false.
     */
    public CecUiState(boolean isDisplaySeeReport, int passCount, int failedCount, boolean showWifiErrorView,
                      Bitmap qrBitmap, boolean showOtpView, boolean reEvaluateDialog, boolean isExpired,
                      String timerText, String otpDigit1, String otpDigit2, String otpDigit3, String otpDigit4,
                      String otpDigit5, String otpDigit6, boolean tvOverHeatedVisibility) {
        this.isDisplaySeeReport = isDisplaySeeReport;
        this.passCount = passCount;
        this.failedCount = failedCount;
        this.showWifiErrorView = showWifiErrorView;
        this.qrBitmap = qrBitmap;
        this.showOtpView = showOtpView;
        this.reEvaluateDialog = reEvaluateDialog;
        this.isExpired = isExpired;
        this.timerText = timerText;
        this.otpDigit1 = otpDigit1;
        this.otpDigit2 = otpDigit2;
        this.otpDigit3 = otpDigit3;
        this.otpDigit4 = otpDigit4;
        this.otpDigit5 = otpDigit5;
        this.otpDigit6 = otpDigit6;
        this.tvOverHeatedVisibility = tvOverHeatedVisibility;
    }

    // Secondary constructor with defaults; a set bit in mask replaces the matching argument by its default
    public CecUiState(int passCount, int failedCount, int mask, boolean isDisplaySeeReport) {
        // Only bits 1, 2 and 4 of mask are read. For example, mask 6 with passCount 5 and
        // failedCount 2 yields 0 and 0, while isDisplaySeeReport passes through unchanged. The
        // other thirteen fields always get false, null or empty strings.
        this(
                (mask & 1) != 0 ? false : isDisplaySeeReport,
                (mask & 2) != 0 ? 0 : passCount,
                (mask & 4) != 0 ? 0 : failedCount,
                false,     // showWifiErrorView
                null,   // qrBitmap
                false,     // showOtpView
                false,     // reEvaluateDialog
                false,     // isExpired
                "",        // timerText
                "",        // otpDigit1
                "",        // otpDigit2
                "",        // otpDigit3
                "",        // otpDigit4
                "",        // otpDigit5
                "",        // otpDigit6
                false      // tvOverHeatedVisibility
        );
    }

    // A set bit in i keeps the current value of the matching field
    public static CecUiState copy(CecUiState verifySessionData, boolean showWifiErrorView, Bitmap bitmap, boolean showOtpView, boolean reEvaluateDialog, boolean isExpired, String hexString, String value, String otpDigit2, String format, String otpDigit4, String otpDigit5, String otpDigit6, boolean tvOverHeatedVisibility, int i) {
        // The first three fields always come from the old state, because the mask has no bits for
        // them. Bits 0x8 through 0x8000 map in order to the thirteen later fields, one bit each.
        // For example, i = 0xFF78 keeps every one of those fields except isExpired (0x80), so
        // isExpired is the only argument actually used.
        CecUiState copy = new CecUiState(verifySessionData.isDisplaySeeReport, verifySessionData.passCount, verifySessionData.failedCount,
                (i & 0x8) != 0 ? verifySessionData.showWifiErrorView : showWifiErrorView,
                (i & 0x10) != 0 ? verifySessionData.qrBitmap : bitmap,
                (i & 0x20) != 0 ? verifySessionData.showOtpView : showOtpView,
                (i & 0x40) != 0 ? verifySessionData.reEvaluateDialog : reEvaluateDialog,
                (i & 0x80) != 0 ? verifySessionData.isExpired : isExpired,
                (i & 0x100) != 0 ? verifySessionData.timerText : hexString,
                (i & 0x200) != 0 ? verifySessionData.otpDigit1 : value,
                (i & 0x400) != 0 ? verifySessionData.otpDigit2 : otpDigit2,
                (i & 0x800) != 0 ? verifySessionData.otpDigit3 : format,
                (i & 0x1000) != 0 ? verifySessionData.otpDigit4 : otpDigit4,
                (i & 0x2000) != 0 ? verifySessionData.otpDigit5 : otpDigit5,
                (i & 0x4000) != 0 ? verifySessionData.otpDigit6 : otpDigit6,
                (i & 0x8000) != 0 ? verifySessionData.tvOverHeatedVisibility : tvOverHeatedVisibility
        );
        // The mutable flags are outside the mask and carry over unchanged; without these three
        // lines every copy would reset them to false.
        copy.isLoading = verifySessionData.isLoading;
        copy.showActionDialog = verifySessionData.showActionDialog;
        copy.hideValidTill = verifySessionData.hideValidTill;
        return copy;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // A null argument fails the instanceof test, so comparing with null returns false.
        if (!(other instanceof CecUiState)) return false;
        CecUiState that = (CecUiState) other;

        if (isDisplaySeeReport != that.isDisplaySeeReport) return false;
        if (passCount != that.passCount) return false;
        if (failedCount != that.failedCount) return false;
        if (showWifiErrorView != that.showWifiErrorView) return false;
        // Intrinsics.areEqual is null-safe, so two null bitmaps or two null strings count as
        // equal.
        if (!Intrinsics.areEqual(qrBitmap, that.qrBitmap)) return false;
        if (showOtpView != that.showOtpView) return false;
        if (reEvaluateDialog != that.reEvaluateDialog) return false;
        if (isExpired != that.isExpired) return false;
        if (!Intrinsics.areEqual(timerText, that.timerText)) return false;
        if (!Intrinsics.areEqual(otpDigit1, that.otpDigit1)) return false;
        if (!Intrinsics.areEqual(otpDigit2, that.otpDigit2)) return false;
        if (!Intrinsics.areEqual(otpDigit3, that.otpDigit3)) return false;
        if (!Intrinsics.areEqual(otpDigit4, that.otpDigit4)) return false;
        if (!Intrinsics.areEqual(otpDigit5, that.otpDigit5)) return false;
        if (!Intrinsics.areEqual(otpDigit6, that.otpDigit6)) return false;
        // The mutable flags take part in equality, so a state stops equalling its copy once either
        // one changes a flag.
        if (isLoading != that.isLoading || showActionDialog != that.showActionDialog || hideValidTill != that.hideValidTill) return false;
        return tvOverHeatedVisibility == that.tvOverHeatedVisibility;
    }

    @Override
    public int hashCode() {
        // Folds fields in the same order that equals compares them, passing the running value and
        // 31 into each helper. Because the mutable flags are included, changing one after the
        // state is stored in a hashed collection changes its hash.
        int result = Boolean.hashCode(isDisplaySeeReport) * 31;
        result = HashHelper.hashInt(passCount, result, 31);
        result = HashHelper.hashBoolean(HashHelper.hashInt(failedCount, result, 31), 31, showWifiErrorView);

        // A null bitmap adds 0 before the multiplication by 31.
        result = (result + (qrBitmap == null ? 0 : qrBitmap.hashCode())) * 31;

        result = HashHelper.hashBoolean(result, 31, showOtpView);
        result = HashHelper.hashBoolean(result, 31, reEvaluateDialog);
        result = HashHelper.hashBoolean(result, 31, isExpired);
        result = FragmentUtilsKt.hashString(result, 31, timerText);
        result = FragmentUtilsKt.hashString(result, 31, otpDigit1);
        result = FragmentUtilsKt.hashString(result, 31, otpDigit2);
        result = FragmentUtilsKt.hashString(result, 31, otpDigit3);
        result = FragmentUtilsKt.hashString(result, 31, otpDigit4);
        result = FragmentUtilsKt.hashString(result, 31, otpDigit5);
        result = FragmentUtilsKt.hashString(result, 31, otpDigit6);
        result = HashHelper.hashBoolean(HashHelper.hashBoolean(HashHelper.hashBoolean(result, 31, isLoading), 31, showActionDialog), 31, hideValidTill);
        // The last field is added without a further multiplication by 31.
        return Boolean.hashCode(tvOverHeatedVisibility) + result;
    }

    @Override
    public String toString() {
        // The three mutable flags are not printed, so two unequal states can produce the same
        // text.
        StringBuilder builder = new StringBuilder("CecUiState(isDisplaySeeReport=");
        builder.append(isDisplaySeeReport);
        builder.append(", passCount=");
        builder.append(passCount);
        builder.append(", failedCount=");
        builder.append(failedCount);
        builder.append(", showWifiErrorView=");
        builder.append(showWifiErrorView);
        builder.append(", qrBitmap=");
        builder.append(qrBitmap);
        builder.append(", showOtpView=");
        builder.append(showOtpView);
        builder.append(", reEvaluateDialog=");
        builder.append(reEvaluateDialog);
        builder.append(", isExpired=");
        builder.append(isExpired);
        builder.append(", timerText=");
        // Each call receives value, label, value, label in turn, so every label sits beside the
        // field it names; otpDigit6 is appended directly afterwards.
        ParcelListHelper.appendAll(builder, timerText, ", otpDigit1=", otpDigit1, ", otpDigit2=");
        ParcelListHelper.appendAll(builder, otpDigit2, ", otpDigit3=", otpDigit3, ", otpDigit4=");
        ParcelListHelper.appendAll(builder, otpDigit4, ", otpDigit5=", otpDigit5, ", otpDigit6=");
        return builder.append(otpDigit6).append(", tvOverHeatedVisibility=").append(tvOverHeatedVisibility).append(")").toString();
    }
}
