// Stand-in for AndroidX (an event holder under its minified name): c its listener.
package h3;

public class b_2 {
    public Object c;
}
