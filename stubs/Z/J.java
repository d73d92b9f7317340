// Stand-in for Jetpack Compose.
package Z;

public class J {
    public Object a;
}
