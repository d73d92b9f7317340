/*
 * Extends the IVR diagnose controller with an eSIM telephony slot, left unset here. It keeps its
 * own copies of the application and test key after passing both to the parent constructor.
 */
package app.ivr.controllers;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import in.dortavel.diagno.core.utils.signal.CshEsimTelephony;

public final class EsimDiagnoseController extends IvrDiagnoseController {
    public final Application application;
    public CshEsimTelephony esimTelephony;
    public final String testKey;

    public EsimDiagnoseController(Application app, String testKey) {
        super(app, testKey);
        Intrinsics.checkNotNullParameter(testKey, "testKey");
        Intrinsics.checkNotNullParameter(app, "app");
        this.testKey = testKey;
        this.application = app;
    }
}
