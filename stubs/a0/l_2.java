// Stand-in for Jetpack Compose.
// A node under its minified name; j0 is the action it runs.
package a0;

import kotlin.jvm.functions.Function0;

public class l_2 {
    public Function0<?> j0;
}
