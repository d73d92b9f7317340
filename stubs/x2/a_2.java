// Stand-in for androidx.cursoradapter's CursorAdapter (minified): y is auto-requery, z the cursor
// and x whether its data is valid. SettingsObserver kind 3 requeries on a content change.
package x2;

import android.database.Cursor;

public abstract class a_2 {
    public boolean y;
    public Cursor z;
    public boolean x;
}
