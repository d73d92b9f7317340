package app.awaitable;

import jobs.x_2;

/**
 * Joins x_2 with Resumable, so one object both runs as a job and can be completed.
 */
public interface AwaitableScope extends x_2, Resumable {
}
