/*
 * A CshPasscodeView made in code, with no attributes, gets six digit fields. Typing into the first
 * field makes it the passcode and enables the next field.
 */
package in.dortavel.cdp.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The passcode row as code builds it, without a layout and so without a length attribute. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CshPasscodeViewTest {

    @Test
    public void viewBuiltInCodeTakesASixCharacterCodeOneFieldAtATime() {
        CshPasscodeView view = new CshPasscodeView(RuntimeEnvironment.getApplication());
        // Six fields is the count used when no length attribute is given.
        assertEquals(6, view.digitFields.size());

        view.digitFields.get(0).setText("4");
        // The passcode is read from what the fields hold, here one digit.
        assertEquals("4", view.getGetPasscode());
        // Filling a field unlocks the one after it.
        assertTrue(view.digitFields.get(1).isEnabled());
    }
}
