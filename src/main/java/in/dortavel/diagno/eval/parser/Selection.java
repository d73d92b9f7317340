package in.dortavel.diagno.eval.parser;

import Kf.C_2;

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
            result.put(key, C_2.P(map, key));
        }
        return result;
    }
}
