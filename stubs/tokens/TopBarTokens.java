// Stand-in for Jetpack Compose (material3): the small top app bar's tokens, under the name the code uses: its height
// in dp and the colour-scheme tokens of its parts.
package tokens;

public final class TopBarTokens {
    public static final float size = 64.0f;
    public static final int secondaryColor = 35;
    public static final int tertiaryColor = 36;
    public static final int quaternaryColor = 37;
    public static final int quinaryColor = 38;

    private TopBarTokens() {
    }
}
