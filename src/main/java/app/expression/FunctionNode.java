/*
 * Immutable record of a function call inside an expression. It holds the function, its raw
 * argument text before variable substitution, and an optional unary operator that BinaryExpression
 * applies only to a numeric result.
 */
package app.expression;

import app.expression.operator.ExpressionOperator;

import app.expression2.ExpressionFunction;

public final class FunctionNode {
    public final String arguments;
    public final ExpressionFunction function;
    public final ExpressionOperator operator;

    public FunctionNode(ExpressionFunction expressionFunction, String str, ExpressionOperator operator) {
        this.function = expressionFunction;
        this.arguments = str;
        this.operator = operator;
    }
}
