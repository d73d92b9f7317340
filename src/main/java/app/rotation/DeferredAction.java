/*
 * Runs one of four deferred tasks chosen by kind, using up to five untyped arguments whose meaning
 * depends on that kind. Kind 0 pauses a test view model with an event-resolving callback. Kind 1
 * pauses an alert presenter's view model with a pending state that carries an alert callback. Kind
 * 2 launches a coroutine that saves results, and any other kind adds a preview image to a
 * fragment's adapter. run casts the Object fields back, so callers must pass arguments in the
 * order their kind expects.
 */
package app.rotation;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.diagno.actions.FunctionDispatcher;

import app.pdd.ui.ImagePreviewAdapter;

import alerts.AlertCallback;
import alerts.AlertPresenter;


import app.diagno.fragments2.GroupPreviewFragment;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import preview.PreviewImage;

import app.diagno.bridge.SaveResultCoroutineKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import in.dortavel.diagno.core.request.SplitSaveSessionRequestSecure;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.rest.splitqcapi.SplitApiRepository;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.pdd.common.databinding.FragmentPreviewCommonBinding;
import in.dortavel.pdd.common.fragment.PreviewFragment;
import in.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel;
import in.dortavel.pdd.common.net.response.MirrorConfig;
import in.dortavel.pdd.common.net.response.PDDConfig;
import in.dortavel.pdd.common.net.response.ScreenCaptureData;
import in.dortavel.pdd.common.remote.model.ImageData;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Generic form. For kind 0, AutoRotationController passes the view model, event config,
     * activity, anchor view and itself.
     */
    public DeferredAction(Object action, Object eventConfig, Object activity, Object callback, Object listener, int i) {
        this.kind = i;
        this.first = action;
        this.second = eventConfig;
        this.third = activity;
        this.fourth = callback;
        this.fifth = listener;
    }

    /**
     * Always builds kind 2, holding the view model, repository, result view model, request and
     * list that the save coroutine reads.
     */
    public DeferredAction(GroupPreviewFragment groupPreviewFragment, DiagnoViewModel diagnoViewModel, SplitApiRepository splitApiRepository, ResultViewModel resultViewModel, SplitSaveSessionRequestSecure splitSaveSessionRequestSecure, ArrayList arrayList) {
        this.kind = 2;
        this.first = diagnoViewModel;
        this.second = splitApiRepository;
        this.third = resultViewModel;
        this.fourth = splitSaveSessionRequestSecure;
        this.fifth = arrayList;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                ((BaseTestViewModel) this.first).onPause(DiagnoState.Paused.INSTANCE, new ViewActionCallback((EventUIItemModel) this.second, (FragmentActivity) this.third, (View) this.fourth, (AutoRotationController) this.fifth, (BaseTestViewModel) this.first, 0));
                return;
            case 1:
                AlertPresenter alertPresenter = (AlertPresenter) this.first;
                // The pending state wraps a kind-1 ViewActionCallback holding the presenter,
                // title, positive button text and both alert callbacks.
                alertPresenter.viewModel.onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new ViewActionCallback(alertPresenter, (String) this.second, (String) this.third, (AlertCallback) this.fourth, (AlertCallback) this.fifth, 1), null), new FunctionDispatcher(17));
                return;
            case 2:
                DiagnoViewModel diagnoViewModel = (DiagnoViewModel) this.first;
                // Launched in the view model's scope with default start, so the save runs as a
                // coroutine bound to that view model's lifetime.
                BuildersKt.launch(ViewModelKt.getViewModelScope(diagnoViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveResultCoroutineKt.saveResult(scope, (SplitApiRepository) this.second, (SplitSaveSessionRequestSecure) this.fourth, (ResultViewModel) this.third, (ArrayList) this.fifth, continuation));
                return;
            default:
                PreviewFragment previewFragment = (PreviewFragment) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                String str = (String) this.third;
                ImageData imageData = (ImageData) this.fourth;
                File file = (File) this.fifth;
                int i = PreviewFragment.EMPTY_CONTAINER_ID;
                PreviewImage previewItem = new PreviewImage();
                previewItem.bitmap = bitmap;
                previewItem.key = str;
                ImagePreviewAdapter previewAdapterLazy = (ImagePreviewAdapter) previewFragment.getPreviewAdapter();
                // Replace any existing item with the same key.
                Iterable items = (Iterable) previewAdapterLazy.items;
                // Keys are compared with Objects.equals, so null keys match each other. The new
                // item is appended last; for example, keys [a, b, c] plus a new a become [b, c,
                // a].
                ArrayList arrayList = new ArrayList();
                for (Object obj : items) {
                    if (!Objects.equals(((PreviewImage) obj).key, previewItem.key)) {
                        arrayList.add(obj);
                    }
                }
                // The filtered list is copied into a fresh ArrayList, and the adapter is given
                // that list before the new item is added.
                ArrayList itemList = new ArrayList(arrayList);
                previewAdapterLazy.items = itemList;
                itemList.add(previewItem);
                previewAdapterLazy.notifyDataSetChanged();
                // 0 is View.VISIBLE; the scroll button appears once the adapter holds two or more
                // images.
                if (previewAdapterLazy.items.size() > 1) {
                    FragmentPreviewCommonBinding binding = previewFragment.binding;
                    binding.scroolBtnParent.setVisibility(0);
                }
                String tag = previewFragment.TAG;
                ScreenCaptureData metadata = imageData.getMetadata();
                Log.d(tag, "Process " + (metadata != null ? metadata.getKey() : null) + " is " + imageData.isProcessed());
                // An unprocessed image is decoded from its file and compressed only when a mirror
                // config exists, and it is marked processed either way. The loading count is
                // decremented only for images that were already processed.
                if (!imageData.isProcessed()) {
                    PDDConfig config = previewFragment.pddConfig;
                    MirrorConfig pddConfig = config.getPddConfig();
                    if (pddConfig != null) {
                        PreviewViewModel previewViewModel = previewFragment.getPreviewViewModel();
                        Context requireContext = previewFragment.requireContext();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        previewViewModel.compress(requireContext, str, imageData, file, BitmapFactory.decodeFile(file.getAbsolutePath(), options), pddConfig);
                    }
                    imageData.setProcessed(true);
                    return;
                }
                previewFragment.getPreviewViewModel().decrementLoadingCount();
                return;
        }
    }
}
