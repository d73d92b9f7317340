package fragments;

/**
 * One of the callback types CallbackDispatcher serves; it names no member of its own that the
 * dispatcher overrides.
 */
public interface FragmentCallback {
}
