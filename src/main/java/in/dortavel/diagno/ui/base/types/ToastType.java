/*
 * Singleton UI event type carrying "toast"; the constructor passes the string and a null marker
 * upward.
 */
package in.dortavel.diagno.ui.base.types;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * ToastType.
 */
public final class ToastType extends UIEventType {

    public static final ToastType INSTANCE = new ToastType("toast", null);

    public ToastType(String str, DefaultConstructorMarker marker) {
        super(str, marker);
    }
}
