package crash;

import crashdata.UserInfoStore;

/**
 * Stand-in for the crash-reporting service's core under the name dispatch.DispatchRunnable gives
 * it: its controller holds the user data the reports carry.
 */
public final class CrashReporter {
    public final Controller controller = new Controller();

    /** The reporter's controller. */
    public static final class Controller {
        public final UserInfoStore userInfoStore = new UserInfoStore();
    }
}
