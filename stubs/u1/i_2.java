// Stand-in for Jetpack Compose.
package u1;

/**
 * Four bare instances holding no name or fonts, unlike Compose's named generic font families.
 */
public class i_2 {
    public static final u1.i_2 B = new i_2();
    public static final u1.i_2 A = new i_2();
    public static final u1.i_2 y = new i_2();
    public static final u1.i_2 z = new i_2();
}
