// Stand-in for Jetpack Compose's SaverScope (runtime-saveable), under the word name this app's
// code uses: tells whether a value can be saved as it is.
package saver;

public interface SaveRequest {
    boolean canBeSaved(Object value);
}
