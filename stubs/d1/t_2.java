// Stand-in for Jetpack Compose.
package d1;

public class t_2 extends uilayout.LayoutNodeMeasurable {
}
