package app.platform;

/**
 * Stand-in for firebase-common's library-version extractors: kind picks what a library version
 * reports (19 target SDK, 20 min SDK, 21 device type, others the installer).
 */
public final class VersionExtractor {
    public final int kind;

    public VersionExtractor(int kind) {
        this.kind = kind;
    }
}
