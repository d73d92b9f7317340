// Stand-in for CameraX's API 28 camera-manager compat form (camera2 internal): the platform
// manager is used as it is, so it holds nothing.
package platform;

public class PlatformDelegate {
}
