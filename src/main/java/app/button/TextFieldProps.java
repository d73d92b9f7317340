/*
 * Immutable set of text-field settings whose constructor takes each value either from its argument
 * or from a built-in default, chosen by bits of the defaults mask. Some fields never come from an
 * argument: shouldFillMaxWidth is always true, maxLine 1, maxChar Integer.MAX_VALUE, enabled true,
 * labelColor p_2.c, and labelText and contentAlignment are each one of two fixed values. equals,
 * hashCode and toString walk all twenty-one fields in the same order, so a new field belongs in
 * all three.
 */
package app.button;

import H0.r_2;

import H1.o_2;

import O0.p_2;

import g0.K_2;

import n0.b0_2;

import hashing.HashHelper;

import util.FragmentUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import app.cec.screens.ParcelListHelper;

public final class TextFieldProps{
    public final String text;
    public final String labelText;
    /**
     * A packed long, compared through o_2.a, hashed as a long and printed via o_2.d rather than as
     * a raw number.
     */
    public final long textSize;
    public final long textColor;
    public final long labelColor;
    /**
     * Null when default bit 128 is set; equals treats two nulls as equal and hashCode counts null
     * as 0.
     */
    public final p_2 cursorColor;
    public final H1.f_2 borderWidth;
    public final p_2 borderColor;
    public final p_2 backgroundColor;
    public final float cornerRadius;
    public final boolean enabled;
    public final boolean shouldFillMaxWidth;
    public final boolean isSingleLine;
    public final int maxLine;
    public final int maxChar;
    public final r_2 modifier;
    public final K_2 contentPadding;
    public final String placeholderText;
    public final H0.e_2 contentAlignment;
    public final long placeholderColor;
    public final b0_2 keyboardOptions;

    // defaults is the bit mask of the arguments that take their default value.
    public TextFieldProps(String text, long textSize, long textColor, p_2 cursorColor, H1.f_2 borderWidth, p_2 borderColor, p_2 backgroundColor, float cornerRadius, r_2 modifier, boolean isSingleLine, K_2 contentPadding, String placeholderText, long placeholderColor, b0_2 keyboardOptions, int defaults) {
        // There is no alignment parameter: contentAlignment is H0.d_2.x unless bit 262144 selects
        // H0.d_2.A.
        H0.i_2 startAlignment = H0.d_2.x;
        // Parameters are replaced by their defaults before the null checks below, so a null text
        // passes when bit 1 is set. Example: defaults 16385 (1 + 16384) replaces text and modifier
        // and takes every other value from the arguments.
        text = (defaults & 1) != 0 ? "" : text;
        long resolvedTextSize = (defaults & 16) != 0 ? o_2.c : textSize;
        long resolvedTextColor = (defaults & 32) != 0 ? p_2.b : textColor;
        // labelColor always takes this value; placeholderColor takes it only when bit 524288 is
        // set.
        long defaultColor = p_2.c;
        H1.f_2 resolvedBorderWidth = (defaults & 256) != 0 ? null : borderWidth;
        p_2 resolvedBorderColor = (defaults & 512) != 0 ? null : borderColor;
        p_2 resolvedBackgroundColor = (defaults & 1024) != 0 ? null : backgroundColor;
        float resolvedCornerRadius = (defaults & 2048) != 0 ? 4 : cornerRadius;
        modifier = (defaults & 16384) != 0 ? androidx.compose.foundation.layout.c_2.c(H0.o_2.a, 1.0f) : modifier;
        boolean singleLine = (32768 & defaults) == 0 ? isSingleLine : false;
        H0.i_2 alignment = (defaults & 262144) != 0 ? H0.d_2.A : startAlignment;
        // With bit 1048576 set, a new b0_2 is built from the a, b and c fields of b0_2.e with 7 as
        // its fourth argument; otherwise the argument is kept, and because hashCode calls
        // keyboardOptions.hashCode() it must then be non-null.
        if ((defaults & 1048576) != 0) {
            b0_2 base = b0_2.e;
            keyboardOptions = new b0_2(base.a, base.b, base.c, 7);
        }
        // No label argument exists: bit 8 gives an empty label and a clear bit gives the fixed
        // prompt, so defaults 0 yields the prompt text.
        String label = (defaults & 8) != 0 ? "" : "Please enter comment..";
        // The checks run on resolved values; border, color and padding objects may be null, but
        // text and modifier may not.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        p_2 resolvedCursorColor = (defaults & 128) != 0 ? null : cursorColor;
        contentPadding = (defaults & 65536) != 0 ? null : contentPadding;
        String placeholder = (131072 & defaults) != 0 ? "" : placeholderText;
        long resolvedPlaceholderColor = (524288 & defaults) != 0 ? defaultColor : placeholderColor;
        this.text = text;
        this.shouldFillMaxWidth = true;
        this.maxLine = 1;
        this.labelText = label;
        this.textSize = resolvedTextSize;
        this.textColor = resolvedTextColor;
        this.labelColor = defaultColor;
        this.cursorColor = resolvedCursorColor;
        this.borderWidth = resolvedBorderWidth;
        this.borderColor = resolvedBorderColor;
        this.backgroundColor = resolvedBackgroundColor;
        this.cornerRadius = resolvedCornerRadius;
        this.maxChar = Integer.MAX_VALUE;
        this.enabled = true;
        this.modifier = modifier;
        this.isSingleLine = singleLine;
        this.contentPadding = contentPadding;
        this.placeholderText = placeholder;
        this.contentAlignment = alignment;
        this.placeholderColor = resolvedPlaceholderColor;
        this.keyboardOptions = keyboardOptions;
    }

    /**
     * Identity returns true at once; anything that is not a TextFieldProps, null included, gives
     * false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldProps)) {
            return false;
        }
        TextFieldProps other = (TextFieldProps) obj;
        // Reference fields go through Intrinsics.areEqual, which accepts two nulls as equal, while
        // the packed long and float values use o_2.a, p_2.c and H1.f_2.a instead of ==; evaluation
        // stops at the first field that differs.
        if (!Intrinsics.areEqual(this.text, other.text) || this.shouldFillMaxWidth != other.shouldFillMaxWidth || this.maxLine != other.maxLine || !Intrinsics.areEqual(this.labelText, other.labelText) || !o_2.a(this.textSize, other.textSize) || !p_2.c(this.textColor, other.textColor) || !p_2.c(this.labelColor, other.labelColor) || !Intrinsics.areEqual(this.cursorColor, other.cursorColor) || !Intrinsics.areEqual(this.borderWidth, other.borderWidth) || !Intrinsics.areEqual(this.borderColor, other.borderColor) || !Intrinsics.areEqual(this.backgroundColor, other.backgroundColor) || !H1.f_2.a(this.cornerRadius, other.cornerRadius) || this.maxChar != other.maxChar || this.enabled != other.enabled || !Intrinsics.areEqual(this.modifier, other.modifier) || this.isSingleLine != other.isSingleLine || !Intrinsics.areEqual(this.contentPadding, other.contentPadding) || !Intrinsics.areEqual(this.placeholderText, other.placeholderText) || !Intrinsics.areEqual(this.contentAlignment, other.contentAlignment) || !p_2.c(this.placeholderColor, other.placeholderColor) || !Intrinsics.areEqual(this.keyboardOptions, other.keyboardOptions)) {
            return false;
        }
        return true;
    }

    /**
     * Folds every field into one int with multiplier 31, in the order equals compares them.
     */
    @Override
    public final int hashCode() {
        int afterFill = HashHelper.mixBoolean(this.text.hashCode() * 31, 31, this.shouldFillMaxWidth);
        int afterLabel = FragmentUtilsKt.mixString(HashHelper.mixInt(this.maxLine, afterFill, 31), 31, this.labelText);
        H1.p_2[] unitTypes = o_2.b;
        int afterTextSize = HashHelper.mixLong(afterLabel, 31, this.textSize);
        int colorMask = p_2.j_2;
        int afterColors = HashHelper.mixLong(HashHelper.mixLong(afterTextSize, 31, this.textColor), 31, this.labelColor);
        p_2 cursor = this.cursorColor;
        // Nullable fields add 0 when null; otherwise their inner long a or float x is hashed with
        // Long.hashCode or Float.hashCode before the next multiply by 31.
        int afterCursor = (afterColors + (cursor == null ? 0 : Long.hashCode(cursor.a))) * 31;
        H1.f_2 border = this.borderWidth;
        int afterBorderWidth = (afterCursor + (border == null ? 0 : Float.hashCode(border.x))) * 31;
        p_2 borderColorValue = this.borderColor;
        int afterBorderColor = (afterBorderWidth + (borderColorValue == null ? 0 : Long.hashCode(borderColorValue.a))) * 31;
        p_2 background = this.backgroundColor;
        int afterCorner = HashHelper.mixFloat((afterBorderColor + (background == null ? 0 : Long.hashCode(background.a))) * 31, this.cornerRadius, 31);
        int afterEnabled = HashHelper.mixBoolean(HashHelper.mixInt(this.maxChar, afterCorner, 31), 31, this.enabled);
        int afterSingleLine = HashHelper.mixBoolean((this.modifier.hashCode() + afterEnabled) * 31, 31, this.isSingleLine);
        K_2 padding = this.contentPadding;
        int afterPlaceholder = FragmentUtilsKt.mixString((afterSingleLine + (padding != null ? padding.hashCode() : 0)) * 31, 31, this.placeholderText);
        int afterAlignment = HashHelper.mixLong((this.contentAlignment.hashCode() + afterPlaceholder) * 31, 31, this.placeholderColor);
        return this.keyboardOptions.hashCode() + afterAlignment;
    }

    /**
     * Builds one line of name=value pairs headed CshBaseTextFieldProps, turning textSize, the
     * three colors and cornerRadius into text first through o_2.d, p_2.i and H1.f_2.b.
     */
    @Override
    public final String toString() {
        String textSizeText = o_2.d(this.textSize);
        String textColorText = p_2.i(this.textColor);
        String labelColorText = p_2.i(this.labelColor);
        String cornerRadiusText = H1.f_2.b(this.cornerRadius);
        String placeholderColorText = p_2.i(this.placeholderColor);
        StringBuilder builder = new StringBuilder("CshBaseTextFieldProps(text=");
        builder.append(this.text);
        builder.append(", shouldFillMaxWidth=");
        builder.append(this.shouldFillMaxWidth);
        builder.append(", maxLine=");
        builder.append(this.maxLine);
        builder.append(", labelText=");
        builder.append(this.labelText);
        builder.append(", textSize=");
        // The textSize text, the textColor label and value, and the labelColor label are handed to
        // ParcelListHelper.appendFields in that order; the labelColor value follows on the next
        // line.
        ParcelListHelper.appendFields(builder, textSizeText, ", textColor=", textColorText, ", labelColor=");
        builder.append(labelColorText);
        builder.append(", cursorColor=");
        builder.append(this.cursorColor);
        builder.append(", borderWidth=");
        builder.append(this.borderWidth);
        builder.append(", borderColor=");
        builder.append(this.borderColor);
        builder.append(", backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", cornerRadius=");
        builder.append(cornerRadiusText);
        builder.append(", maxChar=");
        builder.append(this.maxChar);
        builder.append(", enabled=");
        builder.append(this.enabled);
        builder.append(", modifier=");
        builder.append(this.modifier);
        builder.append(", isSingleLine=");
        builder.append(this.isSingleLine);
        builder.append(", contentPadding=");
        builder.append(this.contentPadding);
        builder.append(", placeholderText=");
        builder.append(this.placeholderText);
        builder.append(", contentAlignment=");
        builder.append(this.contentAlignment);
        builder.append(", placeholderColor=");
        builder.append(placeholderColorText);
        builder.append(", keyboardOptions=");
        builder.append(this.keyboardOptions);
        builder.append(")");
        return builder.toString();
    }
}
