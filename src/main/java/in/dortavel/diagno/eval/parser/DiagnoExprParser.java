/*
 * Configures a JEval Evaluator with single quotes as the string quote character and registers a
 * fixed set of extra functions. loadFunctions adds Max, Min and five DiagnoStringFunction
 * instances through putFunction.
 */
package in.dortavel.diagno.eval.parser;

import net.sourceforge.jeval.Evaluator;

import diagno.eval.function.DiagnoStringFunction;

import textparse.DelimitedText;

import net.sourceforge.jeval.function.Function;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Keep
public final class DiagnoExprParser extends Evaluator {
    @NotNull
    public static final DelimitedText Companion = new DelimitedText();

    public DiagnoExprParser() {
        // In JEval's constructor order, the flags turn on the math variables and turn off the
        // built-in math functions, string functions and nested-function processing. That is why
        // Max and Min are added by hand in loadFunctions.
        super('\'', true, false, false, false);
    }

    public final void loadFunctions() {
        List<Function> functions = new ArrayList<>();

        // The constructor argument selects which bundled function each instance provides
        functions.add(new net.sourceforge.jeval.function.math.Max());
        functions.add(new net.sourceforge.jeval.function.math.Min());
        functions.add(new DiagnoStringFunction(12));
        functions.add(new DiagnoStringFunction(9));
        functions.add(new DiagnoStringFunction(13));
        functions.add(new DiagnoStringFunction(10));
        functions.add(new DiagnoStringFunction(11));

        // Functions are registered in list order.
        for (Function it : functions) {
            putFunction(it);
        }
    }
}
