/*
 * Holds the volume-button controller together with the image observer that passes new image URIs
 * to it.
 */
package app.volumebutton;

import in.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonController;

public final class ObserverHolder {
    /**
     * A static slot for one shared holder; this class itself never sets or reads it.
     */
    public static ObserverHolder instance;
    public ImageContentObserver observer;
    public final FCheckVolumeButtonController controller;

    public ObserverHolder(FCheckVolumeButtonController fCheckVolumeButtonController) {
        this.controller = fCheckVolumeButtonController;
    }
}
