// Stand-in for Jetpack Compose (foundation.interaction): a drag ended (DragInteraction.Stop or Cancel), under the name the code uses.
package events;

public final class BlockEnd {
}
