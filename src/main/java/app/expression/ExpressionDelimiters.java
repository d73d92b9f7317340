/*
 * Defines the expression delimiters as strings: "#{" starts an expression and "}" ends it.
 */
package app.expression;

public abstract class ExpressionDelimiters {
    public static final String startDelimiter = String.valueOf('#') + String.valueOf('{');
    public static final String endDelimiter = String.valueOf('}');
}
