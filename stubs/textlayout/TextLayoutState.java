// Stand-in for Jetpack Compose (ui.text.platform): the paragraph intrinsics of a text, under the
// name the code uses: its font resolver and the chain of typefaces it resolved.
package textlayout;

import holder.ContextHolder;

public class TextLayoutState {
    public Object fontResolver;
    public ContextHolder resolvedTypefaces;
}
