// Stand-in for Jetpack Compose (ui.text.TextInclusionStrategy), under the word name this app's code
// gives it: whether a text bounds counts as inside a rectangle.
package selection;

import geometry.TextPosition;

public interface InclusionRule {
    boolean includes(TextPosition textBounds, TextPosition rect);
}
