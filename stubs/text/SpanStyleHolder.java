// Stand-in for Jetpack Compose (ui.text.SpanStyle), under the word name this app's code gives it:
// the style fields of a span; unset ones are null or unspecified.
package text;

import font.RelativeArcTo;
import font.SlantValue;
import font.WeightValue;

import graphics.TextIndent;

import textstyle.BaselineShift;
import textstyle.Decoration;
import textstyle.Foreground;
import textstyle.GeometricTransform;

public final class SpanStyleHolder {
    public Foreground foreground;
    public long fontSize;
    public WeightValue fontWeight;
    public SlantValue fontStyle;
    public RelativeArcTo fontSynthesis;
    public String fontFeatureSettings;
    public long letterSpacing;
    public BaselineShift baselineShift;
    public GeometricTransform geometricTransform;
    public long background;
    public Decoration decoration;
    public TextIndent shadow;
}
