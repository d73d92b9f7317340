// Stand-in for Jetpack Compose (foundation.interaction): a press released (PressInteraction.Release), under the name the code uses.
package events;

public final class GroupEnd {
}
