/*
 * Writes small solid-colour JPEGs into the cache directory and hands lists of Defect objects to
 * DefectPreviewFragment through its arguments. It shows the fragment in EndTestActivity and checks
 * which layout it picks. When the defects have image addresses, it pages through them one at a
 * time with a thumbnail strip. When they have none, it shows a grid. Each call to show replaces
 * the fragment on screen, so the second half of the test sees a new fragment.
 */
package app.pdd.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import in.dortavel.capture.EndTestActivity;
import in.dortavel.capture.R;
import in.dortavel.pdd.common.remote.model.Defect;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The defect preview a row's defect icon opens on the end screen (DefectSelectListener's arguments). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefectPreviewFragmentTest {

    /**
     * Returns a file URI string that serves as a defect's image address. Each call fills a 40 by
     * 30 bitmap with one colour, so the three photos differ in content, and writes it as a JPEG at
     * quality 90.
     */
    private static String photo(String name, int colour) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file).toString();
    }

    /**
     * Passes the defects as a serializable ArrayList under DEFECT_LIST and the heading under
     * KEY_TITLE.
     */
    private static View show(EndTestActivity activity, Defect... defects) {
        DefectPreviewFragment fragment = new DefectPreviewFragment();
        Bundle args = new Bundle();
        args.putSerializable("DEFECT_LIST", new ArrayList<>(Arrays.asList(defects)));
        args.putString("KEY_TITLE", "Back panel");
        fragment.setArguments(args);
        activity.replaceFragment(fragment, true);
        // Idling runs the pending fragment transaction; before that the fragment has no view and
        // requireView would throw.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    /**
     * tvTitle holds the name of the defect currently paged to.
     */
    private static String shown(View view) {
        return ((TextView) view.findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Covers both layouts: the pager with its thumbnails for defects with images, and the grid for
     * defects without.
     */
    @Test
    public void defectsWithImagesArePagedOneByOneAndOthersAreListed() throws Exception {
        // Picasso's context holder, which its AAR's manifest declares and the platform starts with the app.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through to resumed, so replaceFragment can attach and show
        // the fragment straight away.
        EndTestActivity activity = Robolectric.buildActivity(EndTestActivity.class, new Intent(app, EndTestActivity.class)).setup().get();

        // With images: one defect at a time, starting at the first, with a thumbnail strip;
        // previous and next stop at the ends.
        View pager = show(activity,
                new Defect("scratch", photo("scratch", Color.RED), 1, "Scratch"),
                new Defect("dent", photo("dent", Color.GREEN), 2, "Dent"),
                new Defect("crack", photo("crack", Color.BLUE), 3, "Crack"));
        // The heading is the KEY_TITLE argument, not any defect's name.
        assertEquals("Back panel", ((TextView) pager.findViewById(R.id.txt_defect_name)).getText().toString());
        assertEquals(View.VISIBLE, pager.findViewById(R.id.lay_viewPager).getVisibility());
        // The strip holds one thumbnail for each defect: three here.
        assertEquals(3, ((RecyclerView) pager.findViewById(R.id.defect_bottom)).getAdapter().getItemCount());
        assertEquals("Scratch", shown(pager));
        // Previous on the first page leaves it on Scratch.
        pager.findViewById(R.id.previous_area).performClick();
        assertEquals("Scratch", shown(pager));
        // Three clicks of next from Scratch: Dent, Crack, then Crack again, because paging stops
        // at the last defect.
        for (String next : new String[] {"Dent", "Crack", "Crack"}) {
            pager.findViewById(R.id.next_area).performClick();
            assertEquals(next, shown(pager));
        }
        // From the last page, previous steps back one to Dent.
        pager.findViewById(R.id.previous_area).performClick();
        assertEquals("Dent", shown(pager));

        // Without images (none, or an empty address): a list of the defects instead.
        View list = show(activity, new Defect("scratch", null, 1, "Scratch"), new Defect("dent", "", 2, "Dent"));
        // A null address and an empty one are both treated as having no image.
        assertEquals(View.VISIBLE, list.findViewById(R.id.lay_grid).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.lay_viewPager).getVisibility());
        // One grid entry for each defect: two here.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.defect_grid)).getAdapter().getItemCount());
    }
}
