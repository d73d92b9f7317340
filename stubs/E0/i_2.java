// Stand-in for Jetpack Compose (foundation.lazy.layout): the lazy layout's measure scope.
package E0;

public class i_2 {
}
