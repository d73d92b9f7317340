// Stand-in for Jetpack Compose (foundation.interaction): a press (PressInteraction.Press), under the name the code uses.
package events;

public final class GroupStart {
}
