/*
 * Shows a list of defects passed in the fragment arguments, in one of two modes chosen once in
 * onViewCreated. When no defect has an image reference (riu), the grid container is shown as a
 * 3-column grid or a vertical list, depending on previewType. Otherwise a horizontal strip is
 * shown with one zoomable image and previous and next tap areas. onCreate fills defects and
 * previewType before the view exists, and onViewCreated builds the adapters and finds previousArea
 * and nextArea. showDefect then uses those fields and currentPosition to swap the image, the title
 * and the navigation backgrounds.
 */
package app.pdd.ui;

import app.collector.CompatHelper;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.defect.adapter.MultiTypeAdapter;
import com.squareup.picasso.Picasso;

import in.dortavel.pdd.common.CaptureBaseFragment;
import in.dortavel.pdd.common.helper.ZoomClass;
import in.dortavel.pdd.common.remote.model.Defect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class DefectPreviewFragment extends CaptureBaseFragment {
    /**
     * Starts empty and is replaced in onCreate only when the arguments carry a list.
     */
    public ArrayList<Defect> defects;
    /**
     * Index into defects of the defect on screen; set by showDefect and reset to 0 when the viewer
     * mode starts.
     */
    public int currentPosition;
    /**
     * Tap areas for stepping back and forward; they are found only in viewer mode, so they stay
     * null in grid mode and showDefect skips them.
     */
    public FrameLayout previousArea;
    public FrameLayout nextArea;
    /**
     * 1 selects the 3-column grid and 2 the vertical list; read from KEY_TYPE in onCreate and used
     * only when the grid container is shown.
     */
    public int previewType;
    /**
     * Holds defect_grid in grid mode and the horizontal strip defect_bottom in viewer mode.
     */
    public RecyclerView recyclerView;
    

    public DefectPreviewFragment() {
        
        super();
        defects = new ArrayList<Defect>();
        // Used when the arguments have no KEY_TYPE, which gives the vertical list.
        previewType = 2;
    }

    /**
     * Records position, then picks the end or the more background for each tap area: both get end
     * with one defect, previous gets end at 0, next gets end at the last index, and both get more
     * in between. For 3 defects at position 2, previous gets defect_nav_more and next gets
     * defect_nav_end. The image and title change only when position is below defects.size().
     */
    public void showDefect(final int position) {
        currentPosition = position;
        // A single defect is checked first, because position 0 is also the last index then.
        if (defects.size() == 1) {
            View view9 = previousArea;
            if (view9 != null) {
                view9.setBackground(requireContext().getDrawable(R.drawable.defect_nav_end));
            }
            View view10 = nextArea;
            if (view10 != null) {
                view10.setBackground(requireContext().getDrawable(R.drawable.defect_nav_end));
            }
        } else if (position == 0) {
            View view11 = previousArea;
            if (view11 != null) {
                view11.setBackground(requireContext().getDrawable(R.drawable.defect_nav_end));
            }
            View view12 = nextArea;
            if (view12 != null) {
                view12.setBackground(requireContext().getDrawable(R.drawable.defect_nav_more));
            }
        } else if (position == defects.size() - 1) {
            View view13 = previousArea;
            if (view13 != null) {
                view13.setBackground(requireContext().getDrawable(R.drawable.defect_nav_more));
            }
            View view14 = nextArea;
            if (view14 != null) {
                view14.setBackground(requireContext().getDrawable(R.drawable.defect_nav_end));
            }
        } else {
            View view15 = previousArea;
            if (view15 != null) {
                view15.setBackground(requireContext().getDrawable(R.drawable.defect_nav_more));
            }
            View view16 = nextArea;
            if (view16 != null) {
                view16.setBackground(requireContext().getDrawable(R.drawable.defect_nav_more));
            }
        }
        // Hides the grid container (8 is View.GONE) and shows the viewer container (0 is
        // View.VISIBLE), then loads the defect's riu with Picasso into the zoom view and shows its
        // ti as the title.
        if (defects.size() > position) {
            View view5 = getView();
            View view6 = null;
            ConstraintLayout constraintLayout = view5 != null ? 
                    (ConstraintLayout) view5.findViewById((int)R.id.lay_grid) : null;
            if (constraintLayout != null) {
                constraintLayout.setVisibility(8);
            }
            View view7 = getView();
            ConstraintLayout constraintLayout2 = view7 != null ? 
                    (ConstraintLayout) view7.findViewById((int)R.id.lay_viewPager) : null;
            if (constraintLayout2 != null) {
                constraintLayout2.setVisibility(0);
            }
            View view8 = getView();
            ZoomClass zoomClass = view8 != null ? 
                    (ZoomClass) view8.findViewById((int)R.id.imageView) : null;
            Defect defect = defects.get(position);
            Picasso.get().load(defect.getRiu()).into(zoomClass);
            if (zoomClass != null) {
                // Called on every switch, so each new image starts from the reset zoom state.
                zoomClass.resetZoom();
            }
            View view17 = getView();
            if (view17 != null) {
                view6 = view17.findViewById((int)R.id.tvTitle);
            }
            TextView textView = (TextView) view6;
            if (textView != null) {
                textView.setText(defect.getTi());
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable;
            // On Android 13 and later the list is read through CompatHelper; older versions use
            // the untyped getSerializable and drop any value that is not an ArrayList.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                 serializable = CompatHelper.getDefectList(arguments);
            } else {
                serializable = arguments.getSerializable("DEFECT_LIST");
                if (!(serializable instanceof ArrayList)) {
                    serializable = null;
                }
            }
            ArrayList arrayList = (ArrayList) serializable;
            // A missing or mistyped list leaves the empty list from the constructor in place.
            if (arrayList != null) {
                defects = (ArrayList) arrayList;
            }
            // Without KEY_TYPE the default of 2 stays.
            if (arguments.containsKey("KEY_TYPE")) {
                previewType = arguments.getInt("KEY_TYPE");
            }
            arguments.getInt("KEY_POSITION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate((
                (int)R.layout.fragment_defect_preview), viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // A missing bundle or a missing KEY_TITLE shows an empty title instead of null.
        String stringVal = arguments != null ? arguments.getString("KEY_TITLE") : null;
        if (stringVal == null) {
            stringVal = "";
        }
        ((TextView) view.findViewById((int)R.id.txt_defect_name)).setText(stringVal);
        // Stays true when no defect has a non-empty riu; the grid is shown then.
        boolean isEmpty = true;
        ArrayList<Defect> arrayList = defects;
        if (arrayList == null || !arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                CharSequence riu = ((Defect) it.next()).getRiu();
                if (riu == null || riu.length() == 0) {
                    continue;
                } else {
                    isEmpty = false;
                    break;
                }
            }
        }
        // Grid mode: the viewer container is hidden, and recyclerView points at defect_grid.
        if (isEmpty) {
            ((ConstraintLayout) view.findViewById((int)R.id.lay_grid)).setVisibility(0);
            ((ConstraintLayout) view.findViewById((int)R.id.lay_viewPager)).setVisibility(8);
            recyclerView = (RecyclerView) view.findViewById((int)R.id.defect_grid);
            int i2 = previewType;
            // previewType values other than 1 and 2 leave the grid without a layout manager or an
            // adapter.
            if (i2 != 1) {
                if (i2 == 2) {
                    RecyclerView recyclerView2 = recyclerView;
                    if (recyclerView2 != null) {
                        requireActivity();
                        // Orientation 1 is vertical and not reversed; this adapter gets the Defect
                        // objects themselves and a callback tagged 2.
                        recyclerView2.setLayoutManager(new LinearLayoutManager(requireActivity(), 1, false));
                    }
                    RecyclerView recyclerView3 = recyclerView;
                    if (recyclerView3 != null) {
                        recyclerView3.setAdapter(new MultiTypeAdapter((java.util.List) defects, new DefectViewerCallback(this, 2)));
                    }
                }
            } else {
                RecyclerView recyclerView6 = recyclerView;
                if (recyclerView6 != null) {
                    requireActivity();
                    // Three columns; here the adapter is built from the riu strings and not from
                    // the Defect objects.
                    recyclerView6.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
                }
                RecyclerView recyclerView7 = recyclerView;
                if (recyclerView7 != null) {
                    // Presized to the number of defects; String.valueOf turns a null riu into the
                    // text "null".
                    ArrayList<String> arrayList2 = new ArrayList<String>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(defects, 10));
                    Iterator it2 = defects.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(String.valueOf(((Defect) it2.next()).getRiu()));
                    }
                    recyclerView7.setAdapter(new MultiTypeAdapter(kotlin.collections.CollectionsKt.toMutableList(arrayList2), new DefectViewerCallback(this, 1), 3));
                }
            }
            ((Button) view.findViewById((int)R.id.btn_add)).setVisibility(8);
        } else {
            // Viewer mode always opens at the first defect.
            currentPosition = 0;
            recyclerView = (RecyclerView) view.findViewById((int)R.id.defect_bottom);
            RecyclerView recyclerView8 = recyclerView;
            if (recyclerView8 != null) {
                requireActivity();
                // Orientation 0 makes the strip horizontal.
                recyclerView8.setLayoutManager(new LinearLayoutManager(requireActivity(), 0, false));
            }
            RecyclerView recyclerView9 = recyclerView;
            if (recyclerView9 != null) {
                recyclerView9.setAdapter(new DefectAdapter(defects, currentPosition, new DefectViewerCallback(this, 0)));
            }
            RecyclerView recyclerView10 = recyclerView;
            Object adapter = recyclerView10 != null ? recyclerView10.getAdapter() : null;
            // The adapter is read back and type-checked, so the selection is marked only when a
            // DefectAdapter is attached.
            if (!(adapter instanceof DefectAdapter)) {
                adapter = null;
            }
            DefectAdapter defectAdapter = (DefectAdapter) adapter;
            if (defectAdapter != null) {
                int position = currentPosition;
                // Marks the opening item as selected and redraws that row with the new selection.
                defectAdapter.selectedPosition = position;
                defectAdapter.notifyItemChanged(position);
                defectAdapter.notifyItemChanged(position);
            }
            View view6 = getView();
            // Found through getView(), which already returns the inflated view here because
            // onCreateView has returned.
            previousArea = view6 != null ? (FrameLayout) view6.findViewById((int)R.id.previous_area) : null;
            View view7 = getView();
            nextArea = view7 != null ? (FrameLayout) view7.findViewById((int)R.id.next_area) : null;
            // Click listeners are set only when there is at least one defect; tag 0 goes to the
            // previous area and tag 1 to the next.
            if (!defects.isEmpty()) {
                FrameLayout frameLayout = previousArea;
                if (frameLayout != null) {
                    frameLayout.setOnClickListener(new DefectNavigationClickListener(this, 0));
                }
                FrameLayout frameLayout2 = nextArea;
                if (frameLayout2 != null) {
                    frameLayout2.setOnClickListener(new DefectNavigationClickListener(this, 1));
                }
            }
            // Runs last because it needs previousArea, nextArea and the viewer views found above.
            showDefect(currentPosition);
            ((Button) view.findViewById((int)R.id.btn_add)).setVisibility(8);
        }
    }
}
