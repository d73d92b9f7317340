/*
 * Folds over coroutine context elements, and opcode picks the step applied to each accumulator and
 * element pair. The three shared instances cover opcodes 0, 1 and 2, all passing arity 2 to
 * Lambda. Opcode 0 counts ThreadContextElement entries. Opcode 1 keeps the first such element. Any
 * other opcode casts the accumulator to SelectBuilder and returns it unchanged.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.ThreadContextElement;

public final class CombineOp extends Lambda implements Function2 {
    public static final CombineOp COUNT = new CombineOp(2, 0);
    public static final CombineOp FIRST = new CombineOp(2, 1);
    public static final CombineOp PASS_THROUGH = new CombineOp(2, 2);
    public final int opcode;

    public CombineOp(int dimension, int opcode) {
        super(dimension);
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object acc, Object item) {
        switch (opcode) {
            case 0: {
                CoroutineContext.Element element = (CoroutineContext.Element) item;
                if (element instanceof ThreadContextElement) {
                    // A non-Integer accumulator, such as null at the start, counts as 1, so the
                    // first ThreadContextElement yields 2. An accumulator of 3 yields 4, and an
                    // accumulator of 0 yields the element itself.
                    Integer num = acc instanceof Integer ? (Integer) acc : null;
                    int count = num != null ? num : 1;
                    return count == 0 ? element : count + 1;
                }
                return acc;
            }
            case 1: {
                ThreadContextElement found = (ThreadContextElement) acc;
                CoroutineContext.Element element2 = (CoroutineContext.Element) item;
                // Once a ThreadContextElement is found it is carried through unchanged; until then
                // a non-matching element leaves the result null.
                if (found == null) {
                    if (element2 instanceof ThreadContextElement) {
                        return (ThreadContextElement) element2;
                    }
                    return null;
                }
                return found;
            }
            default: {
                return (SelectBuilder) acc;
            }
        }
    }
}
