package gmsinternal;

/**
 * Stand-in for Play services' API connection (zabq) as its merged runnable sees it
 * (app.diagno.actions.TaskRunner kind 18): zaj runs the step it has pending, once.
 */
public class zabq {
    public Runnable pendingStep;

    public static void zaj(zabq connection) {
        Runnable step = connection.pendingStep;
        connection.pendingStep = null;
        if (step != null) {
            step.run();
        }
    }
}
