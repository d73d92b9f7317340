// Stand-in for Jetpack Compose (foundation.interaction): a drag started (DragInteraction.Start), under the name the code uses.
package events;

public final class BlockStart {
}
