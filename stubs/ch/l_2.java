// Stand-in for Jetpack Compose (material3): ProvideContentColorTextStyle under its minified name. The
// stand-in runtime draws no text styles or colours, so the content runs as it is.
// Also rememberSaveable (runtime.saveable) under the same minified name: Q keeps the value its init made for as
// long as the call site stays in the composition; the stand-in saves no instance state. As a type, it is the
// savedstate serialization's SavedStateDecoder.
package ch;

public class l_2 {
    public static void d(long contentColor, q1.S_2 textStyle, D0.e_2 content, androidx.compose.runtime.k_2 composer,
            int changed) {
        content.invoke(composer, changed & 14);
    }

    public static Object Q(Object[] inputs, Object saver, kotlin.jvm.functions.Function0 init,
            androidx.compose.runtime.k_2 composer, int changed, int defaults) {
        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
        Object value = composerImpl.H();
        if (value == androidx.compose.runtime.j.a) {
            value = init.invoke();
            composerImpl.d0(value);
        }
        return value;
    }
}
