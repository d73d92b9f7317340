// Stand-in for Jetpack Compose (material3): ProvideContentColorTextStyle under its minified name. The
// stand-in runtime draws no text styles or colours, so the content runs as it is.
package ch;

public class l_2 {
    public static void d(long contentColor, q1.S_2 textStyle, D0.e_2 content, androidx.compose.runtime.k_2 composer,
            int changed) {
        content.invoke(composer, changed & 14);
    }
}
