package app.action;

/**
 * A deferred step with no argument, run once what it waits for is done (a test session's callback,
 * run when the box accepted its status).
 */
public interface Action extends kotlin.jvm.functions.Function0<Object> {
    Object invoke();
}
