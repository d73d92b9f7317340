// Stand-in for Jetpack Compose, under the word name this app's code uses.
package layoutpolicies;

public class BoxPolicies {
    public static Object boxPolicy(Object p0, boolean p1) {
        return null;
    }
}
