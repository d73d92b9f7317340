// Stand-in for Jetpack Compose (foundation.lazy.layout): the item provider a lazy layout's measure reads.
package E0;

public class l_2 {
}
