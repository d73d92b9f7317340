/*
 * Maps a layout tag string to its layout resource id; the map holds a single entry.
 */
package app.binding2;

import java.util.HashMap;

public abstract class LayoutIds {
    public static final HashMap ids;

    static {
        HashMap hashMap = new HashMap(1);
        hashMap.put("layout/csh_diagno_int_frag_0", Integer.valueOf(R.layout.csh_diagno_int_frag));
        ids = hashMap;
    }
}
