// Stand-in for Jetpack Compose.
package u1;

public class FontStyleEnum {
    public static final u1.FontStyleEnum H = new FontStyleEnum();
}
