/*
 * Immutable pair of two expression operators, kept in the order the constructor receives them,
 * with neither checked for null.
 */
package app.expression;

import app.expression.operator.ExpressionOperator;

public final class OperatorPair {
    public final ExpressionOperator first;
    public final ExpressionOperator second;

    public OperatorPair(ExpressionOperator first, ExpressionOperator second) {
        this.first = first;
        this.second = second;
    }
}
