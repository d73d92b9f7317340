/*
 * Holds every setting a button needs as an immutable value: label sources, text styling, colours,
 * border, radius, elevation and icon layout. The constructor resolves a bitmask of defaults in one
 * pass. equals, hashCode and toString cover all sixteen fields, so two props built from equal
 * inputs compare and hash alike. ButtonBody reads the fields directly. Its text path uses
 * annotatedText, textResId, text, textSize, textColor and contentPadding, and its icon path adds
 * iconResId, iconSize, iconSpacing and iconPlacement.
 */
package app.button;

import H0.o_2;
import H0.r_2;

import O0.p_2;

import app.defaults.DefaultProps;
import app.strings.ButtonMessages;
import hashing.HashHelper;

import g0.K_2;
import in.dortavel.cec.app.R;

public final class ButtonProps {
    public final q1.g_2 annotatedText;
    public final p_2 backgroundColor;
    public final a0.z borderColor;
    public final float cornerRadius;
    public final boolean enabled;
    public final float elevation;
    public final Integer iconResId;
    public final float iconSize;
    public final float iconSpacing;
    public final K_2 contentPadding;
    public final r_2 modifier;
    public final long textColor;
    public final long textSize;
    public final String text;
    public final Integer textResId;
    public final IconPlacement iconPlacement;

    // each set bit of mask replaces the matching argument with its default value
    public ButtonProps(String str, q1.g_2 annotatedText, Integer num, long j, p_2 colorUtils, long j2, r_2 modifier, K_2 contentPadding, boolean z, a0.z zVar, float f, float f2, float f3, int mask) {
        // iconPlacement is always START and iconSpacing is always 4; no argument sets either one.
        IconPlacement placement = IconPlacement.START;
        // There is no icon argument. iconResId is ic_button_default unless bit 8192 sets it to
        // null.
        Integer defaultIconResId = R.drawable.ic_button_default;
        String str2;
        long jJ;
        long jF;
        r_2 modifierC;
        K_2 contentPadding2;
        // Bits follow argument order from 1 upward, except that bit 32 is never tested and
        // textColor j2 reads bit 64, modifier bit 128 and padding bit 256. For example, with mask
        // 1 the text becomes "Ok" and every other argument is kept as passed.
        if ((mask & 1) != 0) {
            str2 = "Ok";
        } else {
            str2 = str;
        }
        if ((mask & 8) != 0) {
            jJ = e7.a_2.C(14);
        } else {
            jJ = j;
        }
        if ((mask & 64) != 0) {
            jF = p_2.e;
        } else {
            jF = j2;
        }
        if ((mask & 128) != 0) {
            // The default modifier fills the full width through c_2.c with 1.0f and adds
            // DefaultProps.padding.
            modifierC = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.c_2.c(o_2.a, 1.0f), DefaultProps.padding);
        } else {
            modifierC = modifier;
        }
        if ((mask & 256) != 0) {
            // The default contentPadding uses zero for all four values.
            float fDimen = 0;
            contentPadding2 = new K_2(fDimen, fDimen, fDimen, fDimen);
        } else {
            contentPadding2 = contentPadding;
        }
        if ((mask & 32768) != 0) {
            f3 = 14;
        }
        // These null checks run after the defaults are applied, so a null text or modifier is
        // accepted when bit 1 or bit 128 replaces it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifierC, "modifier");
        annotatedText = (mask & 2) != 0 ? null : annotatedText;
        num = (mask & 4) != 0 ? null : num;
        colorUtils = (mask & 16) != 0 ? null : colorUtils;
        // enabled defaults to true, while border, background, textResId and annotatedText default
        // to null.
        z = (mask & 512) != 0 ? true : z;
        zVar = (mask & 1024) != 0 ? null : zVar;
        if ((mask & 2048) != 0) {
            f = 0;
        }
        if ((mask & 4096) != 0) {
            // Elevation defaults to 2, and cornerRadius (above) defaults to 0.
            f2 = 2;
        }
        Integer num2 = (mask & 8192) != 0 ? null : defaultIconResId;
        float f5 = 4;
        this.text = str2;
        this.annotatedText = annotatedText;
        this.textResId = num;
        this.textSize = jJ;
        this.backgroundColor = colorUtils;
        this.textColor = jF;
        this.modifier = modifierC;
        this.contentPadding = contentPadding2;
        this.enabled = z;
        this.borderColor = zVar;
        this.cornerRadius = f;
        this.elevation = f2;
        this.iconResId = num2;
        this.iconSpacing = f5;
        this.iconSize = f3;
        this.iconPlacement = placement;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ButtonProps)) {
            return false;
        }
        ButtonProps that = (ButtonProps) other;
        // textSize is compared with H1.o_2.a, textColor with p_2.c, and the four float dimensions
        // with H1.f_2.a rather than ==. Reference fields use Intrinsics.areEqual, which treats two
        // nulls as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text) && kotlin.jvm.internal.Intrinsics.areEqual(this.annotatedText, that.annotatedText) && kotlin.jvm.internal.Intrinsics.areEqual(this.textResId, that.textResId) && H1.o_2.a(this.textSize, that.textSize) && kotlin.jvm.internal.Intrinsics.areEqual(this.backgroundColor, that.backgroundColor) && p_2.c(this.textColor, that.textColor) && kotlin.jvm.internal.Intrinsics.areEqual(this.modifier, that.modifier) && kotlin.jvm.internal.Intrinsics.areEqual(this.contentPadding, that.contentPadding) && this.enabled == that.enabled && kotlin.jvm.internal.Intrinsics.areEqual(this.borderColor, that.borderColor) && H1.f_2.a(this.cornerRadius, that.cornerRadius) && H1.f_2.a(this.elevation, that.elevation) && kotlin.jvm.internal.Intrinsics.areEqual(this.iconResId, that.iconResId) && H1.f_2.a(this.iconSpacing, that.iconSpacing) && H1.f_2.a(this.iconSize, that.iconSize) && this.iconPlacement == that.iconPlacement;
    }

    @Override
    public final int hashCode() {
        // The hash follows a 31-multiplier chain in field order. Null fields contribute 0, and
        // long, boolean and float fields are folded in through HashHelper.
        int iG = this.text.hashCode() * 31;
        q1.g_2 textSpan = this.annotatedText;
        int iHashCode = (iG + (textSpan == null ? 0 : textSpan.hashCode())) * 31;
        Integer num = this.textResId;
        int iHashCode1 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        H1.p_2[] textUnitTypes = H1.o_2.b;
        int iF = HashHelper.mixLong(iHashCode1, 31, this.textSize);
        p_2 colorUtils = this.backgroundColor;
        // 961 is 31 squared, so after backgroundColor the chain advances two steps before
        // textColor is mixed in.
        int iHashCode2 = (iF + (colorUtils == null ? 0 : Long.hashCode(colorUtils.a))) * 961;
        int colorField = p_2.j_2;
        int iF2 = HashHelper.mixLong(iHashCode2, 31, this.textColor);
        int iHashCode3 = (this.modifier.hashCode() + iF2) * 31;
        int iG2 = HashHelper.mixBoolean((this.contentPadding.hashCode() + iHashCode3) * 31, 31, this.enabled);
        a0.z border = this.borderColor;
        int iC = HashHelper.mixFloat(HashHelper.mixFloat((iG2 + (border == null ? 0 : border.hashCode())) * 31, this.cornerRadius, 31), this.elevation, 31);
        Integer icon = this.iconResId;
        int iC2 = HashHelper.mixFloat(HashHelper.mixFloat((iC + (icon != null ? icon.hashCode() : 0)) * 31, this.iconSpacing, 31), this.iconSize, 31);
        return this.iconPlacement.hashCode() + iC2;
    }

    @Override
    public final String toString() {
        // Values that carry units are formatted by their own helpers before the builder is filled.
        String strD = H1.o_2.d(this.textSize);
        String strI = p_2.i(this.textColor);
        String strC = H1.f_2.b(this.cornerRadius);
        String strC2 = H1.f_2.b(this.elevation);
        String strC3 = H1.f_2.b(this.iconSpacing);
        String strC4 = H1.f_2.b(this.iconSize);
        StringBuilder sbV = new StringBuilder("CshButtonProps(text=");
        sbV.append(this.text);
        sbV.append(", annotatedText=");
        sbV.append((Object) this.annotatedText);
        sbV.append(", textResId=");
        sbV.append(this.textResId);
        sbV.append(", textSize=");
        sbV.append(strD);
        sbV.append(", backgroundColor=");
        sbV.append(this.backgroundColor);
        sbV.append(", backgroundColorDisabled=null, textColor=");
        sbV.append(strI);
        sbV.append(", modifier=");
        sbV.append(this.modifier);
        sbV.append(", contentPadding=");
        sbV.append(this.contentPadding);
        sbV.append(", enabled=");
        sbV.append(this.enabled);
        sbV.append(", borderColor=");
        sbV.append(this.borderColor);
        sbV.append(", cornerRadius=");
        // appendAll receives the cornerRadius and elevation strings together with their labels in
        // a single call.
        ButtonMessages.appendAll(sbV, strC, ", elevation=", strC2, ", iconResId=");
        sbV.append(this.iconResId);
        sbV.append(", iconSpacing=");
        sbV.append(strC3);
        sbV.append(", iconSize=");
        sbV.append(strC4);
        sbV.append(", iconPlacement=");
        sbV.append(this.iconPlacement);
        sbV.append(")");
        return sbV.toString();
    }
}
