/*
 * Static entry points around DiagnoExprParser. getParser makes a parser, load registers its
 * functions, setVariables supplies values, and evaluate runs an expression on that same parser.
 * Expressions that use the custom functions or variables need load and setVariables called on that
 * parser first.
 */
package in.dortavel.diagno.eval;

import androidx.annotation.Keep;

import in.dortavel.diagno.eval.parser.DiagnoExprParser;

import java.util.Map;

import net.sourceforge.jeval.EvaluationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class EvalWrapper {
    @NotNull
    public static final EvalWrapper INSTANCE = new EvalWrapper();

    private EvalWrapper() {
    }

    @Nullable
    public final String evaluate(@NotNull DiagnoExprParser parser, @Nullable String str) {
        // Null input gives null without touching the parser.
        if (str == null) {
            return null;
        }
        try {
            return parser.evaluate(str);
        } catch (EvaluationException unused) {
            return null;
        }
    }

    @NotNull
    public final DiagnoExprParser getParser() {
        // A new parser on every call, so functions and variables loaded on one are not shared with
        // another.
        return new DiagnoExprParser();
    }

    public final void load(@NotNull DiagnoExprParser parser) {
        parser.loadFunctions();
    }

    public final void setVariables(@NotNull DiagnoExprParser parser, @NotNull Map<String, String> variable) {
        parser.setVariables(variable);
    }
}
