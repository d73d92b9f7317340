// Stand-in for Jetpack Compose (foundation): the pressable node under its minified name; e0 says
// whether it is pressed.
package app.coroutines;

public class h1 implements f1.l_2 {
    public boolean e0;
}
