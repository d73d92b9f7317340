// Stand-in for Jetpack Compose, under the word name this app's code uses: Modifier. The modifier
// functions hand back this type, which also stands for the minified H0.r_2.
package sync.singleflight;

public interface ComposeModifier extends H0.r_2 {
    ComposeModifier companion = H0.o_2.a;
}
