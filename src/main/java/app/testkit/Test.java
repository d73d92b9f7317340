/*
 * A runnable test that reports its case count and records results in a CompletionHandler.
 */
package app.testkit;

import app.diagnostic.collect.CompletionHandler;

public interface Test {

    int countTestCases();

    void run(CompletionHandler completionHandler);
}
