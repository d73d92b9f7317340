/*
 * Copies a string map into a new LinkedHashMap that follows the input's iteration order, so later
 * changes to one map do not affect the other.
 */
package in.dortavel.diagno.eval.parser;

import kotlin.collections.MapsKt;

import androidx.annotation.Keep;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Keep
public final class Selection {
    @NotNull
    public static final Selection INSTANCE = new Selection();
    @NotNull
    private static final StringBuilder strBuilder = new StringBuilder();

    private Selection() {
    }

    @Keep
    @NotNull
    public final Map<String, String> getSelection(@NotNull Map<String, String> map) {
        Map result = new LinkedHashMap();

        for (String key : map.keySet()) {
            // Each key comes from the same map's keySet, so getValue finds it, including a key
            // mapped to null, and does not throw.
            result.put(key, MapsKt.getValue(map, key));
        }
        return result;
    }
}
