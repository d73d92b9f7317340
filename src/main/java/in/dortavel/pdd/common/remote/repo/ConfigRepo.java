/*
 * Narrows a V2 config's group list to the groups whose key equals one of the config's unclear
 * sides, ignoring case. When the unclear-side list is null or empty, nothing is changed.
 */
package in.dortavel.pdd.common.remote.repo;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

import in.dortavel.pdd.common.remote.model.Group;
import in.dortavel.pdd.common.remote.model.PDDConfigV2;
import in.dortavel.pdd.common.remote.model.PddConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ConfigRepo {

    @Keep
    public final void filterPddConfig(@NotNull PDDConfigV2 pddConfig) {
        List<String> unclearSides = pddConfig.getUnclearSides();
        if (unclearSides != null && (!unclearSides.isEmpty())) {
            PddConfig pddJsonObject = pddConfig.getPddConfig();
            List<Group> groups = pddConfig.getPddConfig().getGroups();
            Collection arrayList = new ArrayList();
            // keep only the groups whose key matches one of the unclear sides, ignoring case
            for (Object element : groups) {
                Group group = (Group) element;
                boolean matches = false;
                for (String side : unclearSides) {
                    if (StringsKt.equals(side, group.getKey(), true)) {
                        matches = true;
                        break;
                    }
                }
                if (matches) {
                    arrayList.add(element);
                }
            }
            // A new list is set rather than the old one edited, so when no key matches, the config
            // ends up with an empty group list.
            pddJsonObject.setGroups((List) arrayList);
        }
    }
}
