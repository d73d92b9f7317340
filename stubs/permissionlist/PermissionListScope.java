// Stand-in for Jetpack Compose (foundation.lazy): LazyItemScope of the permission list, under the name the code uses.
package permissionlist;

public interface PermissionListScope {
}
