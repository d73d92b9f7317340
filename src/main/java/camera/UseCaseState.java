package camera;

/** Whether a use case is attached to the camera session and whether it is currently active. */
public final class UseCaseState {
    public boolean active;
    public boolean attached;
}
