/*
 * Chooses the process-wide Random supplier once, at class load, and exposes a serializable
 * instance whose nextInt reads that supplier.
 */
package app.random;

import app.security.SecureRandomSource;

import app.version.BuildVersion;

public abstract class RandomSources {
    public static final BaseRandomSource implementation;
    public static final SerializableRandomSource instance;

    public abstract int nextInt(int bound);

    public RandomSources() {
    }

    public RandomSources(int marker) {
    }

    static {
        BaseRandomSource source;
        SerializableRandomSource serializableRandomSource = new SerializableRandomSource();
        // instance is assigned before implementation, but it reads implementation only inside
        // nextInt, so the order holds once this block has finished.
        instance = serializableRandomSource;
        Integer num = BuildVersion.sdkVersion;
        // Below SDK 34 use the thread-local source, otherwise the platform one
        if (num != null && num.intValue() < 34) {
            source = new ThreadLocalRandomSource();
        } else {
            source = new SecureRandomSource();
        }
        implementation = source;
    }
}
