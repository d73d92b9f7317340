// Stand-in for Jetpack Compose (ui.node): DelegatableNode under its minified name, what a modifier node is.
package f1;

public interface l_2 {
}
