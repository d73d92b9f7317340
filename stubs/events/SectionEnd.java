// Stand-in for Jetpack Compose (foundation.interaction): focus lost (FocusInteraction.Unfocus), under the name the code uses.
package events;

public final class SectionEnd {
}
