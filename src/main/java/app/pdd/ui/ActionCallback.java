/*
 * Kotlin Lambda of arity one whose invoke does no work beyond a cast: type 0 reads the argument as
 * a Number, type 1 or any other type casts it to UploadedPreviewData, and both return Unit.
 */
package app.pdd.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ActionCallback extends Lambda implements Function1 {
    public static final ActionCallback noOpInstance = new ActionCallback(1, 0);
    public static final ActionCallback elementInstance = new ActionCallback(1, 1);
    public final int type;

    public ActionCallback(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((Number) obj).intValue();
                return Unit.INSTANCE;
            default:
                UploadedPreviewData uploadedPreviewData = (UploadedPreviewData) obj;
                return Unit.INSTANCE;
        }
    }
}
