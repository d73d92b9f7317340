package media;

/** Stand-in for CameraX's output surface entry: ChainComparator kind 1 orders them by their output's container class. */
public class CodecDescriptor {
    public Output output;

    /** The surface an entry feeds, known by the class that holds it (a preview, a MediaCodec...). */
    public static class Output {
        public Class<?> containerClass;
    }
}
