// Stand-in for Jetpack Compose, under the word name this app's code uses: a composable
// lambda (ComposableLambdaImpl); invoking it runs the wrapped body.
package app.composable;

public class ComposableContent extends D0.e_2 {
    public ComposableContent(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
