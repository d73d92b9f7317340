package controllers;

import android.app.Application;

import app.flow.TestSessionState;

/**
 * Controller of a key-press test (home or recent apps): the application it registers with, the
 * session of the current run (replaced on each start) and the holder the session reports through.
 */
public abstract class BaseDiagnoViewModel {
    public final Application application;
    public final Object listener;
    public TestSessionState session;

    protected BaseDiagnoViewModel(Application application, Object listener) {
        this.application = application;
        this.listener = listener;
    }
}
