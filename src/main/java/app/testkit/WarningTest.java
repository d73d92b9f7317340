/*
 * Test named "warning" whose run always fails with the given message.
 */
package app.testkit;

public final class WarningTest extends AbstractTest {
    public final String message;

    public WarningTest(String str) {
        this.message = str;
        this.name = "warning";
    }
}
