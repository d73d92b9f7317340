// Stand-in for Jetpack Compose (ui.text.TextInclusionStrategy.ContainsCenter), under the word name
// this app's code gives it: text counts when its centre lies in the rectangle.
package text;

import selection.InclusionRule;

public final class InclusionRules {
    public static final InclusionRule containsCenter = (textBounds, rect) -> {
        float x = (textBounds.left + textBounds.right) / 2f;
        float y = (textBounds.top + textBounds.bottom) / 2f;
        return x >= rect.left && x < rect.right && y >= rect.top && y < rect.bottom;
    };

    private InclusionRules() {
    }
}
