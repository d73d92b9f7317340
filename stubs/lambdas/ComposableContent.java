// Stand-in for Jetpack Compose, under the word name this app's code uses: a composable
// lambda (ComposableLambdaImpl); invoking it runs the wrapped body. It is also a
// composable.ComposableContent, the name other callers take it under.
package lambdas;

public class ComposableContent extends composable.ComposableContent {
    public ComposableContent(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
