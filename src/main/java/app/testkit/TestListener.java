/*
 * Callbacks sent as a test starts, fails, errors and ends.
 */
package app.testkit;

public interface TestListener {
    void addError(Test test, Throwable th);

    void addFailure(Test test, AssertionFailure assertionFailure);

    void endTest(Test test);

    void startTest(Test test);
}
