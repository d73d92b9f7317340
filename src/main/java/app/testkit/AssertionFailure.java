/*
 * AssertionError a test throws; the optional object becomes its message.
 */
package app.testkit;

public final class AssertionFailure extends AssertionError {

    public AssertionFailure() {
    }

    public AssertionFailure(Object obj) {
        super(obj);
    }
}
