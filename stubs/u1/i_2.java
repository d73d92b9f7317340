// Stand-in for Jetpack Compose.
package u1;

public class i_2 {
    public static Object B;
    public static Object A;
    public static Object y;
    public static Object z;
}
