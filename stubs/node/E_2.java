// Stand-in for Jetpack Compose.
package node;

public class E_2 {
    public static Object InLayoutBlock;
    public static Object NotUsed;
}
