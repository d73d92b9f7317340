// Stand-in for Crashlytics: a crash report with the session it belongs to and the file it was read from.
package Y5;

import java.io.File;

public final class a_2 {
    public final Object a;
    public final String b;
    public final File c;

    public a_2(Object report, String sessionId, File file) {
        this.a = report;
        this.b = sessionId;
        this.c = file;
    }
}
