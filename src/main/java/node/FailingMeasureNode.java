/*
 * Abstract base whose four int-returning methods from d1.K_2 each throw IllegalStateException with
 * the message given at construction; subclasses supply e.
 */
package node;

import java.util.List;

public abstract class FailingMeasureNode implements d1.K_2 {
    public final String message;

    public FailingMeasureNode(String str) {
        this.message = str;
    }

    @Override
    public final int f(d1.o_2 scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int g(d1.o_2 scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int h(d1.o_2 scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int i(d1.o_2 scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }
}
