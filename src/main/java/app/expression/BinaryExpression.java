/*
 * Evaluates one node of a parsed expression tree. Each side is reduced to either a number or a
 * text value: nested nodes are evaluated recursively, variables are substituted into operands, and
 * functions are called. The two sides are then combined by the binary operator. The ParserContext
 * supplies variable substitution, the test for quoted text, nested-function processing and the
 * quote character. Every result comes back as a string, numbers in Double.toString form such as
 * "5.0", so a parent node parses its child's result again.
 */
package app.expression;

import app.expression.operator.ExpressionOperator;

import app.expression2.ExpressionCursor;
import app.expression2.ExpressionFunction;

import net.sourceforge.jeval.EvaluationException;
import net.sourceforge.jeval.function.FunctionException;

public final class BinaryExpression {
    public final ParserContext evaluator;
    public final Object left;
    public final ExpressionOperator operator;
    public final Object right;
    /**
     * Applied after the binary combination, or alone when the node has only a left number.
     */
    public final ExpressionOperator unaryOperator;

    public BinaryExpression(ParserContext parserContext, Object obj, Object obj2, ExpressionOperator operator, ExpressionOperator unaryOperator) {
        this.evaluator = parserContext;
        this.left = obj;
        this.right = obj2;
        this.operator = operator;
        this.unaryOperator = unaryOperator;
    }

    /**
     * The flag decides whether text returned by a function is wrapped in the context's quote
     * characters. The same flag is passed down to nested nodes.
     */
    public final String evaluate(boolean z) throws EvaluationException {
        String str2;
        Double d;
        ExpressionOperator unary;
        ExpressionOperator binary;
        String str4;
        Double d2;
        Object obj2 = this.left;
        boolean z2 = obj2 instanceof BinaryExpression;
        ParserContext parserContext = this.evaluator;
        if (z2) {
            // A child's string result counts as a number when Double can parse it, so "3.0"
            // becomes 3.0. Otherwise the whole string is kept as text.
            String evaluate = ((BinaryExpression) obj2).evaluate(z);
            try {
                d2 = new Double(evaluate);
                str4 = null;
            } catch (NumberFormatException unused) {
                d2 = null;
                str4 = evaluate;
            }
        } else if (obj2 instanceof OperandNode) {
            OperandNode operandNode = (OperandNode) obj2;
            // Variables are substituted first, so the number or text decision is made on the
            // substituted value.
            String replaceVariables = parserContext.replaceVariables(operandNode.text);
            if (parserContext.isExpressionString(replaceVariables)) {
                // A unary operator such as negation has no meaning on a quoted text operand.
                if (operandNode.operator != null) {
                    throw new EvaluationException("Invalid operand for unary operator.");
                }
                str4 = replaceVariables;
                d2 = null;
            } else {
                try {
                    // Unquoted operand text that is still not a number after substitution, such as
                    // a leftover name, makes the whole expression invalid.
                    d2 = new Double(replaceVariables);
                } catch (NumberFormatException e) {
                    throw new EvaluationException("Expression is invalid.", e);
                }
                ExpressionOperator operandOperator = operandNode.operator;
                if (operandOperator != null) {
                    // The operand's own operator is applied before combining, so an operand 2
                    // carrying negation enters the combination as -2.0.
                    d2 = new Double(operandOperator.apply(d2.doubleValue()));
                }
                str4 = null;
            }
        } else if (obj2 instanceof FunctionNode) {
            FunctionNode functionNode = (FunctionNode) obj2;
            ExpressionFunction expressionFunction = functionNode.function;
            ExpressionOperator functionOperator = functionNode.operator;
            String replaceVariables2 = parserContext.replaceVariables(functionNode.arguments);
            // When the context enables it, nested function calls inside the arguments are resolved
            // before this function runs.
            if (parserContext.getProcessNestedFunctions()) {
                replaceVariables2 = parserContext.processNestedFunctions(replaceVariables2);
            }
            String str6;
            try {
                ExpressionCursor apply = expressionFunction.apply(parserContext, replaceVariables2);
                str6 = apply.source;
                // The cursor's pos marks the result type here: 0 means a numeric result and 1
                // means a text result. Any other value leaves the source untouched.
                int i = apply.pos;
                if (i == 0) {
                    // A numeric result goes through Double and back, so "5" becomes "5.0" and the
                    // function's unary operator can be applied.
                    Double d4 = new Double(str6);
                    if (functionOperator != null) {
                        d4 = new Double(functionOperator.apply(d4.doubleValue()));
                    }
                    str6 = d4.toString();
                } else if (i == 1) {
                    if (z) {
                        // With quoting on, text results are wrapped in quotes so the
                        // expression-string test below can recognise them as text.
                        str6 = parserContext.getQuoteCharacter() + str6 + parserContext.getQuoteCharacter();
                    }
                    if (functionOperator != null) {
                        throw new EvaluationException("Invalid operand for unary operator.");
                    }
                }
            } catch (FunctionException e3) {
                // A failure inside a function surfaces as an EvaluationException carrying the same
                // message.
                throw new EvaluationException(e3.getMessage(), e3);
            }
            // Every function result is classified again here: quoted text stays text, and anything
            // else must parse as a number.
            if (!parserContext.isExpressionString(str6)) {
                try {
                    d2 = new Double(str6);
                } catch (NumberFormatException e2) {
                    throw new EvaluationException("Expression is invalid.", e2);
                }
                str4 = null;
            } else {
                str4 = str6;
                d2 = null;
            }
        } else {
            // Only the three node types and null are accepted. A null side leaves both the number
            // and text slots empty.
            if (obj2 != null) {
                throw new EvaluationException("Expression is invalid.");
            }
            str4 = null;
            d2 = null;
        }
        // The right side is resolved by exactly the same rules as the left, into the number d or
        // the text str2.
        Object obj4 = this.right;
        if (obj4 instanceof BinaryExpression) {
            String evaluate2 = ((BinaryExpression) obj4).evaluate(z);
            try {
                d = new Double(evaluate2);
                str2 = null;
            } catch (NumberFormatException unused2) {
                d = null;
                str2 = evaluate2;
            }
        } else if (obj4 instanceof OperandNode) {
            OperandNode operandNode2 = (OperandNode) obj4;
            String replaceVariables4 = parserContext.replaceVariables(operandNode2.text);
            if (!parserContext.isExpressionString(replaceVariables4)) {
                try {
                    d = new Double(replaceVariables4);
                } catch (NumberFormatException e6) {
                    throw new EvaluationException("Expression is invalid.", e6);
                }
                ExpressionOperator operandOperator2 = operandNode2.operator;
                if (operandOperator2 != null) {
                    d = new Double(operandOperator2.apply(d.doubleValue()));
                }
                str2 = null;
            } else {
                if (operandNode2.operator != null) {
                    throw new EvaluationException("Invalid operand for unary operator.");
                }
                d = null;
                str2 = replaceVariables4;
            }
        } else if (obj4 instanceof FunctionNode) {
            FunctionNode functionNode2 = (FunctionNode) obj4;
            ExpressionFunction expressionFunction2 = functionNode2.function;
            ExpressionOperator functionOperator2 = functionNode2.operator;
            String replaceVariables3 = parserContext.replaceVariables(functionNode2.arguments);
            if (parserContext.getProcessNestedFunctions()) {
                replaceVariables3 = parserContext.processNestedFunctions(replaceVariables3);
            }
            String str7;
            try {
                ExpressionCursor apply2 = expressionFunction2.apply(parserContext, replaceVariables3);
                str7 = apply2.source;
                int i2 = apply2.pos;
                if (i2 == 0) {
                    Double d5 = new Double(str7);
                    if (functionOperator2 != null) {
                        d5 = new Double(functionOperator2.apply(d5.doubleValue()));
                    }
                    str7 = d5.toString();
                } else if (i2 == 1) {
                    if (z) {
                        str7 = parserContext.getQuoteCharacter() + str7 + parserContext.getQuoteCharacter();
                    }
                    if (functionOperator2 != null) {
                        throw new EvaluationException("Invalid operand for unary operator.");
                    }
                }
            } catch (FunctionException e5) {
                throw new EvaluationException(e5.getMessage(), e5);
            }
            if (!parserContext.isExpressionString(str7)) {
                try {
                    d = new Double(str7);
                } catch (NumberFormatException e4) {
                    throw new EvaluationException("Expression is invalid.", e4);
                }
                str2 = null;
            } else {
                d = null;
                str2 = str7;
            }
        } else {
            if (obj4 != null) {
                throw new EvaluationException("Expression is invalid.");
            }
            d = null;
            str2 = null;
        }
        unary = this.unaryOperator;
        binary = this.operator;
        // two numbers combine numerically, two strings as text; a lone number needs the unary operator
        if (d2 != null && d != null) {
            double combine = binary.combine(d2.doubleValue(), d.doubleValue());
            // If, for example, combine adds and the unary operator negates, left 2 and right 3
            // give "-5.0".
            double value = unary != null ? unary.apply(combine) : combine;
            return new Double(value).toString();
        }
        if (str4 != null && str2 != null) {
            // The operator decides how two text values combine; for example, it may compare them
            // or join them.
            return binary.combineText(str4, str2);
        }
        // The only case that passes is a left number with no right value. A left number with text
        // on the right, left text with a right number, or a missing left all throw.
        if (d2 == null || d != null || str2 != null) {
            throw new EvaluationException("Expression is invalid.");
        }
        if (unary == null) {
            throw new EvaluationException("Expression is invalid.");
        }
        // A lone left number such as 4 with negation as the unary operator returns "-4.0".
        return new Double(unary.apply(d2.doubleValue())).toString();
    }
}
