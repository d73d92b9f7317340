// Stand-in for Jetpack Compose, under the word name this app's code uses: making composable
// lambdas (ComposableLambdaKt).
package composition;

import androidx.compose.runtime.k_2;

public final class ComposableLambdas {
    public static ComposableContent rememberLambda(int key, Object block, k_2 composer) {
        return new ComposableContent(block, true, key);
    }

    public static ComposableContent composableLambda(int key, Object block, k_2 composer) {
        return new ComposableContent(block, true, key);
    }

    public static ComposableContent create(int key, Object block, k_2 composer) {
        return new ComposableContent(block, true, key);
    }
}
