// Stand-in for Jetpack Compose (foundation.text): the text field's layout cache, made with the
// field's density; nothing is laid out here.
package n0;

public class TextDraft {
    public final g1.K0_2 density;

    public TextDraft(g1.K0_2 density) {
        this.density = density;
    }
}
