/*
 * Decides, for each composition of this layout content, whether to skip it or compose it. If it
 * composes, it first writes Unit to contentTracker and calls d() on the scope, and only then
 * composes CodeInputContent with the stored code text and callbacks. All three are fixed when the
 * body is built.
 */
package codeinput;

import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.n_2;

import constraint.ConstraintLayoutScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content of the code input's constraint layout (f_2.u): marks the layout's content as read, then
 * shows the code field and the continue button. The callback argument is not stored.
 */
public final class CodeInputBody implements Function2 {
    public final Z_2 contentTracker;
    public final ConstraintLayoutScope scope;
    public final String codeInput;
    public final Function1 onCodeInputChange;
    public final Function0 onContinueClicked;

    public CodeInputBody(Z_2 contentTracker, ConstraintLayoutScope scope, Function0 onHelpersChanged, String codeInput,
            Function1 onCodeInputChange, Function0 onContinueClicked) {
        this.contentTracker = contentTracker;
        this.scope = scope;
        this.codeInput = codeInput;
        this.onCodeInputChange = onCodeInputChange;
        this.onContinueClicked = onContinueClicked;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        n_2 composerImpl = (n_2) composer;
        // Skip test: changed 6 gives 6 & 3 = 2. If x() also holds, N() is called and nothing below
        // runs, so the tracker is not written and CodeInputContent is not composed.
        if ((((Number) changed).intValue() & 3) == 2 && composerImpl.x()) {
            composerImpl.N();
            return Unit.INSTANCE;
        }
        this.contentTracker.setValue(Unit.INSTANCE);
        this.scope.d();
        CodeInputContentKt.CodeInputContent(this.codeInput, this.onCodeInputChange, this.onContinueClicked, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
