// Stand-in for Jetpack Compose (runtime.internal): rememberComposableLambda under its minified name.
package D0;

public class j {
    public static e_2 d(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new e_2(block, true, key);
    }
}
