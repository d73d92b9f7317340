package app.toggle;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;

/** ToggleState's click asks for the negation of the checked value it holds at the time of the click. */
public class ToggleStateTest {
    @Test
    public void secondClickAfterOwnerUpdateAsksForTheOtherValue() {
        List<Object> requested = new ArrayList<>();
        ToggleState toggle = new ToggleState(false, null, true, null, value -> {
            requested.add(value);
            return Unit.INSTANCE;
        });
        toggle.click();
        toggle.checked = true;
        toggle.click();
        assertEquals(List.of(true, false), requested);
    }
}
