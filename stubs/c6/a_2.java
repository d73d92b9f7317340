// Stand-in for Crashlytics' report JSON transform under its minified name: encodes a report as a JSON string.
package c6;

import org.json.JSONObject;

public final class a_2 {
    public static final a_2 a = new a_2();

    public String f(Object report) {
        return JSONObject.quote(String.valueOf(report));
    }
}
