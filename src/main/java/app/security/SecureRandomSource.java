package app.security;

import app.random.BaseRandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The platform's random source, used from SDK 34: each thread draws from its own
 * ThreadLocalRandom.
 */
public final class SecureRandomSource extends BaseRandomSource {
    @Override
    public final Random random() {
        return ThreadLocalRandom.current();
    }
}
