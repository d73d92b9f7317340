package gmsinternal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Stand-in for the private state of Play services' client connection (zaaw) that its merged
 * runnable reads (app.diagno.actions.TaskRunner kind 17): its context and its availability helper,
 * through the accessors zac and zaf.
 */
public class zaaw {
    private final Context context;
    private final GoogleApiAvailabilityLight availability;

    public zaaw(Context context, GoogleApiAvailabilityLight availability) {
        this.context = context;
        this.availability = availability;
    }

    public static Context zac(zaaw client) {
        return client.context;
    }

    public static GoogleApiAvailabilityLight zaf(zaaw client) {
        return client.availability;
    }
}
