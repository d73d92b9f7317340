package androidx.databinding;

/**
 * The component handed to bindings. Every binding adapter of this app is a static method, so the
 * component declares no adapter getters.
 */
public interface DataBindingComponent {
}
