/*
 * Singleton UI event type carrying "confirm_popup"; its constructor forwards to UIEventType, which
 * ignores the null marker.
 */
package in.dortavel.diagno.ui.base.types;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * ConfirmPopup.
 */
public final class ConfirmPopupType extends UIEventType {

    public static final ConfirmPopupType INSTANCE = new ConfirmPopupType("confirm_popup", null);

    public ConfirmPopupType(String str, DefaultConstructorMarker marker) {
        super(str, marker);
    }
}
