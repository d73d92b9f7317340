/*
 * Runs a single test against a CompletionHandler. It sends startTest to each of the handler's
 * listeners, records the outcome as a failure or an error, then sends endTest. Failures and errors
 * are appended to the handler's lists and reported to listeners while the handler's lock is held.
 */
package app.testkit;

import java.util.ArrayList;
import java.util.Iterator;

import app.capture2.CallbackHolder;
import app.diagnostic.collect.CompletionHandler;

public abstract class AbstractTest implements Test {
    public String name;

    @Override
    public final int countTestCases() {
        // Each instance counts as exactly one test case.
        return 1;
    }

    @Override
    public final void run(CompletionHandler completionHandler) {
        // acquire and release the result's lock before notifying listeners
        synchronized (completionHandler) {
        }
        Iterator it = completionHandler.getListeners().iterator();
        while (it.hasNext()) {
            ((TestListener) it.next()).startTest(this);
        }
        try {
            // This body always throws: an AssertionFailure carrying the warning message, or one
            // with no message when the message is null. Every run therefore records a failure.
            String str = ((WarningTest) this).message;
            if (str != null) {
                throw new AssertionFailure((Object) str);
            }
            throw new AssertionFailure();
        } catch (AssertionFailure e) {
            synchronized (completionHandler) {
                ((ArrayList) completionHandler.failures).add(new CallbackHolder(11, this, e));
                Iterator it2 = completionHandler.getListeners().iterator();
                while (it2.hasNext()) {
                    ((TestListener) it2.next()).addFailure(this, e);
                }
            }
        } catch (ThreadDeath e2) {
            // ThreadDeath is rethrown rather than recorded so the thread can stop; in that case
            // endTest is never sent.
            throw e2;
        } catch (Throwable th) {
            synchronized (completionHandler) {
                ((ArrayList) completionHandler.errors).add(new CallbackHolder(11, this, th));
                Iterator it3 = completionHandler.getListeners().iterator();
                while (it3.hasNext()) {
                    ((TestListener) it3.next()).addError(this, th);
                }
            }
        }
        Iterator it4 = completionHandler.getListeners().iterator();
        while (it4.hasNext()) {
            ((TestListener) it4.next()).endTest(this);
        }
    }

    @Override
    public final String toString() {
        // For example, name "warning" on a WarningTest gives "warning(app.testkit.WarningTest)".
        return this.name + "(" + getClass().getName() + ")";
    }
}
