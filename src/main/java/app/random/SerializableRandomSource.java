/*
 * A Serializable RandomSources whose nextInt looks up RandomSources.implementation on every call
 * and forwards the bound to its Random.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSources implements Serializable {
    @Override // app.random.RandomSources
    public final int nextInt(int bound) {
        return RandomSources.implementation.random().nextInt(bound);
    }

    public SerializableRandomSource() {
        super(0);
    }
}
