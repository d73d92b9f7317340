/*
 * Gives Gson the full ArrayList of GroupModel type, which a class literal cannot carry, for
 * reading GroupModelArray entries.
 */
package in.dortavel.diagno.diagno.util;

import com.google.gson.reflect.TypeToken;

import in.dortavel.diagno.core.data.models.GroupModel;

import java.util.ArrayList;

public final class GroupModelListToken extends TypeToken<ArrayList<GroupModel>> {

    public GroupModelListToken() {
        super();
    }
}
