package app.image;

/**
 * One image load as asked for; a result keeps it to tell which load it answers (compared by
 * identity).
 */
public final class CustomUIEventContinuation {
}
