package messages;

/** A receiver of text messages handed to it on the main thread (dispatch.DispatchRunnable kind 26). */
public interface MessageHandler {
    void handle(String message);
}
