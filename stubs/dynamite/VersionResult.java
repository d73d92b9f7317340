// Stand-in for play-services-basement's module version selection result.
package dynamite;

public final class VersionResult {
    public int localVersion;
    public int remoteVersion;
    // 0: neither version exists, 1: remote, -1: local.
    public int selection;
}
