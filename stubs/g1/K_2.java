// Stand-in for Jetpack Compose (ui platform): component callbacks registered on the application context.
package g1;

public abstract class K_2 implements android.content.ComponentCallbacks {
}
