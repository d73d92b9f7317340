/*
 * Callback that turns a successful task's result into a follow-up Task.
 */
package tasks;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface SuccessContinuation {
    Task then(Object obj) throws InterruptedException, ExecutionException, JSONException;
}
