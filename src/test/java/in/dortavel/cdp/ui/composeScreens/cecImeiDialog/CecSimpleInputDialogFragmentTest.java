/*
 * Shows CecSimpleInputDialogFragment twice over the host activity from CecImeiDialogFragmentTest
 * and checks what it displays and what reaches the host. The first dialog is cancelled and the
 * second is submitted. Each show and each click is followed by idling the main looper, so the
 * fragment transaction and the Compose work have run before anything is asserted.
 */
package in.dortavel.cdp.ui.composeScreens.cecImeiDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.compose.ui.platform.ComposeView;

import java.util.List;

import in.dortavel.cdp.ui.utils.SdkState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The serial-number dialog, shown over a host that hears its result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CecSimpleInputDialogFragmentTest {

    @Before
    public void resetSdk() {
        // Each test starts from a reset SdkState, so SDK state left by another test cannot change
        // what the dialog shows.
        SdkState.reset();
    }

    @Test
    public void asksForTheSerialAndHandsTheEntryToTheHost() {
        CecImeiDialogFragmentTest.Host host = Robolectric.buildActivity(CecImeiDialogFragmentTest.Host.class).setup().get();
        // A new instance is taken for each show; this one is dismissed by Cancel and is not reused
        // for the Submit half.
        CecSimpleInputDialogFragment cancelled = CecSimpleInputDialogFragment.companion.getInstance();
        cancelled.show(host.getSupportFragmentManager(), "serial");
        // Idling commits the show transaction, so getView returns the built ComposeView rather
        // than null.
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView view = (ComposeView) cancelled.getView();
        assertEquals(List.of("Please enter device serial number", "", "Submit", "Cancel"), view.getTexts());
        assertTrue(view.click("Cancel"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.isAdded());
        // Cancel dismisses the dialog without reporting anything, so the host's results stay
        // empty.
        assertTrue(host.results.isEmpty());

        // The stand-in field takes no typing, so the entry handed on is the empty one the field starts with.
        CecSimpleInputDialogFragment submitted = CecSimpleInputDialogFragment.companion.getInstance();
        submitted.show(host.getSupportFragmentManager(), "serial");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ComposeView) submitted.getView()).click("Submit"));
        shadowOf(Looper.getMainLooper()).idle();
        // Submit reports exactly once, passing the field's initial empty text, and then dismisses
        // the dialog.
        assertEquals(List.of(""), host.results);
        assertFalse(submitted.isAdded());
    }
}
