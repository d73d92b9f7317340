package app.compose.gesture;

import app.awaitable.Resumable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for Compose foundation's press gesture scope under the name the code gives it: the
 * waiter a release resumes (resumable) and whether a press is in progress. The stand-in pointer
 * input delivers no pointer events, so no press is ever in progress and awaiting a release returns
 * at once.
 */
public class JobState {
    public Resumable resumable;
    public boolean pressed;

    public boolean isIdle() {
        return !pressed;
    }

    public static Object await(JobState state, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
