package log;

import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.diagno.ui.base.models.EventUIModel;

/**
 * The UI mapper's step that gives an item the event configuration it lacks; the work is in
 * app.compat.AppLog.mergeEventConfig.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void attachEvent(EventUIItemModel item, EventUIModel event) {
        app.compat.AppLog.mergeEventConfig(item, event);
    }
}
