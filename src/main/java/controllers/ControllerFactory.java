/*
 * Defers building a sensor test's controller until the lazy holder first asks for it, then passes
 * the stored model and application to the static createController of the view model that kind
 * selects.
 */
package controllers;

import android.app.Application;

import in.dortavel.diagno.sensors.tests.lightsecondary.LightSecondaryViewModel;
import in.dortavel.diagno.sensors.tests.proximity.ProximityViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Builds a sensor test's controller for its lazy holder; kind 0 the secondary light test, any
 * other the proximity test.
 */
public final class ControllerFactory implements Function0 {
    public final Object model;
    public final Application application;
    public final int kind;

    /**
     * The model must be the view model type that kind selects, or invoke throws
     * ClassCastException.
     */
    public ControllerFactory(Object model, Application application, int kind) {
        this.model = model;
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 is its own case, and any other number takes the proximity branch.
        switch (this.kind) {
            case 0:
                return LightSecondaryViewModel.createController((LightSecondaryViewModel) this.model, this.application);
            default:
                return ProximityViewModel.createController((ProximityViewModel) this.model, this.application);
        }
    }
}
