// Stand-in for Jetpack Compose, under the word name this app's code uses: making composable
// lambdas (ComposableLambdaKt).
package lambdas;

import androidx.compose.runtime.Composer;

public final class ComposableLambdas {
    public static ComposableContent rememberLambda(int key, Object block, Composer composer) {
        return new ComposableContent(block, true, key);
    }

    public static ComposableContent composableLambda(int key, Object block, Composer composer) {
        return new ComposableContent(block, true, key);
    }

    public static ComposableContent create(int key, Object block, Composer composer) {
        return new ComposableContent(block, true, key);
    }
}
