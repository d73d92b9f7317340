package app.sensors;

/**
 * The type the RallaRio start dialog knows its test's view holder by (AutoRotationViewHolder).
 * The dialog calls nothing on it, so it declares no members.
 */
public interface RallaRioDialogCallback {
}
