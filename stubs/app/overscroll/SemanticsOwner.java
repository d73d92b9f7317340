// Stand-in for Jetpack Compose (foundation.IndicationNodeFactory), under the name this app's code
// gives it: what draws a clickable setting's press indication. Nothing is drawn here.
package app.overscroll;

public interface SemanticsOwner {
}
