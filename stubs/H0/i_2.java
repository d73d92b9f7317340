// Stand-in for Jetpack Compose (ui.BiasAlignment) under its minified name; an Alignment (H0.e_2).
package H0;

public class i_2 extends H0.e_2 {
}
