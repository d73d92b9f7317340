package gmsinternal;

import com.google.android.gms.common.api.internal.zacs;

/**
 * Stand-in for Play services' sign-in task (zact) as its merged runnable sees it
 * (app.diagno.actions.TaskRunner kind 19): zac is the callback its connection result goes to.
 */
public class zact {
    private final zacs callback;

    public zact(zacs callback) {
        this.callback = callback;
    }

    public static zacs zac(zact task) {
        return task.callback;
    }
}
