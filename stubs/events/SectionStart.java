// Stand-in for Jetpack Compose (foundation.interaction): focus gained (FocusInteraction.Focus), under the name the code uses.
package events;

public final class SectionStart {
}
