// Stand-in for Jetpack Compose, under the word name this app's code uses.
package ui;

public class ModifierChain {
}
