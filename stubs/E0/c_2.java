// Stand-in for Jetpack Compose.
// A saveable holder under its minified name: x its saver, A the value it holds.
package E0;

public class c_2 {
    public interface Saver {
        Object k(Object scope, Object value);
    }

    public Saver x;
    public Object A;
}
