// Stand-in for Jetpack Compose (foundation.interaction): a press cancelled (PressInteraction.Cancel), under the name the code uses.
package events;

public final class LineTo {
}
