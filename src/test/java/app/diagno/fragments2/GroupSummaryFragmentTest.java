/*
 * Two Robolectric tests build a diagnosis from the two canned responses through
 * GroupFragmentTest.startDiagnosis. They then move the main looper's clock forward so the OTG test
 * runs out its time, and check the screens they find by fragment tag. The first test stops at the
 * opened summary. The second clicks retest and follows the group through a second run: the same
 * OTG view model is reset, fails again, and a new summary fragment opens. Each test builds its own
 * activity, so nothing is carried between them.
 */
package app.diagno.fragments2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.diagno.DiagnoActivity;
import in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManagerTest;
import in.dortavel.diagno.diagno.groups.GroupFragment;
import in.dortavel.diagno.diagno.groups.GroupFragmentTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The group summary of a manual group: a group_summary test after the group's tests opens
 * GroupSummaryFragment from its row once the tests before it are done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupSummaryFragmentTest {

    /**
     * otg and group_summary_1 share gid 1, so the summary belongs to the OTG test's group, while
     * vibration sits alone in group 2. otg's mtim of 3000 matches the 3 s after which the comments
     * below expect it to fail. group_summary_1's 600000 is far beyond the few seconds idled in
     * these tests.
     */
    static final String RESPONSE = "{\"rv\":3,\"rc\":1,\"tl\":["
            + "{\"gid\":1,\"tk\":\"otg\",\"ty\":\"manual\",\"mtim\":3000},"
            + "{\"gid\":1,\"tk\":\"group_summary_1\",\"ty\":\"manual\",\"mtim\":600000},"
            + "{\"gid\":2,\"tk\":\"vibration\",\"ty\":\"manual\"}],"
            + "\"gl\":[{\"id\":1,\"ipe\":false},{\"id\":2,\"ipe\":false}]}";
    /**
     * The _t values are the titles the assertions read back, such as "Device" for group 1 and
     * "OTG" and "Summary" for its tests.
     */
    static final String UI_RESPONSE = "{\"tl\":["
            + "{\"tk\":\"otg\",\"_t\":\"OTG\",\"gid\":1,\"_p\":1},"
            + "{\"tk\":\"group_summary_1\",\"_t\":\"Summary\",\"gid\":1,\"_p\":2},"
            + "{\"tk\":\"vibration\",\"_t\":\"Vibration\",\"gid\":2,\"_p\":1}],"
            + "\"gl\":[{\"id\":1,\"_t\":\"Device\",\"_p\":1},{\"id\":2,\"_t\":\"Feel\",\"_p\":2}]}";

    /**
     * Shows that the summary appears only after the OTG test has failed, with that failed model
     * first and a retest button.
     */
    @Test
    public void theSummaryRowOpensTheGroupSummaryWithItsFailedTestToRetest() {
        DiagnoActivity activity = GroupFragmentTest.startDiagnosis(
                CompressedDiagnoSdkManagerTest.builder().response(RESPONSE).uiResponse(UI_RESPONSE));
        FragmentManager fragments = activity.getSupportFragmentManager();
        // No virtual time has passed yet, so OTG is still within its 3 s and the summary has not
        // opened.
        assertNull(fragments.findFragmentByTag(GroupSummaryFragment.class.getName()));

        // The OTG test fails after its 3 s (no device attached); the summary row then opens its screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        GroupSummaryFragment summary = (GroupSummaryFragment) fragments.findFragmentByTag(GroupSummaryFragment.class.getName());
        // texts gathers every text under the summary's view in layout order: the header strings
        // first, then the OTG and Summary rows.
        assertEquals(List.of("Csh continue", "OTG", "Summary tests", "OTG", "Summary"), GroupFragmentTest.texts(summary.getView(), new ArrayList<>()));
        // Taken from the summary's own model list, so the status checked is the one the summary
        // shows.
        BaseTestViewModel otg = summary.getTestModels().get(0);
        assertEquals(DiagnoState.Failed.INSTANCE, otg.getCurrentStatus().getValue());
        // One retry is allowed ("rc"), so the failed test can be retested.
        assertEquals(View.VISIBLE, summary.binding.retestBtn.getVisibility());
    }

    /**
     * Follows one retest end to end: the summary closes, the group list returns with only the
     * failed test and its summary, and the same model runs again.
     */
    @Test
    public void retestRerunsTheFailedTestWithTheSummary() {
        DiagnoActivity activity = GroupFragmentTest.startDiagnosis(
                CompressedDiagnoSdkManagerTest.builder().response(RESPONSE).uiResponse(UI_RESPONSE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        GroupSummaryFragment summary = (GroupSummaryFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(GroupSummaryFragment.class.getName());
        // Kept across the retest so that the later checks prove this same model was reset and
        // rerun.
        BaseTestViewModel otg = summary.getTestModels().get(0);

        // Retest closes the summary, the group list comes back and the group runs again with only the failed test and its summary.
        summary.binding.retestBtn.performClick();
        // One second is short of OTG's 3 s, so the retested test is still running when the next
        // lines check it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(summary.isAdded());
        // The group list lives two child fragment managers deep: the diagno fragment, then the
        // manual group fragment, then the group fragment.
        GroupFragment group = (GroupFragment) activity.getSupportFragmentManager().findFragmentByTag("diagnoFrag")
                .getChildFragmentManager().findFragmentByTag("ManualGroupFragment")
                .getChildFragmentManager().findFragmentByTag("GroupFragment");
        assertTrue(GroupFragmentTest.texts(group.binding.recyclerView, new ArrayList<>()).containsAll(List.of("Device", "OTG")));
        // After the single retest the count is 1, which uses up the one retry the response allows.
        assertEquals(1, summary.getSummaryViewModel().getGroupRetryCount());
        // vibration is in group 2 and is left out; only the failed test and its group's summary
        // are queued again.
        assertEquals(List.of("otg", "group_summary_1"),
                summary.getGroupModel().getTestViewModels().stream().map(BaseTestViewModel::getId).toList());
        // Resumed with an empty result list shows that the old FAIL was cleared before the rerun.
        assertEquals(DiagnoState.Resumed.INSTANCE, otg.getCurrentStatus().getValue());
        assertTrue(otg.mResult().getValue().isEmpty());

        // Still no device attached: once its 3 s are up again OTG fails and the summary's row opens it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 1 s plus 3 s after the click takes OTG past its 3 s again.
        assertEquals(DiagnoState.Failed.INSTANCE, otg.getCurrentStatus().getValue());
        // The status prints as its data-class form, so the check pins both the FAIL and its
        // TIMEOUT reason.
        assertEquals("FAIL(reason=TIMEOUT)", String.valueOf(otg.mResult().getValue().get(0).getStatus()));
        GroupSummaryFragment again = (GroupSummaryFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(GroupSummaryFragment.class.getName());
        // The summary is rebuilt rather than reused.
        assertNotSame(summary, again);
        assertEquals(List.of("Csh continue", "OTG", "Summary tests", "OTG", "Summary"), GroupFragmentTest.texts(again.getView(), new ArrayList<>()));
    }
}
