package screendata.token;

import com.google.gson.reflect.TypeToken;

import in.dortavel.pdd.common.ScreenData;

// Gson type token for reading ScreenData.
public final class ScreenDataToken extends TypeToken<ScreenData> {
}
