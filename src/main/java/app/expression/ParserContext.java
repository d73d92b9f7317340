package app.expression;

import net.sourceforge.jeval.EvaluationException;
import net.sourceforge.jeval.Evaluator;

/**
 * The evaluator an expression tree runs in: jeval's Evaluator, with its string and nested-function
 * steps open to the tree's nodes.
 */
public class ParserContext extends Evaluator {
    @Override
    public boolean isExpressionString(String expression) throws EvaluationException {
        return super.isExpressionString(expression);
    }

    @Override
    public String processNestedFunctions(String arguments) throws EvaluationException {
        return super.processNestedFunctions(arguments);
    }
}
