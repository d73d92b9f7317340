/*
 * Tests ComposeViewFactoryKt.previewComposableCall with this class's name, the method name
 * Greeting, the Names provider and index 1. Once the returned function is invoked, it must call
 * Greeting exactly once, with the provider's second value, which Greeting records in shown.
 */
package ui.compose.interop;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.compose.runtime.k_2;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A preview call hands the composable the values of its parameter provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComposeViewFactoryTest {
    static final List<Object> shown = new ArrayList<>();

    public static class Names {
        public Sequence<String> getValues() {
            // Index 1 of this two-value sequence is "second", the only value Greeting should
            // receive.
            return SequencesKt.sequenceOf("first", "second");
        }
    }

    /**
     * Takes the name first, then a composer and changed flags, as a compiled composable does.
     */
    static void Greeting(String name, k_2 composer, int changed) {
        shown.add(name);
    }

    @Test
    public void previewCallPassesTheProviderValue() {
        ComposeViewFactoryKt.previewComposableCall(ComposeViewFactoryTest.class.getName(), "Greeting",
                new k_2() {}, Names.class, 1, new ComposeViewAdapter(RuntimeEnvironment.getApplication())).invoke();
        assertEquals(List.of("second"), shown);
    }
}
