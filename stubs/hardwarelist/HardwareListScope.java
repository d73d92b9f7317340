// Stand-in for Jetpack Compose (foundation.lazy): LazyItemScope of the hardware and group-details lists, under the name the code uses.
package hardwarelist;

public interface HardwareListScope {
}
