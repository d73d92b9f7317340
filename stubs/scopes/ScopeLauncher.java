// Stand-in for Jetpack Compose (ui.text.input): what starts a text input session, under the name
// the code uses.
package scopes;

public interface ScopeLauncher {
}
