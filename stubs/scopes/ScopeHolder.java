// Stand-in for Jetpack Compose (ui.text.input): the owner of a text input session's scope, under
// the name the code uses.
package scopes;

public interface ScopeHolder {
}
