package json;

import com.google.gson.Gson;

/**
 * The one Gson instance that screens use to read and write their JSON.
 */
public final class GsonHolder {
    public static final Gson gson = new Gson();

    private GsonHolder() {
    }
}
