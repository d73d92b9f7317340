/*
 * Holds the settings for one OCR scan: four on/off flags, what to read (result type), where the
 * image comes from (image mode), an optional image URI and a SIM count. It is a mutable
 * Parcelable, so it can be passed between Android components. The no-argument constructor goes
 * through the masked constructor, which fills in defaults. writeToParcel writes the fields in a
 * fixed sequence, with enums written by name, so any reader must take them back in the same order
 * and types.
 */
package in.dortavel.dortavel_vision;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import parcel2.ModelParcelCreator;

import vision.DefectClickHandler;

@Keep
public final class OcrData implements Parcelable {
    @NotNull
    public static final DefectClickHandler Companion = new DefectClickHandler();
    /**
     * Default SIM count, used by the masked constructor when mask bit 128 is set.
     */
    private static final int DEFAULT_SIM_COUNT = 2;
    @NotNull
    public static final Creator<OcrData> CREATOR = new ModelParcelCreator(9);

    public static final int getDEFAULT_SIM_COUNT() {
        return DEFAULT_SIM_COUNT;
    }

    private boolean autoFocus;
    private boolean useFlash;
    private boolean displayToast;
    private boolean finishOnCapture;

    @NotNull
    private OcrResultType resultType;

    @NotNull
    private OcrImageMode imageMode;

    @Nullable
    private String imageUri;

    private int simCount;

    public OcrData() {
        // Mask 255 sets all eight low bits, so every argument is replaced. The result is autoFocus
        // true, useFlash false, displayToast true, finishOnCapture false, both enums NONE,
        // imageUri null and simCount 2. The nulls and zeros passed here are therefore never
        // stored.
        this(false, false, false, false, null, null, null, 0, 255, null);
    }

    /**
     * Stores each argument as given. Callers must supply non-null enums, because writeToParcel
     * calls name() on them.
     */
    public OcrData(boolean autoFocus, boolean useFlash, boolean displayToast, boolean finishOnCapture, @NotNull OcrResultType resultType, @NotNull OcrImageMode imageMode, @Nullable String imageUri, int simCount) {
        this.autoFocus = autoFocus;
        this.useFlash = useFlash;
        this.displayToast = displayToast;
        this.finishOnCapture = finishOnCapture;
        this.resultType = resultType;
        this.imageMode = imageMode;
        this.imageUri = imageUri;
        this.simCount = simCount;
    }

    public final boolean getAutoFocus() {
        return this.autoFocus;
    }

    public final void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public final boolean getUseFlash() {
        return this.useFlash;
    }

    public final void setUseFlash(boolean useFlash) {
        this.useFlash = useFlash;
    }

    public final boolean getDisplayToast() {
        return this.displayToast;
    }

    public final void setDisplayToast(boolean displayToast) {
        this.displayToast = displayToast;
    }

    public final boolean getFinishOnCapture() {
        return this.finishOnCapture;
    }

    public final void setFinishOnCapture(boolean finishOnCapture) {
        this.finishOnCapture = finishOnCapture;
    }

    @NotNull
    public final OcrResultType getResultType() {
        return this.resultType;
    }

    public final void setResultType(@NotNull OcrResultType ocrResultType) {
        this.resultType = ocrResultType;
    }

    @NotNull
    public final OcrImageMode getImageMode() {
        return this.imageMode;
    }

    public final void setImageMode(@NotNull OcrImageMode ocrImageMode) {
        this.imageMode = ocrImageMode;
    }

    @Nullable
    public final String getImageUri() {
        return this.imageUri;
    }

    public final boolean hasImageUri() {
        String imageUri = this.imageUri;
        // A null or zero-length URI counts as absent, so "a" gives true and a null gives false.
        return (imageUri == null || imageUri.length() == 0) ? false : true;
    }

    public final void setImageUri(@Nullable String imageUri) {
        this.imageUri = imageUri;
    }

    public final int getSimCount() {
        return this.simCount;
    }

    public final void setSimCount(int simCount) {
        this.simCount = simCount;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public OcrData(boolean autoFocus, boolean useFlash, boolean displayToast, boolean finishOnCapture, OcrResultType resultType, OcrImageMode imageMode, String imageUri, int simCount, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 sets bits 2 and 4. That resets useFlash to false and displayToast to
        // true, and keeps the other six arguments as passed.
        this((mask & 1) != 0 ? true : autoFocus, (mask & 2) != 0 ? false : useFlash, (mask & 4) != 0 ? true : displayToast, (mask & 8) != 0 ? false : finishOnCapture, (mask & 16) != 0 ? OcrResultType.NONE : resultType, (mask & 32) != 0 ? OcrImageMode.NONE : imageMode, (mask & 64) != 0 ? null : imageUri, (mask & 128) != 0 ? DEFAULT_SIM_COUNT : simCount);
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }


    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flags) {
        // Parcel has no boolean write here, so each flag is written as an int, 1 for true and 0
        // for false.
        dest.writeInt(autoFocus ? 1 : 0);
        dest.writeInt(useFlash ? 1 : 0);
        dest.writeInt(displayToast ? 1 : 0);
        dest.writeInt(finishOnCapture ? 1 : 0);
        // Writing name() means renaming an enum constant changes what gets parcelled. Both enums
        // must be non-null at this point.
        dest.writeString(resultType.name());
        dest.writeString(imageMode.name());
        // Parcel.writeString accepts null, so an absent imageUri is written as a null string.
        dest.writeString(imageUri);
        dest.writeInt(simCount);
    }
}
