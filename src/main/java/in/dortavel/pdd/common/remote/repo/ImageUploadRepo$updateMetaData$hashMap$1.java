/*
 * Gson TypeToken that captures HashMap<String, Object> as a runtime type despite erasure.
 */
package in.dortavel.pdd.common.remote.repo;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class ImageUploadRepo$updateMetaData$hashMap$1 extends TypeToken<HashMap<String, Object>> {}
