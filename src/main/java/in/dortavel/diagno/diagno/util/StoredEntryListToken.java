/*
 * Gives Gson the generic list-of-TypedEntry type that is used to read the stored entry list as a
 * whole.
 */
package in.dortavel.diagno.diagno.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import testconfig.TypedEntry;

public final class StoredEntryListToken extends TypeToken<List<? extends TypedEntry>> {

    public StoredEntryListToken() {
        super();
    }
}
