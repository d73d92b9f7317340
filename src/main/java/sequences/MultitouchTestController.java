package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Turns a sequence into its iterator; flattening sequences use it on each inner sequence. */
public final class MultitouchTestController implements Function1 {
    public static final MultitouchTestController TO_ITERATOR = new MultitouchTestController();

    private MultitouchTestController() {
    }

    @Override
    public Object invoke(Object sequence) {
        return ((Sequence) sequence).iterator();
    }
}
