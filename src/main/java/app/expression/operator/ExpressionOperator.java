package app.expression.operator;

import net.sourceforge.jeval.EvaluationException;
import net.sourceforge.jeval.operator.Operator;

/**
 * An expression operator as the expression tree applies it: unary on one number, binary on two
 * numbers or on two strings.
 */
public interface ExpressionOperator extends Operator {
    default double apply(double value) {
        return evaluate(value);
    }

    default double combine(double left, double right) {
        return evaluate(left, right);
    }

    default String combineText(String left, String right) throws EvaluationException {
        return evaluate(left, right);
    }
}
