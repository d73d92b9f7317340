package image;

/** Stand-in for CameraX's surface sorter, the state ChainComparator kind 1 holds while ordering outputs. */
public class ImageFormatHint {
}
