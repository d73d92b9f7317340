package controller;

import android.app.Application;

import actions.ViewModelAction;

import in.dortavel.diagno.core.utils.signal.CshEsimTelephony;

/**
 * State of one eSIM signal test run: the test id, the application, the callbacks for the final
 * state and for each result, and the telephony helper built afresh for every run.
 */
public final class EsimController {
    public final String id;
    public final Application application;
    public final ViewModelAction onStateChange;
    public final ViewModelAction onResult;
    public CshEsimTelephony telephony;

    public EsimController(String id, Application application, ViewModelAction onStateChange, ViewModelAction onResult) {
        this.id = id;
        this.application = application;
        this.onStateChange = onStateChange;
        this.onResult = onResult;
    }
}
