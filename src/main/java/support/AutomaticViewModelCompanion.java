package support;

/**
 * AutomaticViewModel's companion object: it holds only the PERCENTAGE key the view model declares.
 */
public final class AutomaticViewModelCompanion {
}
