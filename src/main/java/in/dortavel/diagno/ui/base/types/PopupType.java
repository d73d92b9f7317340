/*
 * Singleton UI event type carrying "popup", read back through getType on INSTANCE.
 */
package in.dortavel.diagno.ui.base.types;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Popup.
 */
public final class PopupType extends UIEventType {

    public static final PopupType INSTANCE = new PopupType("popup", null);

    public PopupType(String str, DefaultConstructorMarker marker) {
        super(str, marker);
    }
}
