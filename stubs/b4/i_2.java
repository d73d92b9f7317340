// Stand-in for Jetpack Compose (runtime.Applier) under its minified name: what applies node changes
// to a tree. Nodes hold nothing in this stand-in, so it has no operations.
package b4;

public interface i_2 {
}
