// Stand-in for Jetpack Compose (foundation text selection): the handle's position provider under its
// minified name, handed to the cursor handle as it is.
package r0;

public interface k_2 {
}
