/*
 * Abstract task contract that registers success and failure listeners on an executor, chains
 * continuations and exposes the outcome. Every chaining or listener method returns a TaskImpl, so
 * calls can be strung together.
 */
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract TaskImpl addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener);

    public abstract TaskImpl continueWith(Executor executor, Continuation continuation);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isSuccessful();

    public abstract TaskImpl onSuccessTaskDirect(SuccessContinuation successContinuation);

    public abstract TaskImpl onSuccessTask(Executor executor, SuccessContinuation successContinuation);
}
