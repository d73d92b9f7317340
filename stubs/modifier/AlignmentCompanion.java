// Stand-in for Jetpack Compose, under the word name this app's code uses.
package modifier;

public class AlignmentCompanion {
    public static Object topStart;
    public static final modifier.Alignment centerStart = new modifier.Alignment();
    public static Object centerHorizontally;
}
