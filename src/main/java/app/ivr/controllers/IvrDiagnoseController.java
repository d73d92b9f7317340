/*
 * Holds the state of an IVR diagnostic run: the application, the test key, an ended flag and an
 * IVR test callback. The constructor sets only the first two, so ended starts false and
 * ivrCallback starts null.
 */
package app.ivr.controllers;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.sensors.tests.ivr.IvrTestCallback;

public class IvrDiagnoseController extends BaseDiagnoseController {
    public final Application application;
    public boolean ended;
    public IvrTestCallback ivrCallback;
    public final String testKey;

    public IvrDiagnoseController(Application application, String testKey) {
        super();
        // Both arguments are checked before any state is set.
        Intrinsics.checkNotNullParameter(testKey, "testKey");
        Intrinsics.checkNotNullParameter(application, "application");
        this.testKey = testKey;
        this.application = application;
    }
}
