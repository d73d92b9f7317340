// Stand-in for Jetpack Compose (foundation): BackgroundNode under its minified name: f0 its shape, k0 the outline last
// made for the node's size.
package a0;

public class s_2 {
    public O0.K_2 f0;
    public Object k0;
}
