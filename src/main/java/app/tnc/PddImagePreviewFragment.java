/*
 * Dialog that shows the images of one PddImageStatus in a horizontal gallery, keeping only defects
 * whose getRiu value is non-null. onCreate builds the adapter once from that filtered list.
 * onViewCreated repeats the same filter to decide whether the arrows are visible, attaches click
 * listeners tagged 0 to the close button, 1 to the left arrow and 2 to the right arrow, and writes
 * the title and image count. With a null status the adapter is never built and the arrows get no
 * listeners. In that case the title and subtitle both show a fixed resource string.
 */
package app.tnc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.defect.adapter.MultiTypeAdapter;

import in.dortavel.cdp.R;
import in.dortavel.diagno.ui.base.util.ResourceProvider;
import in.dortavel.cdp.databinding.PddImagePreviewListBinding;
import in.dortavel.pdd.common.remote.model.Defect;
import in.dortavel.pdd.common.remote.model.PddImageStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PddImagePreviewFragment extends DialogFragment {
    public final PddImageStatus pddImageStatus;
    public MultiTypeAdapter adapter;
    public PddImagePreviewListBinding binding;

    /**
     * Taken from the binding in onViewCreated and scrolled to scrollPosition there.
     */
    public RecyclerView galleryView;
    /**
     * Gallery index scrolled to when the view is created; it starts at 0.
     */
    public int scrollPosition;

    public PddImagePreviewFragment(PddImageStatus pddImageStatus) {
        super();
        this.pddImageStatus = pddImageStatus;
    }

    /**
     * Fragments the framework re-creates go through this constructor, so after re-creation the
     * status is null and only the fallback strings show.
     */
    public PddImagePreviewFragment() {
        this(null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PddImageStatus pddImageStatus = this.pddImageStatus;
        // The adapter is built only when a status exists, and never twice.
        if (pddImageStatus == null || this.adapter != null)
            return;

        // Only defects that carry an image are shown
        final Iterable defects = pddImageStatus.getDefect();
        Collection withImages = new ArrayList();

        for (Object element : defects) {
            if (((Defect) element).getRiu() != null)
                withImages.add(element);
        }

        // The collection was created as an ArrayList, so this cast holds. It reaches the adapter
        // as a Serializable.
        final var data = (ArrayList<Defect>) withImages;
        this.adapter = new MultiTypeAdapter(this, (java.io.Serializable) data, 5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        PddImagePreviewListBinding binding = PddImagePreviewListBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        PddImageStatus pddImageStatus = this.pddImageStatus;
        if (pddImageStatus != null) {
            final Iterable defects = pddImageStatus.getDefect();
            Collection withImages = new ArrayList();

            for (Object element : defects) {
                if (((Defect) element).getRiu() != null)
                    withImages.add(element);
            }

            // Navigation arrows only make sense with more than one image
            if (((List<?>) withImages).size() > 1) {
                PddImagePreviewListBinding bindingObj1 = binding;

                bindingObj1.leftMoveBtn.setVisibility(View.VISIBLE);
                bindingObj1.rightMoveBtn.setVisibility(View.VISIBLE);
            } else {
                PddImagePreviewListBinding bindingObj2 = binding;

                bindingObj2.leftMoveBtn.setVisibility(View.GONE);
                bindingObj2.rightMoveBtn.setVisibility(View.GONE);
            }

            PddImagePreviewListBinding bindingObj3 = binding;

            bindingObj3.leftMoveBtn.setOnClickListener(new PddImageNavClickListener(this, 1));
            bindingObj3.rightMoveBtn.setOnClickListener(new PddImageNavClickListener(this, 2));
        }

        PddImagePreviewListBinding binding = this.binding;

        // The close button is wired even when the status is null.
        binding.btnCross.setOnClickListener(new PddImageNavClickListener(this, 0));

        this.galleryView = binding.pddImgList;
        RecyclerView gallery = this.galleryView;

        // With a null status the adapter is still null here, leaving the gallery empty.
        gallery.setAdapter(this.adapter);

        // Without a context, the layout manager, title, subtitle, scroll and pending bindings are
        // all skipped.
        if (getContext() == null)
            return;

        // Orientation 0 is horizontal, which gives the side-scrolling gallery.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 0, false);

        PddImagePreviewListBinding bindingLocal = this.binding;

        bindingLocal.pddImgList.setLayoutManager(layoutManager);

        if (pddImageStatus != null) {
            PddImagePreviewListBinding bindingObj = binding;

            bindingObj.title.setText(pddImageStatus.getSideTitle());

            TextView subtitle = binding.subtitle;

            final Iterable defects = pddImageStatus.getDefect();
            int imageCount = 0;
            // Counts with the same getRiu filter as the adapter's list. For example, 4 defects of
            // which 3 have images show "3 Images".
            for (Object element : defects) {
                if (((Defect) element).getRiu() != null)
                    ++imageCount;
            }

            subtitle.setText(imageCount + " Images");
        }

        RecyclerView gal = this.galleryView;

        // Smooth scrolling relies on the layout manager set above.
        gal.smoothScrollToPosition(this.scrollPosition);

        // requireActivity throws if the fragment is not attached to an activity.
        FragmentActivity context = requireActivity();
        ResourceProvider resourceProvider = new ResourceProvider(context);

        PddImagePreviewListBinding bindingForText = this.binding;

        // Without a status, both title and subtitle show this
        // resource string.
        if (pddImageStatus == null)
            bindingForText.title.setText(resourceProvider.getString(R.string.cash_sdk_report_device_prediagnostic));

        PddImagePreviewListBinding bindingForSubtitle = this.binding;

        if (pddImageStatus == null)
            bindingForSubtitle.subtitle.setText(resourceProvider.getString(R.string.cash_sdk_report_device_prediagnostic));

        PddImagePreviewListBinding bindingFinal = this.binding;

        bindingFinal.executePendingBindings();
    }
}
