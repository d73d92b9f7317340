package diagno.cam.boxphoto;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The preview provider a camera test's view model keeps: it hands back the screen's preview view
 * each time a camera controller is built. kind tells the screens that create it apart.
 */
public final class ViewPreviewSetup extends Lambda implements Function0 {
    public final View previewView;
    public final int kind;

    public ViewPreviewSetup(View previewView, int kind) {
        super(0);
        this.previewView = previewView;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.previewView;
    }
}
