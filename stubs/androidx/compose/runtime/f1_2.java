// Stand-in for Jetpack Compose (runtime): State under its minified name.
package androidx.compose.runtime;

public interface f1_2 extends State<Object> {
}
