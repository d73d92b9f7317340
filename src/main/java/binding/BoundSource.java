package binding;

/** The source a ScanHandler of kind 5 is bound to, for its Host. */
public interface BoundSource {
}
