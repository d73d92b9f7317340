/*
 * Starts the SDK in a bare FragmentActivity, then builds the automatic pass by hand. For each
 * group in DiagnoViewModel's data, it collects the tests' view models and binds them with
 * VMController to a new GroupViewModel, and AutomaticViewModel gets all of these group view
 * models. The three tests are then ended one by one, and the pass's total, percentage and
 * completed count are checked after each step. All shared view models come from the host's
 * ViewModelProvider after the start, so they are the instances scoped to that activity.
 */
package in.dortavel.diagno.diagno.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;

import in.dortavel.diagno.core.data.models.GroupModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManagerTest;
import in.dortavel.diagno.diagno.groups.GroupViewModel;
import in.dortavel.diagno.ui.base.controller.VMController;
import in.dortavel.diagno.ui.base.models.GroupUIModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutomaticViewModelTest {

    /**
     * The automatic pass as AutomaticGroupFragment wires it (the fragment itself can't be inflated
     * here: its RecyclerView needs customview-poolingcontainer, which the build doesn't ship): each
     * group of the SDK data gets a GroupViewModel bound by VMController to its tests' view models,
     * and AutomaticViewModel counts every test that ends towards the pass's progress.
     */
    @Test
    public void automaticPassCountsEveryEndedTestTowardsItsProgress() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // The id matches containerViewId given to the builder, so the SDK places its fragments in
        // this container.
        container.setId(0x0f0f0f);
        host.setContentView(container);
        CompressedDiagnoSdkManagerTest.builder().containerViewId(0x0f0f0f).build().start(host, 1, null);
        // Runs the work start posted to the main looper before any view model is read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewModelProvider provider = new ViewModelProvider(host);
        DiagnoViewModel diagno = provider.get(DiagnoViewModel.class);
        ResultViewModel results = provider.get(ResultViewModel.class);
        AutomaticViewModel automatic = provider.get(AutomaticViewModel.class);
        List<GroupViewModel> groups = new ArrayList<>();
        List<BaseTestViewModel> all = new ArrayList<>();
        for (GroupModel group : diagno.getGroups()) {
            GroupUIModel ui = null;
            // The last UI group with a matching id is kept; ui stays null if none matches.
            for (GroupUIModel candidate : diagno.getAllUIGroups()) {
                if (candidate.getId().equals(group.getId())) ui = candidate;
            }
            ArrayList<BaseTestViewModel> tests = new ArrayList<>();
            for (TestModel test : group.getTestList()) {
                tests.add(diagno.getTestViewModel(test.getId()));
            }
            all.addAll(tests);
            GroupViewModel groupViewModel = new GroupViewModel(host.getApplication(), new SavedStateHandle());
            // Only the group, its UI model, the new group view model, its tests and the shared
            // ResultViewModel are passed; the other arguments stay null.
            new VMController().manageViewModels(null, group, ui, groupViewModel, tests, results, null, null, null);
            groups.add(groupViewModel);
        }
        automatic.setGroupViewModels(groups);
        automatic.observeCompleteState(groups);
        // The SDK data loaded above holds three tests over all its groups.
        assertEquals(3, automatic.getTotalTests());

        all.get(0).onStop(DiagnoState.Completed.INSTANCE, false, done -> Unit.INSTANCE);
        // Delivers the stop's posted updates before the percentage is read.
        shadowOf(Looper.getMainLooper()).idle();
        // One of three tests ended: 1 * 100 / 3 is 33.33, reported as 33.
        assertEquals(Integer.valueOf(33), automatic.getPercentage().getValue());
        // A skipped and a failed test end the pass as well.
        all.get(1).onStop(DiagnoState.Skipped.INSTANCE, false, done -> Unit.INSTANCE);
        all.get(2).onStop(DiagnoState.Failed.INSTANCE, false, done -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // All three ended, whether completed, skipped or failed: 3 * 100 / 3 is 100.
        assertEquals(Integer.valueOf(100), automatic.getPercentage().getValue());
        assertEquals(3, automatic.getCompletedTests());
    }
}
