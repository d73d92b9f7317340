// Stand-in for Jetpack Compose; a is testTag.
package androidx.compose.ui.platform;

public class a_2 {
    public static androidx.compose.ui.Modifier a(Object p0, String p1) {
        return H0.o_2.pass(p0).then(new androidx.compose.ui.TagModifier(p1));
    }
    public static Object a;
}
