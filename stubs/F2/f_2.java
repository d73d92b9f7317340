// Stand-in for Jetpack Compose (foundation.layout): Arrangement.HorizontalOrVertical under its
// minified name. No layout is done here, so it arranges nothing.
package F2;

public interface f_2 {
}
