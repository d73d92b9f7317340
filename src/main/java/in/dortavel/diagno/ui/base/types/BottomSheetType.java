/*
 * Singleton UI event type whose type string is "bottom_sheet"; the marker argument is unused.
 */
package in.dortavel.diagno.ui.base.types;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Bottom Sheet.
 */
public final class BottomSheetType extends UIEventType {

    public static final BottomSheetType INSTANCE = new BottomSheetType("bottom_sheet", null);

    public BottomSheetType(String str, DefaultConstructorMarker marker) {
        super(str, marker);
    }
}
