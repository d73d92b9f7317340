/*
 * Gson TypeToken subclass that records the generic HashMap<String, Object> type at runtime.
 */
package in.dortavel.pdd.common.remote.repo;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class ImageUploadRepo$updateMetaData$fromJson$1 extends TypeToken<HashMap<String, Object>> {}
