package T7;

import android.app.Application;

import in.dortavel.diagno.network.tests.sim.SimTestCallback;

/**
 * State of a SIM slot test: the application and test id it reports with, the screen callback
 * that shows its prompts (null when no screen is attached), and whether the user was already
 * asked once in this run.
 */
public final class SimController {
    public final Application application;
    public final String id;
    public SimTestCallback callback;
    public boolean requested;

    public SimController(Application application, String id) {
        this.application = application;
        this.id = id;
    }
}
