/*
 * Evaluates condition expressions as booleans through the shared EvalWrapper. The constructor
 * fetches a parser and loads it once, and every execute call evaluates its expression with that
 * same parser.
 */
package app.eval;

import kotlin.jvm.internal.Intrinsics;

import in.dortavel.diagno.core.eval.AbsExpExecutor;
import in.dortavel.diagno.eval.EvalWrapper;
import in.dortavel.diagno.eval.parser.DiagnoExprParser;

public final class DiagnoExpExecutor extends AbsExpExecutor {

    public final DiagnoExprParser parser;

    public DiagnoExpExecutor() {

        EvalWrapper evalWrapper = EvalWrapper.INSTANCE;
        this.parser = evalWrapper.getParser();
        evalWrapper.load(parser);
    }

    @Override
    public boolean execute(String expression) {

        EvalWrapper evalWrapper = EvalWrapper.INSTANCE;
        String result = evalWrapper.evaluate(parser, expression);
        // A true result comes back either as the quoted '1' or as 1.0
        return Intrinsics.areEqual(result, "'1'") || Intrinsics.areEqual(result, "1.0");
    }

}
