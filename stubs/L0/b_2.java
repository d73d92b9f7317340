// Stand-in for Jetpack Compose (ui.draw): DrawWithContentModifier's node under its minified name: e0 its draw block.
package L0;

public class b_2 {
    public kotlin.jvm.functions.Function1 e0;
}
