/*
 * Shows three UI events through UIEventResolver on one activity and collects every callback value,
 * in order, in a single list. The first callback gets an event's answer, and the second adds
 * "none" for an event that found nothing. The toast's message is checked, the confirm popup's
 * positive button is clicked with the looper idled afterwards, and the third event, typed "Toast"
 * with a capital letter, goes to the second callback.
 */
package in.dortavel.diagno.ui.base.events.resolver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.ui.base.models.ActionConfigModel;
import in.dortavel.diagno.ui.base.models.EventConfigModel;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The UI events a test's configuration names between its steps, shown by type: a toast, which only
 * informs (false: the step goes on), a confirm popup whose answer comes back, and a type spelled
 * otherwise, which finds no event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UIEventResolverTest {

    @Test
    public void showsEachEventTypeAndReportsTheAnswer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> answers = new ArrayList<>();

        UIEventResolver.INSTANCE.resolveUIEvent(
                new EventUIItemModel(1, "test_start", new EventConfigModel("Hold on", "Keep the phone flat", null, null, null), "toast"),
                null, activity, null, answer -> answers.add(answer), () -> answers.add("none"));
        assertEquals("Keep the phone flat", ShadowToast.getTextOfLatestToast());

        UIEventResolver.INSTANCE.resolveUIEvent(
                new EventUIItemModel(2, "test_end", new EventConfigModel("Retest?", "The speaker was not heard",
                        null, new ActionConfigModel("Retest", true, null), new ActionConfigModel("Skip", true, null)), "confirm_popup"),
                null, activity, null, answer -> answers.add(answer), () -> answers.add("none"));
        // The popup shows the event's message; its two actions come from the config's two
        // ActionConfigModels.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The speaker was not heard", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper, so its answer is in the list before
        // the next event.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the case of the type differs from the first event, and that is enough for it to
        // find nothing.
        UIEventResolver.INSTANCE.resolveUIEvent(
                new EventUIItemModel(3, "test_end", new EventConfigModel(null, "Done", null, null, null), "Toast"),
                null, activity, null, answer -> answers.add(answer), () -> answers.add("none"));

        // False, true and then none shows that each event reported once and in the order it was
        // shown.
        assertEquals(List.of(Boolean.FALSE, Boolean.TRUE, "none"), answers);
    }
}
