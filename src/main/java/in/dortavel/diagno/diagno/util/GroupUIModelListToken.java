/*
 * Gives Gson the generic List of GroupUIModel type that is used to read GroupUIModelList entries
 * back from JSON.
 */
package in.dortavel.diagno.diagno.util;

import com.google.gson.reflect.TypeToken;

import in.dortavel.diagno.ui.base.models.GroupUIModel;

import java.util.List;

public final class GroupUIModelListToken extends TypeToken<List<? extends GroupUIModel>> {

    public GroupUIModelListToken() {
        super();
    }
}
