/*
 * Mutable box sharing one AutoRotationOrientationListener; every reader null-checks the field
 * before disabling it.
 */
package app.sensors;

public final class OrientationListenerHolder {
    public AutoRotationOrientationListener orientationListener;

}
