// Stand-in for Jetpack Compose (foundation.lazy): LazyItemScope of the hardware list, under the name the code uses.
package hardwarelist;

public interface HardwareListScope {
}
