package rotation;

/**
 * AutoRotationViewModel's companion object: it holds nothing but the constant the view model
 * declares itself.
 */
public final class AutoRotationCompanion {
}
