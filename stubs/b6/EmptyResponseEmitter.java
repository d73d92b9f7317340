// Stand-in for Jetpack Compose.
package b6;

public class EmptyResponseEmitter {
}
