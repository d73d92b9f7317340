// Stand-in for play-services-basement's per-thread holder of the module-version cursor.
package dynamite;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
