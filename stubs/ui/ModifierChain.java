// Stand-in for Jetpack Compose, under the word name this app's code uses: a Modifier chain. It sits
// between ComposeModifier and the minified H0.r_2, so every Modifier is one.
package ui;

public interface ModifierChain extends sync.singleflight.ComposeModifier {
}
