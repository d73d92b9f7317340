/*
 * Dialog that shows a horizontally scrolling gallery of defects with two navigation buttons.
 * onCreate reads the defect list and the starting position from the fragment arguments.
 * onCreateView inflates the layout, checks that each required child view exists and keeps the root
 * and both button frames in a MultiTypeHandler binding. onViewCreated wires a GalleryNavListener
 * to each button, attaches an ItemsPresenter to the gallery RecyclerView and scrolls to the
 * starting position. The position, the gallery and the binding are shared with GalleryNavListener,
 * which moves the gallery and shows or hides the buttons.
 */
package app.pdd.ui;

import app.collector.CompatHelper;

import app.overscroll.Action2;
import app.defect.adapter.ItemsPresenter;
import app.support2.MultiTypeHandler;

import T4.f_2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DefectGalleryDialogFragment extends DialogFragment {
    public MultiTypeHandler binding;
    /**
     * Index of the item the gallery shows: read from the arguments in onCreate, then moved up or
     * down by GalleryNavListener on each button press.
     */
    public int galleryPosition;
    public RecyclerView galleryView;
    /**
     * Starts as an empty list, so the adapter still gets a list when the arguments are absent or
     * hold none.
     */
    public ArrayList defectList = new ArrayList();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable;
            // From API level 33 the list is read through CompatHelper; below that the untyped
            // getSerializable is used, and a stored value that is not an ArrayList becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                serializable = CompatHelper.getKeyDefectList(arguments);
            } else {
                Serializable storedList = arguments.getSerializable("KEY_DEFECT_LIST");
                serializable = (ArrayList) (!(storedList instanceof ArrayList) ? null : storedList);
            }
            ArrayList list = (ArrayList) serializable;
            // A missing list keeps the empty default rather than storing null.
            if (list != null) {
                this.defectList = list;
            }
            // If the arguments have no value under this key, getInt returns 0 and the gallery
            // starts at the first item.
            this.galleryPosition = arguments.getInt("KEY_POSITION.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_defect_gallery, container, false);
        // missingId follows the view being checked, so the exception below names the first
        // required view that was not found.
        int missingId = R.id.next;
        FrameLayout frameLayout = (FrameLayout) f_2.z(R.id.next, inflate);
        if (frameLayout != null) {
            missingId = R.id.prev;
            FrameLayout frameLayout2 = (FrameLayout) f_2.z(R.id.prev, inflate);
            if (frameLayout2 != null) {
                // root, viewGallery and viewToolbarFooter are only checked for presence; the
                // binding keeps just the root frame and the two button frames.
                if (((MaterialCardView) f_2.z(R.id.root, inflate)) != null) {
                    if (((RecyclerView) f_2.z(R.id.viewGallery, inflate)) != null) {
                        if (((LinearLayout) f_2.z(R.id.viewToolbarFooter, inflate)) != null) {
                            FrameLayout root = (FrameLayout) inflate;
                            MultiTypeHandler multiTypeHandler = new MultiTypeHandler(root, frameLayout, frameLayout2);
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // A color drawable of 0 is fully transparent, so the dialog
                                    // window paints no background of its own behind the layout.
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                }
                            }
                            this.binding = multiTypeHandler;
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                        missingId = R.id.viewToolbarFooter;
                    } else {
                        missingId = R.id.viewGallery;
                    }
                } else {
                    missingId = R.id.root;
                }
            }
        }
        // Reached only when one of the five required views is absent; the message carries that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        // Dropping the binding lets the views be released; each reader of binding here and in
        // GalleryNavListener tests it for null first.
        this.binding = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        MultiTypeHandler multiTypeHandler = this.binding;
        if (multiTypeHandler != null) {
            ((FrameLayout) multiTypeHandler.second).setOnClickListener(new GalleryNavListener(this, 0));
        }
        MultiTypeHandler multiTypeHandler2 = this.binding;
        if (multiTypeHandler2 != null) {
            ((FrameLayout) multiTypeHandler2.first).setOnClickListener(new GalleryNavListener(this, 1));
        }
        View viewFindViewById = view.findViewById(R.id.viewGallery);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        RecyclerView recyclerView = this.galleryView = (RecyclerView) viewFindViewById;
        requireContext();
        // Orientation 0 is horizontal, and false keeps the items in normal, non-reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        RecyclerView recyclerView2 = this.galleryView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gallery");
            throw null;
        }
        recyclerView2.setAdapter(new ItemsPresenter(this.defectList, new Action2(11, this)));
        RecyclerView recyclerView3 = this.galleryView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gallery");
            throw null;
        }
        recyclerView3.scrollToPosition(this.galleryPosition);
        // With a single defect there is nowhere to move, so both buttons are hidden; visibility 8
        // is View.GONE.
        if (this.defectList.size() == 1) {
            MultiTypeHandler multiTypeHandler3 = this.binding;
            FrameLayout lastView = multiTypeHandler3 != null ? (FrameLayout) multiTypeHandler3.second : null;
            if (lastView != null) {
                lastView.setVisibility(8);
            }
            MultiTypeHandler multiTypeHandler4 = this.binding;
            FrameLayout frameLayout = multiTypeHandler4 != null ? (FrameLayout) multiTypeHandler4.first : null;
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
            }
        }
    }

}
