// Stand-in for Jetpack Compose (runtime.saveable): SaveableStateRegistry under the name the code uses.
package state;

public interface StateRegistry {
}
