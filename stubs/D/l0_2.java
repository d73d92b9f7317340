package D;

/** Stand-in for CameraX's Quirk interface under its minified name. */
public interface l0_2 {
}
