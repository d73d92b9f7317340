/*
 * Holds the settings for one text element: size, text, optional annotated text and resource id,
 * color, line height, alignment, font weight, style, maximum line count and a modifier, all in
 * final fields. The main constructor rejects nulls in its four required references and stores
 * every value. The flag constructor fills chosen arguments from fixed defaults. copy fills them
 * from an existing instance instead. Both then go through the same null checks. equals and
 * hashCode use all eleven fields, so instances built from the same values match, and toString
 * formats size, color and alignment through their helper formatters.
 */
package app.button;

import app.fragment.HashCodeSteps;

import hashing.HashHelper;

import app.ui.align.TextAlignHelper;

import app.ui.color.ColorUtils;

import app.ui.font.RelativeLineTo;

import app.ui.style.TextStyle;

import app.ui.text.DefectClickHandler;

import app.ui.text.Handler2;

import app.ui.unit.SmoothCubicTo;

import app.ui.unit.SmoothQuadTo;

import util.StringConcatHelper;


import kotlin.jvm.internal.Intrinsics;

import sync.singleflight.ComposeModifier;
import sync.singleflight.EmptyModifier;

public final class CshTextProps {
    /**
     * Never null; the constructor checks it, which lets hashCode call modifier.hashCode() with no
     * null test.
     */
    public final ComposeModifier modifier;
    /**
     * Nullable. The flag constructor sets it to 2 or null, and copy sets it to 1 or keeps the
     * value from props.
     */
    public final Integer maxLines;
    public final Handler2 textStyle;
    public final RelativeLineTo fontWeight;
    public final int textAlign;
    /**
     * Nullable; a null line height adds 0 to the hash.
     */
    public final SmoothCubicTo lineHeight;
    public final long textColor;
    /**
     * Nullable, like annotatedText and lineHeight; none of the three is checked by the
     * constructor.
     */
    public final Integer textResId;
    public final DefectClickHandler annotatedText;
    public final String text;
    public final long textSize;

    /**
     * The four checks run before any field is set, so a null text, fontWeight, textStyle or
     * modifier fails here and no instance is made.
     */
    public CshTextProps(long textSize, String text, DefectClickHandler annotatedText, Integer textResId, long textColor, SmoothCubicTo lineHeight, int textAlign, RelativeLineTo fontWeight, Handler2 textStyle, Integer maxLines, ComposeModifier modifier) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
        Intrinsics.checkNotNullParameter(textStyle, "textStyle");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        this.textSize = textSize;
        this.text = text;
        this.annotatedText = annotatedText;
        this.textResId = textResId;
        this.textColor = textColor;
        this.lineHeight = lineHeight;
        this.textAlign = textAlign;
        this.fontWeight = fontWeight;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.modifier = modifier;
    }

    // Each set bit in flags replaces the matching argument with its default.
    public CshTextProps(long textSize, String text, DefectClickHandler annotatedText, Integer textResId, long textColor, SmoothCubicTo lineHeight, int textAlign, ComposeModifier modifier, int flags) {
        // fontWeight and textStyle have no parameter here and always take RelativeLineTo.DEFAULT
        // and TextStyle.DEFAULT. maxLines is 2 unless bit 512 is set, which makes it null. Bits
        // 128 and 256 change nothing. For example, flags 3 replaces textSize with
        // a 14 sp size (e7.a_2.C(14)) and text with "", and keeps the other arguments.
        this((flags & 1) != 0 ? e7.a_2.C(14) : textSize, (flags & 2) != 0 ? "" : text, (flags & 4) != 0 ? null : annotatedText, (flags & 8) != 0 ? null : textResId, (flags & 16) != 0 ? ColorUtils.DEFAULT_COLOR : textColor, (flags & 32) != 0 ? null : lineHeight, (flags & 64) != 0 ? 3 : textAlign, RelativeLineTo.DEFAULT, TextStyle.DEFAULT, (flags & 512) != 0 ? null : 2, (flags & 1024) != 0 ? androidx.compose.foundation.layout.c_2.c(EmptyModifier.INSTANCE, 1.0f) : modifier);
    }

    // Each set bit in flags keeps the value of props instead of the argument.
    public static CshTextProps copy(CshTextProps props, long textSize, String text, DefectClickHandler annotatedText,
                                   Integer textResId, long textColor, SmoothCubicTo lineHeight, int textAlign,
                                   Handler2 textStyle, ComposeModifier modifier, int flags) {
        // Bits map to fields in constructor order: 1 textSize, 2 text, 4 annotatedText, 8
        // textResId, 16 textColor, 32 lineHeight and 64 textAlign. For example, flags 3 keeps
        // props.textSize and props.text and takes every other value from the arguments.
        long oldTextSize = (flags & 1) != 0 ? props.textSize : textSize;
        String oldText = (flags & 2) != 0 ? props.text : text;
        DefectClickHandler oldAnnotatedText = (flags & 4) != 0 ? props.annotatedText : annotatedText;
        Integer oldTextResId = (flags & 8) != 0 ? props.textResId : textResId;
        long oldTextColor = (flags & 16) != 0 ? props.textColor : textColor;
        SmoothCubicTo oldLineHeight = (flags & 32) != 0 ? props.lineHeight : lineHeight;
        int oldTextAlign = (flags & 64) != 0 ? props.textAlign : textAlign;
        // fontWeight has no parameter and always comes from props, whatever bit 128 holds.
        RelativeLineTo fontWeight = props.fontWeight;
        Handler2 oldTextStyle = (flags & 256) != 0 ? props.textStyle : textStyle;
        // maxLines also has no parameter. It becomes 1 unless bit 512 is set, in which case
        // props.maxLines is kept, null included. So copying a props with maxLines 2 and flags 0
        // gives maxLines 1.
        Integer maxLines = (flags & 512) != 0 ? props.maxLines : Integer.valueOf(1);
        ComposeModifier oldModifier = (flags & 1024) != 0 ? props.modifier : modifier;
        // These checks run on the merged values. A null text, textStyle or modifier argument
        // therefore passes when its bit is set, because props supplies the value.
        Intrinsics.checkNotNullParameter(oldText, "text");
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
        Intrinsics.checkNotNullParameter(oldTextStyle, "textStyle");
        Intrinsics.checkNotNullParameter(oldModifier, "modifier");
        // Builds a new instance and leaves props unchanged.
        return new CshTextProps(
                oldTextSize,
                oldText,
                oldAnnotatedText,
                oldTextResId,
                oldTextColor,
                oldLineHeight,
                oldTextAlign,
                fontWeight,
                oldTextStyle,
                maxLines,
                oldModifier);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so null returns false here without a separate check.
        if (!(obj instanceof CshTextProps)) {
            return false;
        }
        CshTextProps cshTextProps = (CshTextProps) obj;
        // textSize is compared through SmoothCubicTo.sameSize and textColor through
        // ColorUtils.equalsColor, not with a raw == on the longs.
        if (!SmoothCubicTo.sameSize(this.textSize, cshTextProps.textSize)) {
            return false;
        }
        // areEqual is null-safe, so two null fields count as equal. That matches hashCode, where a
        // null adds 0.
        if (!Intrinsics.areEqual(this.text, cshTextProps.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.annotatedText, cshTextProps.annotatedText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textResId, cshTextProps.textResId)) {
            return false;
        }
        if (!ColorUtils.equalsColor(this.textColor, cshTextProps.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineHeight, cshTextProps.lineHeight)) {
            return false;
        }
        // The remaining fields are checked in constructor order, and the first difference returns
        // false.
        return this.textAlign == cshTextProps.textAlign && Intrinsics.areEqual(this.fontWeight, cshTextProps.fontWeight) && Intrinsics.areEqual(this.textStyle, cshTextProps.textStyle) && Intrinsics.areEqual(this.maxLines, cshTextProps.maxLines) && Intrinsics.areEqual(this.modifier, cshTextProps.modifier);
    }

    @Override
    public final int hashCode() {
        SmoothQuadTo[] smoothQuadToArr = SmoothCubicTo.TYPES;
        // Folds the fields in constructor order into a running value that is multiplied by 31
        // between steps. Nullable fields are added inline as (h + hash) * 31, and the others go
        // through HashHelper and HashCodeSteps.
        int hashCode = HashHelper.hashString(Long.hashCode(this.textSize) * 31, 31, this.text);
        DefectClickHandler defectClickHandler = this.annotatedText;
        int hashCode2 = (hashCode + (defectClickHandler == null ? 0 : defectClickHandler.hashCode())) * 31;
        Integer num = this.textResId;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        int colorInitFlag = ColorUtils.INIT_FLAG;
        int hashCode4 = HashCodeSteps.hashLong(hashCode3, 31, this.textColor);
        SmoothCubicTo smoothCubicTo = this.lineHeight;
        // lineHeight adds Long.hashCode of its value field, not its own hashCode.
        int hashCode5 = (hashCode4 + (smoothCubicTo == null ? 0 : Long.hashCode(smoothCubicTo.value))) * 31;
        // textAlign is folded in first, then only the weight of fontWeight, then textStyle.
        int hashCode6 = HashHelper.hashObject((HashCodeSteps.hashInt(this.textAlign, hashCode5, 31) + this.fontWeight.weight) * 31, 31, this.textStyle);
        Integer num2 = this.maxLines;
        int hashCode7 = (hashCode6 + (num2 != null ? num2.hashCode() : 0)) * 31;
        // The modifier is added last, with no final multiply.
        return this.modifier.hashCode() + hashCode7;
    }

    @Override
    public final String toString() {
        // textSize, textColor and textAlign are shown through their formatters, not as raw
        // numbers.
        String easeSize = SmoothCubicTo.toDurationString(this.textSize);
        String textColor = ColorUtils.toColorString(this.textColor);
        String lineHeight = TextAlignHelper.toName(this.textAlign);
        StringBuilder sb = StringConcatHelper.startBuilder("CshTextProps(textSize=", easeSize, ", text=", this.text, ", annotatedText=");
        // The cast picks append(Object), so a null annotatedText prints as "null".
        sb.append((Object) this.annotatedText);
        sb.append(", textResId=");
        sb.append(this.textResId);
        sb.append(", textColor=");
        sb.append(textColor);
        sb.append(", lineHeight=");
        sb.append(this.lineHeight);
        sb.append(", textAlign=");
        sb.append(lineHeight);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", textStyle=");
        sb.append(this.textStyle);
        sb.append(", maxLines=");
        sb.append(this.maxLines);
        sb.append(", modifier=");
        sb.append(this.modifier);
        sb.append(")");
        return sb.toString();
    }
}
