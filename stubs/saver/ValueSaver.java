// Stand-in for Jetpack Compose's Saver (runtime-saveable), under the word name this app's code
// uses: turns a value into one that can be saved.
package saver;

public interface ValueSaver {
    Object save(SaveRequest scope, Object value);
}
