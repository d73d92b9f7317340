// Stand-in for Jetpack Compose (foundation.interaction.MutableInteractionSource), under the name
// this app's code gives it: where a clickable setting reports its presses. Nothing listens here.
package app.compose.ui;

public interface Modifier {
}
