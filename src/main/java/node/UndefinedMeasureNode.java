/*
 * Node whose e throws IllegalStateException with fixed text, while the inherited methods throw
 * with the message passed to the constructor.
 */
package node;

import java.util.List;

public final class UndefinedMeasureNode extends FailingMeasureNode {
    public UndefinedMeasureNode(String str) {
        super(str);
    }

    @Override
    public final d1.L_2 e(d1.M_2 scope, List list, long j) {
        throw new IllegalStateException("Undefined measure and it is required");
    }
}
