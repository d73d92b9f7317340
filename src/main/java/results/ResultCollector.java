package results;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds each test result it receives to a list (kind 4: the SIM test's, kind 5: the Wi-Fi test's),
 * which the test then posts.
 */
public final class ResultCollector implements Function1<Object, Unit> {
    public final int kind;
    public final List results;

    public ResultCollector(int kind, List results) {
        this.kind = kind;
        this.results = results;
    }

    @Override
    public Unit invoke(Object result) {
        this.results.add(result);
        return Unit.INSTANCE;
    }
}
