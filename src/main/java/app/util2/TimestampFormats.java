/*
 * Holds a shared formatter that renders timestamps as year-month-day-hour-minute-second in the
 * device's default locale.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class TimestampFormats {
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());

    static {
        new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    }
}
