/*
 * Mutable holder for an operand's raw text and its optional unary operator, which may be null.
 */
package app.expression;

import app.expression.operator.ExpressionOperator;

public final class OperandNode {
    public String text;
    public ExpressionOperator operator;
}
