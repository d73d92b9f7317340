// Stand-in for AndroidX savedstate (serialization.SavedStateEncoder under its minified name).
package U2;

public abstract class g_2 {
}
