package camera;

/** Stand-in for CameraX's preview surface container class, which ChainComparator kind 1 sorts first. */
public class PreviewOutput {
}
