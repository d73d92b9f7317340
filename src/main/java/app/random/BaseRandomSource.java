/*
 * Adapts a java.util.Random supplier to RandomSources: nextInt passes the bound to whatever Random
 * the subclass's random() returns.
 */
package app.random;

import java.util.Random;

public abstract class BaseRandomSource extends RandomSources {
    public abstract Random random();

    @Override // app.random.RandomSources
    public final int nextInt(int i) {
        return random().nextInt(i);
    }

    public BaseRandomSource() {
        super(0);
    }
}
