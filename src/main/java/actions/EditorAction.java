package actions;

import java.io.IOException;

import app.scan.ScanHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged lambda group over a cache and its editor, selected by kind. Kind 6 is the failure
 * handler of an editor's sink: a write that fails detaches the editor from its entry, under the
 * cache's lock.
 */
public final class EditorAction implements Function1<IOException, Unit> {
    public final int kind;
    public final Object cache;
    public final Object editor;

    public EditorAction(int kind, Object cache, Object editor) {
        this.kind = kind;
        this.cache = cache;
        this.editor = editor;
    }

    @Override
    public Unit invoke(IOException error) {
        switch (kind) {
            case 6:
                synchronized (cache) {
                    ((ScanHandler) editor).markDetached();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown editor action " + kind);
        }
    }
}
