/*
 * Supplies the preview fragment's lazily built objects. Kind 0 builds a new ImagePreviewAdapter
 * bound to the fragment, and any other kind fetches the PreviewViewModel scoped to the fragment.
 */
package app.pdd.ui;

import androidx.lifecycle.ViewModelProvider;

import in.dortavel.pdd.common.fragment.PreviewFragment;
import in.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializers for the preview fragment's adapter and view model.
 */
public final class PreviewLazyFactory extends Lambda implements Function0 {
    public final PreviewFragment fragment;
    public final int kind;

    public PreviewLazyFactory(PreviewFragment previewFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = previewFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return new ImagePreviewAdapter(this.fragment);
            }
        }
        // ViewModelProvider returns the existing instance for this fragment if one was already
        // created, so repeated calls share one view model.
        return (PreviewViewModel) new ViewModelProvider(this.fragment).get(PreviewViewModel.class);
    }
}
