package app.expression2;

import app.expression.ParserContext;

import net.sourceforge.jeval.function.FunctionException;

/**
 * A named function whose apply turns an argument string into a cursor or throws
 * FunctionException.
 */
public interface ExpressionFunction {
    String getName();

    ExpressionCursor apply(ParserContext parserContext, String str) throws FunctionException;
}
