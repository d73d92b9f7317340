/*
 * Base for evaluators that turn a nullable expression string into a boolean verdict.
 */
package in.dortavel.diagno.core.eval;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public abstract class AbsExpExecutor {
  public abstract boolean execute(@Nullable String expression);
}
