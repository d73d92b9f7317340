package torch;

/**
 * FlashlightViewModel's companion object; nothing reads a member of it.
 */
public final class TorchCompanion {
}
