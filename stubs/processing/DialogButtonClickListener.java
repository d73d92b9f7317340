package processing;

/** Stand-in for CameraX's SurfaceOutput.Event under the name the code gives it: a request to close an output. */
public final class DialogButtonClickListener {
    public final StreamOutput output;

    public DialogButtonClickListener(StreamOutput output) {
        this.output = output;
    }
}
