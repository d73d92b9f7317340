// Stand-in for Jetpack Compose (ui.node): SemanticsModifierNode under its minified name, a modifier node that
// adds semantics: H whether it merges its descendants' semantics, s0 whether it clears them, w applies its
// properties to a configuration.
package node;

public interface u0_2 {
    boolean H();

    boolean s0();

    void w(Object configuration);
}
